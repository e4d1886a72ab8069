/*
 * Implements ParticleObject as a raindrop drawn as a filled circle in a blue tone picked once per
 * drop, with its starting velocity derived from an angle and a speed. When a step carries a drop
 * below the bottom or past the left edge, checkConstraints swaps it in the manager for a fresh
 * drop entering from the top or the right. This keeps the drop count unchanged.
 * getRandomRainParticle picks size, angle and speed, and makes drops slant leftward and fall
 * faster when the manager belongs to a PrePlayState.
 */
package physics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.concurrent.ThreadLocalRandom;

import javax.swing.Renderer;

import main.AppPanel;

import states.GameState;
import states.PrePlayState;

import utils.Utils;

public class RainParticle implements ParticleObject {
    float x, y, lastX, lastY;
    float velX, velY;
    int size = 1;
    int w, h;
    ParticleManager pm;
    Renderer renderer;

    Color c = new Color(50, 50, (int) Utils.randomRange(190, 255));

    public RainParticle(float x, float y, float angle, float speed, int size, ParticleManager pm) {
        this.x = x;
        this.y = y;
        lastX = x;
        lastY = y;
        // The angle is in degrees and y grows downward. At 90 degrees and speed 2175, velX is
        // about 0 and velY is 2175, so the drop falls straight down; 160 degrees at 3500 gives
        // about -3289 and 1197.
        velX = (float) (Math.cos(Math.toRadians(angle)) * speed);
        velY = (float) (Math.sin(Math.toRadians(angle)) * speed);
        this.size = size;
        this.pm = pm;
    }

    @Override
    public void draw(Graphics2D g) {
        g.setColor(c);
        g.fillOval((int) x, (int) y, size, size);
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getVX() {
        return velX;
    }

    @Override
    public float getVY() {
        return velY;
    }

    @Override
    public void setX(float pX) {
        this.x = pX;
    }

    @Override
    public void setY(float pY) {
        this.y = pY;
    }

    public void setVX(float vX) {
        this.velX = vX;
    }

    @Override
    public void setVY(float vY) {
        this.velY = vY;
    }

    @Override
    public void checkConstraints() {
        lastX = x;
        lastY = y;
        // 735 lies 5 pixels past the panel height of 730.
        if (y > 735) {
            pm.remove(this);
            pm.add(getRandomRainParticle(pm, 1, pm.getState()));
        } else if (x < -5) {
            pm.remove(this);
            pm.add(getRandomRainParticle(pm, 2, pm.getState()));
        }
    }

    public static RainParticle getRandomRainParticle(ParticleManager pm, int side, GameState state) {
        float theta = 90.0f;
        float speed = 2175.0f;
        int size = (int) Utils.randomRange(3, 6);
        if (pm.state instanceof PrePlayState) {
            theta = 180 - (int) Utils.randomRange(10, 30);
            speed = 3500.0f;
        }
        // Side -1 places the drop anywhere in the panel, 1 just above the top edge and 2 just
        // right of the right edge; any other value returns null.
        switch (side) {
            case -1:
                return new RainParticle(ThreadLocalRandom.current().nextInt(0, AppPanel.WIDTH),
                        ThreadLocalRandom.current().nextInt(0, AppPanel.HEIGHT), theta, speed, size,
                        pm);
            case 1:
                return new RainParticle((int) Utils.randomRange(0, AppPanel.WIDTH), -1, theta, speed, size,
                        pm);
            case 2:
                return new RainParticle(AppPanel.WIDTH + 5, (int) Utils.randomRange(0, AppPanel.HEIGHT), theta,
                        speed, size, pm);
            default:
                return null;
        }
    }
}

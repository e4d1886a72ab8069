/*
 * Declares what ParticleManager needs from a particle: position, velocity, drawing and a
 * constraint check after each step.
 */
package physics;

import java.awt.Graphics2D;

public interface ParticleObject {
    float getVX();
    float getVY();
    float getX();
    float getY();

    void draw(Graphics2D g);
    void setVY(float vy);
    void setX(float x);
    void setY(float y);

    void checkConstraints();
}

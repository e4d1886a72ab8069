/*
 * Moves a projectile along a fixed heading each frame and damages enemies that the path it just
 * swept crosses. The manager hands it the live enemy list before each draw, and the ball then
 * traces from its previous position to its new one.
 */
package fenvafen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.concurrent.CopyOnWriteArrayList;

import utils.Utils;

public class CannonBall extends GameObject {

	private float lastX;
	private float lastY;
	private float dx;
	private float dy;
	private CopyOnWriteArrayList<Enemy> enemies = new CopyOnWriteArrayList<>();

	public CannonBall(float angle, float speed, float initX, float initY, GOManager gom) {
		super(gom);
		// The angle is in degrees and the speed is in pixels per frame; for example, 180 degrees
		// at speed 10 gives dx of -10 and dy of about 0, so the ball heads left.
		this.dx = (float) (Math.cos(Math.toRadians(angle)) * speed);
		this.dy = (float) (Math.sin(Math.toRadians(angle)) * speed);
		x = initX;
		y = initY;
		width = 17;
		height = 17;
	}

	public void draw(Graphics2D g2) {
		lastX = x;
		lastY = y;
		x += dx;
		y += dy;
		
		int xp1, yp1, xp2, yp2, xp3, yp3;
		// Three probe points sit on the ball: the top centre, the left middle and the bottom
		// centre.
		xp1 = (int)(x + width / 2);
		yp1 = (int)(y);
		xp2 = (int)(x);
		yp2 = (int)(y + height / 2);
		xp3 = (int)(x + width / 2);
		yp3 = (int)(y + height);
		
		// Each probe is traced from last frame's matching point to its current one. Every segment
		// that rayCastWithRect reports as crossing an enemy subtracts 5, so one enemy can lose up
		// to 15 health per frame.
		for (Enemy enemy : enemies) {
			if (Utils.rayCastWithRect(xp1, yp1, (int)(lastX + width / 2), (int)(lastY), enemy.getBounds())) enemy.changeHealth(-5);
			if (Utils.rayCastWithRect(xp2, yp2, (int)(lastX), (int)(lastY + height / 2), enemy.getBounds())) enemy.changeHealth(-5);
			if (Utils.rayCastWithRect(xp3, yp3, (int)(lastX + width / 2), (int)(lastY + height), enemy.getBounds())) enemy.changeHealth(-5);
		}

		g2.setColor(Color.BLACK);
		g2.fillOval((int)x, (int)y, (int)width, (int)height);
		
		g2.setColor(Color.RED);
		g2.fillOval(xp1, yp1, 2, 2);
		g2.fillOval(xp2, yp2, 2, 2);
		g2.fillOval(xp3, yp3, 2, 2);
	}

	public void setEnemies(CopyOnWriteArrayList<Enemy> enemies) {
		this.enemies = enemies;
	}

}

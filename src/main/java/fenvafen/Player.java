/*
 * Draws the player's train, a health bar and three cannons, each with its own reload timer and
 * status row. A click fires the first ready cannon toward the click point and adds the ball to the
 * manager. Draw is the only place a cannon becomes ready, so a cannon can fire only after draw has
 * run past its reload time. Health falls through loseHealth, and isDead reports when it goes below
 * zero.
 */
package fenvafen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import main.AppPanel;

import utils.Utils;

public class Player extends GameObject {

	private float max_health = 5000;
	private float currentHealth;

	private Font font = new Font("Jivetalk", Font.PLAIN, 26);
	private Font font1 = new Font("Jivetalk", Font.PLAIN, 19);

	/**
	 * Holds the pivot points for the three cannons as x, y pairs: cannon i uses indices 2i and
	 * 2i+1.
	 */
	private float[] cannonSpawns = new float[6];

	private String[] names = {"Cannon: 1", "Cannon: 2", "Cannon: 3"};
	/**
	 * Reload times in milliseconds, one per cannon; all three start counting at construction.
	 */
	private float[] reloadTimes = {2500, 4500, 6500};
	private long[] startTimes = {System.nanoTime(), System.nanoTime(), System.nanoTime()};
	private boolean[] isReady = new boolean[3];
	private int[] angles = {180, 180, 180};

	private BufferedImage img_train;
	private BufferedImage img_cannon;

	public Player(GOManager gom) {
		super(gom);

		try {
			img_train = ImageIO.read(getClass().getResource("/entities/player/GameStateTrain3.png"));
			img_cannon = ImageIO.read(getClass().getResource("/entities/player/Cannon1.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		currentHealth = max_health;

		cannonSpawns[0] = 938;
		cannonSpawns[1] = 480;
		cannonSpawns[2] = 1000;
		cannonSpawns[3] = 490;
		cannonSpawns[4] = 1075;
		cannonSpawns[5] = 505;

		// Draws the train at half its image size, anchored to the panel's bottom-right corner.
		width = img_train.getWidth() * .5f;
		height = img_train.getHeight() * .5f;
		x = AppPanel.WIDTH - width;
		y = AppPanel.HEIGHT - height;
	}

	public void draw(Graphics2D g2) {
		g2.drawImage(img_train, (int)x, (int)y, (int)width, (int)height, null);

		//health bar
		g2.setColor(Color.BLACK);
		int pad = 10;
		// The bar is centred on x 625 with a 5-pixel black border. The green fill's width is the
		// health fraction times 500; for example, 2500 of 5000 health gives 250.
		g2.fillRect(625 - (250 + pad / 2), 10 - pad / 2, 500 + pad, 30 + pad);
		g2.setColor(Color.GREEN);
		g2.fillRect(625 - 250, 10, (int) ((currentHealth / max_health) * 500), 30);
		g2.setColor(Color.WHITE);
		g2.setFont(font);
		// The format %.0f%% prints the whole-number percentage followed by a literal percent sign.
		String text = String.format("%.0f%%", (currentHealth / max_health) * 100);
		g2.drawString(text, 625 - (g2.getFontMetrics().stringWidth(text) / 2), 35);

		//input gui
		float elapsed1, elapsed2, elapsed3;
		elapsed1 = (System.nanoTime() - startTimes[0]) / 1000000f;
		elapsed2 = (System.nanoTime() - startTimes[1]) / 1000000f;
		elapsed3 = (System.nanoTime() - startTimes[2]) / 1000000f;
		// Clamping elapsed to the reload time caps the progress fill at full width once the cannon
		// is ready.
		if (elapsed1 > reloadTimes[0]) {
			elapsed1 = reloadTimes[0];
			isReady[0] = true;
		}
		if (elapsed2 > reloadTimes[1]) {
			elapsed2 = reloadTimes[1];
			isReady[1] = true;
		}
		if (elapsed3 > reloadTimes[2]) {
			elapsed3 = reloadTimes[2];
			isReady[2] = true;
		}

		// These local x and y shadow the fields; the rows are 30 pixels high with 7 pixels between
		// them.
		int w = 250, h = 30, x = 625 - w / 2, y = 50, space = 7 + h;
		g2.setFont(font1);
		for (int i = 0; i < isReady.length; i++) {
			g2.setColor(Color.BLACK);
			g2.fillRect(x, y + (i * space), w, h);
			g2.setColor(Color.WHITE);
			String c_text = isReady[i] ? names[i] : "Reloading...";
			int sw = g2.getFontMetrics().stringWidth(c_text);
			int sh = (int)(g2.getFontMetrics().getStringBounds(c_text, g2).getHeight());
			g2.drawString(c_text, x + w / 2 - sw / 2, y + (i * space) + sh);
		}
		g2.setColor(new Color(255, 255, 255, 175));
		// A translucent white overlay grows with reload progress; for example, 1250 ms into a 2500
		// ms reload fills 125 of the 250 pixels.
		g2.fillRect(x, y + (0 * space), (int)(elapsed1 / reloadTimes[0] * w), h);
		g2.fillRect(x, y + (1 * space), (int)(elapsed2 / reloadTimes[1] * w), h);
		g2.fillRect(x, y + (2 * space), (int)(elapsed3 / reloadTimes[2] * w), h);

		AffineTransform transform, old;
		//cannon 1
		transform = new AffineTransform();
		// Rotates about the cannon's pivot. The angles start at 180, so adding 180 makes a full
		// turn, and the sprite is drawn unrotated until that cannon first fires. setTransform
		// replaces the whole transform, so the old one is saved and restored afterwards.
		transform.rotate(Math.toRadians(angles[0] + 180), (int)(cannonSpawns[0] - 30) + 30, (int)cannonSpawns[1] + 17);
		old = g2.getTransform();
		g2.setTransform(transform);
		g2.drawImage(img_cannon, (int) cannonSpawns[0] - 30, (int) cannonSpawns[1], 60, 35, null);
		g2.setTransform(old);

		//cannon 2
		transform = new AffineTransform();
		transform.rotate(Math.toRadians(angles[1] + 180), (int)(cannonSpawns[2] - 30) + 30, (int)cannonSpawns[3] + 20);
		old = g2.getTransform();
		g2.setTransform(transform);
		g2.drawImage(img_cannon, (int) cannonSpawns[2] - 30, (int) cannonSpawns[3] - 3, 60, 40, null);
		g2.setTransform(old);

		//cannon 3
		transform = new AffineTransform();
		transform.rotate(Math.toRadians(angles[2] + 180), (int)(cannonSpawns[4] - 30) + 30, (int)cannonSpawns[5] + 22);
		old = g2.getTransform();
		g2.setTransform(transform);
		g2.drawImage(img_cannon, (int)cannonSpawns[4] - 30, (int)cannonSpawns[5] - 5, 60, 45, null);
		g2.setTransform(old);

	}

	/**
	 * Takes the lowest-numbered ready cannon and restarts its reload. index is that cannon's even
	 * offset into cannonSpawns, and -1 means none was ready, so nothing fires.
	 */
	public void fire(Point p1, float speed) {
		int index = -1;
		for (int i = 0; i < isReady.length; i++) {
			if (isReady[i]) {
				startTimes[i] = System.nanoTime();
				isReady[i] = false;
				index = i * 2;
				break;
			}
		}
		if (index == -1) return;
		// Stores the angle from Utils.getAngle, truncated to an int, so draw turns that cannon
		// toward the click. The ball starts at the cannon's pivot with the same angle.
		angles[index / 2] = (int) (Utils.getAngle(p1, new Point((int)cannonSpawns[index], (int)cannonSpawns[index + 1])));
		gom.add(new CannonBall(angles[index / 2], speed, cannonSpawns[index], cannonSpawns[index + 1], gom));
	}

	public boolean isDead() {
		// The test is strictly below zero, so exactly zero health still counts as alive.
		if (currentHealth < 0) return true;
		return false;
	}

	public void mouseInput(MouseEvent e) {
		fire(e.getPoint(), 10);
	}

	public void loseHealth(float amt) {
		this.currentHealth -= amt;
	}

}

/*
 * Defines a soldier that moves right each frame until the lower-left quarter of its box touches
 * the manager's line; it then stops, and isAtLine stays true from then on. It cycles frames cut
 * from one shared sprite sheet and draws a health bar once it is damaged. It asks the manager to
 * remove it once its health drops below zero.
 */
package fenvafen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

import utils.Utils;

public class Enemy extends GameObject {

	public static final int TYPE_BAYONET_CHARGER = 1, TYPE_CANNON = 2;

	private float dx;
	private float speed;
	private float max_health;
	private float currentHealth;
	private boolean isAtLine;

	private static BufferedImage sheet;

	//animations
	private BufferedImage frames[];
	private int f_width = 250, f_height = 170;
	private int anim_count;
	private int delay;
	private long startTime = System.nanoTime();

	static {
		try {
			sheet = ImageIO.read(Enemy.class.getResource("/spritesheets/SoldierSprite.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Enemy(GOManager gom, int type) {
		super(gom);

		// The sheet is one row of frames f_width apart, and integer division drops any leftover
		// pixels. The delay spreads one cycle over about a second; for example, 8 frames give 125
		// ms each.
		frames = new BufferedImage[sheet.getWidth() / f_width];
		delay = (int) (1000.0f / frames.length);
		for (int i = 0; i < frames.length; i++) {
			frames[i] = sheet.getSubimage(i * f_width, 0, f_width, f_height);
		}
		// Picks a random starting frame so soldiers are not in step. nextInt excludes
		// frames.length - 1, so this needs at least two frames, and the last frame is never the
		// start.
		anim_count = new Random().nextInt(frames.length - 1);

		switch (type) {
		case TYPE_BAYONET_CHARGER:
			max_health = 500;
			speed = 2;
			width = f_width;
			height = f_height;
			break;
		case TYPE_CANNON:
			max_health = 100;
			speed = .5f;
			width = 40;
			height = 40;
			break;
		default:
			throw new IllegalArgumentException("Invalid Type: " + type);
		}
		currentHealth = max_health;
		dx = speed;

		// Spawns with y between 511 and 655, both shifted up by half the height, and up to 400
		// pixels left of the screen, so arrivals are staggered.
		y = (float)Utils.randomRange(GOManager.MAX_SPAWN_HEIGHT - height / 2, 655 - height / 2);
		x = (float)-Utils.randomRange(0, 400);
	}

	public void draw(Graphics2D g2) {
		if (Utils.rayCastWithRect(GOManager.line[0], GOManager.line[1], GOManager.line[2], GOManager.line[3],
				new Rectangle((int)x, (int)(y + height / 2), (int)width / 2, (int)height / 2)))
			isAtLine = true;
		else
			x += dx;

		// Removal happens partway through draw, so the soldier is still drawn for the rest of this
		// frame.
		if (currentHealth < 0) gom.remove(this);

		int hbw = (int) (width / 5.5);
		int hbh = (int) (height / 5.5);
		int xoff = 50;

		// The bar is hidden only while health is exactly full.
		if (!(currentHealth / max_health == 1)) {
			g2.setColor(Color.BLACK);
			g2.fillRect((int) (x - hbw / 5.5f) + xoff, (int) (y - hbh * .35), hbw + hbw + xoff, 7);

			g2.setColor(Color.GREEN);
			g2.fillRect((int) (x - hbw / 5.5f) + xoff, (int) (y - hbh * .35), (int) ((currentHealth / max_health) * (hbw + hbw)) + xoff, 7);
		}

		// Advances at most one frame per call once delay ms have passed, and wraps to frame 0
		// after the last one.
		long anim_elapsed = (System.nanoTime() - startTime) / 1000000;
		if (anim_elapsed > delay) {
			anim_count++;
			if (anim_count > frames.length - 1) anim_count = 0;
			startTime = System.nanoTime();
		}
		g2.drawImage(frames[anim_count], (int)x, (int)y, (int)width, (int)height, null);
	}

	public void changeHealth(float amt) {
		currentHealth += amt;
	}

	public Rectangle getBounds() {
		return new Rectangle((int)x, (int)y, (int)width, (int)height);
	}

	public boolean isAtLine() {
		return isAtLine;
	}

}

/*
 * Loads one image and draws two copies of it side by side. Every draw call shifts both copies by
 * the speed, so the layer scrolls horizontally.
 */
package bg;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import main.AppPanel;

public class Layer {

	BufferedImage img;

	float speed = 0.1f;
	float xOff1;
	float xOff2 = AppPanel.WIDTH;
	float y, h;

	public Layer(float speed, String path) {
		try {
			this.img = ImageIO.read(getClass().getResource(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		setSpeed(speed);
		h = AppPanel.HEIGHT;
	}

	public Layer(float speed, String path, float x, float y, float h) {
		try {
			this.img = ImageIO.read(getClass().getResource(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		setSpeed(speed);
		setX(x);
		// The second copy starts one panel width to the right of the first, so together the pair
		// spans two screen widths with no gap.
		xOff2 = x + AppPanel.WIDTH;
		setY(y);
		this.h = h;
	}

	public void draw(Graphics2D g2) {
		xOff1 += speed;
		// A copy that moves more than one panel width past the left edge jumps to the right edge,
		// which makes the two copies loop; only a negative speed can carry a copy there.
		if (xOff1 < -AppPanel.WIDTH) xOff1 = AppPanel.WIDTH + speed;
		xOff2 += speed;
		if (xOff2 < -AppPanel.WIDTH) xOff2 = AppPanel.WIDTH + speed;

		g2.drawImage(img, (int)xOff1, (int)y, AppPanel.WIDTH, (int)h, null);
		g2.drawImage(img, (int)xOff2, (int)y, AppPanel.WIDTH, (int)h, null);
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getX() {
		return xOff1;
	}

	public void setX(float x) {
		this.xOff1 = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

}

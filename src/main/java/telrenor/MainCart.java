/*
 * Draws a train car body between two pairs of rotating wheels, all turned by one shared angle: two
 * small wheels painted before the body and two big wheels painted over it. It does not move by
 * itself. ArmoredCart sets its horizontal position through setBod_x before each draw, while the
 * constructor fixes the body's bottom at y 548. Each draw recomputes the four wheel positions from
 * bod_x, advances theta by speed, then paints the layers in order. The other accessors expose or
 * replace the images and geometry fields.
 */
package telrenor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MainCart {
    private BufferedImage body, bigWheel, smallWheel;
    private float bod_x, bod_y, theta;
    private float speed = -27.0f;
    private float[] wheelXOrigns = new float[4], wheelYOrigns = new float[4];

    public MainCart() {
        try {
            body = ImageIO.read(getClass().getResource("/entities/train/main_cart/TrainBody.png"));
            bigWheel = ImageIO.read(getClass().getResource("/entities/train/main_cart/BackOverBigWheel.png"));
            smallWheel = ImageIO.read(getClass().getResource("/entities/train/main_cart/BackUnderSmallWheel.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        bod_y = 548 - body.getHeight();
    }

    public void draw(Graphics2D g2) {

        // Example with bod_x 0, body width 400 and small wheel width 40: wheel 0 starts at 349,
        // which is 11 pixels in from the right edge. Wheel 1 starts at 307, one wheel width plus 2
        // pixels further left.
        wheelXOrigns[0] = bod_x + body.getWidth() - smallWheel.getWidth() - 11.0f;
        wheelYOrigns[0] = bod_y + body.getHeight() - smallWheel.getHeight();

        wheelXOrigns[1] = bod_x + body.getWidth() - smallWheel.getWidth() - 11.0f - smallWheel.getWidth() - 2;
        wheelYOrigns[1] = bod_y + body.getHeight() - smallWheel.getHeight();

        // Big wheel 2 is centered 111 pixels from the body's left edge, with its center 65 pixels
        // above the body's bottom. The halving is integer division, so an odd width rounds down.
        wheelXOrigns[2] = bod_x + 111.0f - bigWheel.getWidth() / 2;
        wheelYOrigns[2] = bod_y + body.getHeight() - bigWheel.getHeight() / 2 - 51.0f - 14.0f;

        // Wheel 3 starts one big wheel width plus 38 pixels to the right of wheel 2.
        wheelXOrigns[3] = bod_x + 111.0f - bigWheel.getWidth() / 2 + 38.0f + bigWheel.getWidth();
        wheelYOrigns[3] = bod_y + body.getHeight() - bigWheel.getHeight() / 2 - 51.0f - 14.0f;

        theta += speed;


        AffineTransform transform1 = new AffineTransform();
        transform1.rotate(Math.toRadians(theta), wheelXOrigns[0] + smallWheel.getWidth() / 2f, wheelYOrigns[0] + smallWheel.getHeight() / 2f);

        AffineTransform old1 = g2.getTransform();
        // Each rotation is built from the identity and replaces g2's transform, so the saved
        // transform must be restored before the next image is drawn.
        g2.setTransform(transform1);
        g2.drawImage(smallWheel, (int) wheelXOrigns[0], (int) wheelYOrigns[0], null);
        g2.setTransform(old1);

        AffineTransform transform2 = new AffineTransform();
        transform2.rotate(Math.toRadians(theta), wheelXOrigns[1] + smallWheel.getWidth() / 2f, wheelYOrigns[1] + smallWheel.getHeight() / 2f);

        AffineTransform old2 = g2.getTransform();
        g2.setTransform(transform2);
        g2.drawImage(smallWheel, (int) wheelXOrigns[1], (int) wheelYOrigns[1], null);
        g2.setTransform(old2);

        g2.drawImage(body, (int) bod_x, (int) bod_y, null);


        AffineTransform transform3 = new AffineTransform();
        transform3.rotate(Math.toRadians(theta), wheelXOrigns[2] + bigWheel.getWidth() / 2f, wheelYOrigns[2] + bigWheel.getHeight() / 2f);

        AffineTransform old3 = g2.getTransform();
        g2.setTransform(transform3);
        g2.drawImage(bigWheel, (int) wheelXOrigns[2], (int) wheelYOrigns[2], null);
        g2.setTransform(old3);


        AffineTransform transform4 = new AffineTransform();
        transform4.rotate(Math.toRadians(theta), wheelXOrigns[3] + bigWheel.getWidth() / 2f, wheelYOrigns[3] + bigWheel.getHeight() / 2f);

        AffineTransform old4 = g2.getTransform();
        g2.setTransform(transform4);
        g2.drawImage(bigWheel, (int) wheelXOrigns[3], (int) wheelYOrigns[3], null);
        g2.setTransform(old4);

    }

    public BufferedImage getBody() {
        return body;
    }

    /**
     * A new body changes the widths used by draw and ArmoredCart from the next call, but bod_y
     * keeps the value computed from the constructor's image.
     */
    public void setBody(BufferedImage body) {
        this.body = body;
    }

    public BufferedImage getBigWheel() {
        return bigWheel;
    }

    public void setBigWheel(BufferedImage bigWheel) {
        this.bigWheel = bigWheel;
    }

    public BufferedImage getSmallWheel() {
        return smallWheel;
    }

    public void setSmallWheel(BufferedImage smallWheel) {
        this.smallWheel = smallWheel;
    }

    public float getBod_x() {
        return bod_x;
    }

    public void setBod_x(float bod_x) {
        this.bod_x = bod_x;
    }

    public float getBod_y() {
        return bod_y;
    }

    public void setBod_y(float bod_y) {
        this.bod_y = bod_y;
    }

    public float getTheta() {
        return theta;
    }

    public void setTheta(float theta) {
        this.theta = theta;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float[] getWheelXOrigns() {
        return wheelXOrigns;
    }

    /**
     * draw writes indices 0 to 3, so a replacement array needs at least four elements.
     */
    public void setWheelXOrigns(float[] wheelXOrigns) {
        this.wheelXOrigns = wheelXOrigns;
    }

    public float[] getWheelYOrigns() {
        return wheelYOrigns;
    }

    public void setWheelYOrigns(float[] wheelYOrigns) {
        this.wheelYOrigns = wheelYOrigns;
    }
}

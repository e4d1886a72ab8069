/*
 * Animates an armored train car rolling in from the left, pulling a MainCart behind it. Each draw
 * call moves the body 4.25 pixels right and advances a shared wheel angle by speed degrees. It
 * then paints four wheels rotated about their own centers, the body over them, and finally
 * positions and draws the MainCart. Movement happens per call, so its pace follows the frame rate.
 */
package telrenor;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ArmoredCart {
    private BufferedImage body, wheel;
    private float bod_x, bod_y, theta;
    private float speed = -27.0f;
    private float[] wheelXOrigns = new float[4], wheelYOrigns = new float[4];
    private MainCart mc;

    public ArmoredCart() {
        try {
            body = ImageIO.read(getClass().getResource("/entities/train/armored_cart/ArmoredCartBODY.png"));
            wheel = ImageIO.read(getClass().getResource("/entities/train/armored_cart/ArmoredCartUNDERwheelBackWheel.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starting at minus the body width puts the car's right edge at x 0, just off-screen; its
        // bottom sits at y 548.
        bod_x = -body.getWidth();
        bod_y = 548 - body.getHeight();
        mc = new MainCart();
    }

    public void draw(Graphics2D g2) {

        bod_x += 4.25f;

        // Wheel 0 sits 43 pixels in from the body's right edge, with wheel 1 directly left of it;
        // wheels 2 and 3 mirror this from the left edge, 41 pixels in.
        wheelXOrigns[0] = bod_x + body.getWidth() - wheel.getWidth() - 43.0f;
        wheelYOrigns[0] = bod_y + body.getHeight() - wheel.getWidth();

        theta += speed;

        AffineTransform transform1 = new AffineTransform();
        transform1.rotate(Math.toRadians(theta), wheelXOrigns[0] + wheel.getWidth() / 2f, wheelYOrigns[0] + wheel.getHeight() / 2f);
        AffineTransform old1 = g2.getTransform();
        // setTransform replaces g2's transform rather than adding to it. Restoring the saved
        // transform keeps this rotation off the next wheel and the body.
        g2.setTransform(transform1);
        g2.drawImage(wheel, (int) wheelXOrigns[0], (int) wheelYOrigns[0], null);
        g2.setTransform(old1);

        wheelXOrigns[1] = bod_x + body.getWidth() - wheel.getWidth() - 43.0f - wheel.getWidth();
        wheelYOrigns[1] = bod_y + body.getHeight() - wheel.getWidth();
        AffineTransform transform2 = new AffineTransform();
        transform2.rotate(Math.toRadians(theta), wheelXOrigns[1] + wheel.getWidth() / 2f, wheelYOrigns[1] + wheel.getHeight() / 2f);
        AffineTransform old2 = g2.getTransform();
        g2.setTransform(transform2);
        g2.drawImage(wheel, (int) wheelXOrigns[1], (int) wheelYOrigns[1], null);
        g2.setTransform(old2);

        wheelXOrigns[2] = bod_x + 43.0f - 2;
        wheelYOrigns[2] = bod_y + body.getHeight() - wheel.getWidth();
        AffineTransform transform3 = new AffineTransform();
        transform3.rotate(Math.toRadians(theta), wheelXOrigns[2] + wheel.getWidth() / 2f, wheelYOrigns[2] + wheel.getHeight() / 2f);
        AffineTransform old3 = g2.getTransform();
        g2.setTransform(transform3);
        g2.drawImage(wheel, (int) wheelXOrigns[2], (int) wheelYOrigns[2], null);
        g2.setTransform(old3);

        wheelXOrigns[3] = bod_x + wheel.getWidth() + 43.0f - 2;
        wheelYOrigns[3] = bod_y + body.getHeight() - wheel.getWidth();
        AffineTransform transform4 = new AffineTransform();
        transform4.rotate(Math.toRadians(theta), wheelXOrigns[3] + wheel.getWidth() / 2f, wheelYOrigns[3] + wheel.getHeight() / 2f);
        AffineTransform old4 = g2.getTransform();
        g2.setTransform(transform4);
        g2.drawImage(wheel, (int) wheelXOrigns[3], (int) wheelYOrigns[3], null);
        g2.setTransform(old4);

        g2.drawImage(body, (int) bod_x, (int) bod_y, null);

        // The MainCart's right edge lands 26 pixels right of this car's left edge: bod_x 100 and
        // width 400 put it at -274, ending at 126. It is drawn last, so it covers that overlap.
        this.mc.setBod_x(bod_x - mc.getBody().getWidth() + 26);
        this.mc.draw(g2);
    }
}

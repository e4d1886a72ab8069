/*
 * Draws an image-backed button with centred text and tracks press and release state from mouse
 * events that land inside its bounds. mousePressed and mouseReleased each call the Clickable
 * listener first, then flip the pressed and released flags that draw reads to enlarge the image
 * while the button is held. The image loads from a classpath resource in the constructor and can
 * be replaced with setImg. If reading fails with an IOException, the stack trace is printed and
 * the previous image is kept.
 */
package ui;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Button implements UIElement {

    private Rectangle bounds;
    private BufferedImage img;
    private int size = 15;
    private Font font = new Font("Gabriola", Font.PLAIN, size);
    private String text = "";

    private boolean pressed;
    /**
     * Starts true so the normal-size image is drawn before any click.
     */
    private boolean released = true;


    /**
     * Placeholder listener that only prints a message until setOnClickListener replaces it.
     */
    private Clickable onClick = new Clickable() {
        @Override
        public void onClick(boolean pressed, boolean released) {
            System.out.println("This button hasn't been initialized.");
        }
    };


    public Button(int x, int y, int w, int h) {
        bounds = new Rectangle(x, y, w, h);
        try {
            img = ImageIO.read(getClass().getResource("/ui/button0.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Graphics2D g2) {
        g2.setFont(font);

        // extra pixels the image grows by while the button is held down
        int pressedBulge = 10;

        // The mouse handlers always set pressed and released to opposite values, so only one of
        // these branches draws. For a 100x40 button at (20,20), the pressed image is drawn at
        // (15,15) with size 110x50, keeping the same centre.
        if (pressed) {
            g2.drawImage(img, bounds.x - pressedBulge / 2, bounds.y - pressedBulge / 2, bounds.width + pressedBulge, bounds.height + pressedBulge, null);
        }

        if (released) {
            g2.drawImage(img, bounds.x, bounds.y, bounds.width, bounds.height, null);
        }

        if (!text.isEmpty()) {
            int s_width = g2.getFontMetrics().stringWidth(text);
            int s_height = (int) g2.getFontMetrics().getStringBounds(text, g2).getHeight();

            // x is the horizontal centre minus half the text width. The baseline is the vertical
            // centre plus a quarter of the text height, which roughly centres the glyphs
            // vertically.
            g2.drawString(text, bounds.x + bounds.width / 2 - s_width / 2, bounds.y + bounds.height / 2 + s_height / 4);

        }
    }


    public void setSize(int size) {
        this.size = size;
        // deriveFont keeps the current family and style and changes only the point size, so a
        // later setFont discards this size.
        font = font.deriveFont((float) size);
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The listener sees the event before the flags change. A release outside the bounds leaves
        // pressed set to true.
        if (getBounds().contains(e.getX(), e.getY())) {
            onClick.onClick(true, false);
            pressed = true;
            released = false;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (getBounds().contains(e.getX(), e.getY())) {
            onClick.onClick(false, true);
            released = true;
            pressed = false;
        }
    }

    public BufferedImage getImg() {
        return img;
    }

    public void setImg(String path) {
        try {
            img = ImageIO.read(getClass().getResource(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(Clickable onClick) {
        this.onClick = onClick;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

}

/*
 * Runs a render loop on its own thread that paints into an offscreen 1250x730 image, and forwards
 * mouse presses and releases to GSM's current state. addNotify is called once the panel joins a
 * frame; it builds the buffer and starts the thread. run then selects the menu state and calls
 * draw endlessly.
 */
package main;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import states.GSM;

public class AppPanel extends JPanel implements Runnable, MouseListener {
    public static final int WIDTH = 1250;
    public static final int HEIGHT = 730;

    private BufferedImage image;
    private Graphics2D g2;
    private Thread thread;
    private long startTime = System.nanoTime();
    private int frameDelay = 16; // ms, about 60 fps

    @Override
    public void addNotify() {
        super.addNotify();
        setPreferredSize(new Dimension(WIDTH, HEIGHT));

        image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        g2 = (Graphics2D) image.getGraphics();

        addMouseListener(this);

        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        GSM.setGameState(GSM.MENU_STATE.init());
        while (true) {
            draw();
        }
    }

    private void draw() {
        // Elapsed nanoseconds are truncated to whole milliseconds, so with frameDelay 16 a frame
        // needs at least 17 ms: 16.9 ms gives 16 and waits.
        if ((System.nanoTime() - startTime) / 1000000 > frameDelay) {
            Graphics g = super.getGraphics();
            // The screen gets the image painted on the previous pass, because clearing and
            // redrawing the buffer come after this copy.
            g.drawImage(image, 0, 0, WIDTH, HEIGHT, null);
            g.dispose();

            g2.clearRect(0, 0, WIDTH, HEIGHT);

            GSM.getGameState().draw(g2);

            startTime = System.nanoTime();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {
        GSM.getGameState().mousePressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        GSM.getGameState().mouseReleased(e);
    }
}

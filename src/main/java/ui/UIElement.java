/*
 * Contract for drawable widgets that handle mouse presses and releases and expose bounds for hit
 * testing.
 */
package ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public interface UIElement {

    void draw(Graphics2D g2);

    void mousePressed(MouseEvent e);

    void mouseReleased(MouseEvent e);

    Rectangle getBounds();

}

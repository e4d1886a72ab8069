/*
 * Holds UI elements and forwards draw, press and release calls to every element in insertion
 * order, leaving hit testing to each element. The copy-on-write list lets elements be added while
 * a loop runs, and a running loop sees the list as it was when the loop started.
 */
package ui;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.concurrent.CopyOnWriteArrayList;

public class UIManager {

    private CopyOnWriteArrayList<UIElement> elements = new CopyOnWriteArrayList<>();

    public void draw(Graphics2D g2) {
        for (UIElement e : elements) {
            e.draw(g2);
        }
    }

    public void mousePressed(MouseEvent e) {
        for (UIElement ee : elements) {
            ee.mousePressed(e);
        }
    }

    public void mouseReleased(MouseEvent e) {
        for (UIElement ee : elements) {
            ee.mouseReleased(e);
        }
    }

    public void add(UIElement ui) {
        elements.add(ui);
    }

    public void add(UIElement... uis) {
        for (int i = 0; i < uis.length; i++) {
            elements.add(uis[i]);
        }
    }


}

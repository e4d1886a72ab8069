/*
 * Starts the program by placing an AppPanel in a borderless frame sized to it, then shows and
 * centers the frame.
 */
package main;

import javax.swing.JFrame;

public class Main {

    public static void main(String[] args) {
        JFrame f = new JFrame();
        f.setContentPane(new AppPanel());
        f.setUndecorated(true);
        f.pack();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.setLocationRelativeTo(null);
    }
}

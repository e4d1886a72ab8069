/*
 * Base type for every screen: init resets a screen and returns it, draw runs each frame, and the
 * mouse methods receive input.
 */
package states;

import audio.AudioPlayer;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.HashMap;

public abstract class GameState {
    
    /**
     * Static, so a sound put by one screen can be found by later screens.
     */
    protected static HashMap<String, AudioPlayer> sfx = new HashMap<String, AudioPlayer>();
    
    public abstract GameState init();
    
    public abstract void draw(Graphics2D g2);
    public abstract void mousePressed(MouseEvent e);
    public abstract void mouseReleased(MouseEvent e);
    
}

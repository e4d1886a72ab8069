package states;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

public class PostIntroState extends GameState {
    
    private String text = "Based on a true story...";      
    
    private int delay = 6000;
    
    private long start;
    
    private Font font = new Font("Microsoft Sans Serif", Font.BOLD, 24);   
    
    public PostIntroState() { /* Empty */ }
    
    @Override
    public GameState init() {        
        start = System.nanoTime();        
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {        
        long elapsed = (System.nanoTime() - start) / 1000000;
        // The switch takes effect on the next frame. This frame still draws.
        if(elapsed > delay) { GSM.setGameState(GSM.PRE_PLAY_STATE.init()); }
        g2.setFont(font);        
        g2.setColor(Color.WHITE);        
        // Half a sine wave: the text fades in to 255 at 3000 ms and out to 0 at 6000 ms. Past 6000
        // ms the sine turns negative, and alpha stays 0.
        int alpha = Math.max((int)((Math.sin(Math.PI * elapsed / delay)) * 255), 0);                
        try {
            // Color throws IllegalArgumentException for an alpha outside 0..255. The exception is
            // printed and plain white is kept.
            g2.setColor(new Color(255, 255, 255, alpha));    
        } catch(Exception e) {
            e.printStackTrace();
        }
        int s_width = g2.getFontMetrics().stringWidth(text);
        int s_height = (int) g2.getFontMetrics().getStringBounds(text, g2).getHeight();            
        // Drawn one row (45 px) lower than the first intro line.
        g2.drawString(text, 625 - (s_width / 2), (365 + (s_height / 2) - 150) + (45));
    }
    
    @Override
    public void mousePressed(MouseEvent e) { /* Empty */ }
    
    @Override
    public void mouseReleased(MouseEvent e) { /* Empty */ }
    
}

/*
 * Shows three lines of text one after another, each fading in over its own delay while earlier
 * lines stay on screen. draw drives the timing. When the current line's delay elapses, it restarts
 * the clock and advances the index. It plays the train sound after the first line and hands over
 * to the post-intro screen after the last line. init must run after the menu screen's init,
 * because it fades the sound stored under "menu_a".
 */
package states;

import audio.AudioPlayer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

public class IntroState extends GameState {
    
    private String[] texts = {
        "Armored trains were first invented in the American Civil war by the Union.",
        "In 1861 one of the first armored trains was named, \"Federal 3 Gun Rail Road Monitor.\"",
        "Its single purpose: protect the Union."
    };  
    
    /**
     * Milliseconds per line, matched to texts by index, so the whole sequence runs 3000 + 4500 +
     * 7000 = 14500 ms.
     */
    private int[] delays = {
        3000, 4500, 7000
    };
    
    private int[] alphas = new int[3];
    
    private int currentIndex;    
    
    private long startTime; 
    
    private Font font = new Font("Microsoft Sans Serif", Font.BOLD, 24);   
    
    public IntroState() {
        /* Empty */        
    }
    
    @Override
    public GameState init() {
        // Stored in the shared map so the pre-play screen can fade it out later.
        sfx.put("train_fade", new AudioPlayer("/sfx/train.wav", false));
        sfx.get("menu_a").shiftVolumeTo(0);
        currentIndex = 0;
        alphas = new int[3];
        startTime = System.nanoTime();  
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {        
        int delay = delays[currentIndex];                    
        long elapsed = (System.nanoTime() - startTime) / 1000000;        
        // Alpha grows linearly, e.g. 1500 ms into a 3000 ms line gives 127, and stops at 255.
        // Earlier lines keep their last value.
        alphas[currentIndex] = Math.min((int)(((float)elapsed / delay) * 255), 255);
        if(elapsed > delay) {
            startTime = System.nanoTime();
            currentIndex++;
            // Fires once, when the first line has run its 3000 ms.
            if(currentIndex == 1) { sfx.get("train_fade").play(); }
            if(currentIndex == texts.length) {
                GSM.setGameState(GSM.POST_INTRO_STATE.init());
            }
        }                
        // Skips drawing on the frame that switches screens, where the index has run past the last
        // line.
        if(currentIndex == texts.length) { return; }
        g2.setFont(font);        
        g2.setColor(Color.WHITE);
        for(int i = 0; i < currentIndex + 1; i++) {  
            try {
                // Color throws IllegalArgumentException for an alpha outside 0..255. The exception
                // is printed and the previous colour is kept.
                g2.setColor(new Color(255, 255, 255, alphas[i]));    
            } catch(Exception e) {
                e.printStackTrace();
            }
            int s_width = g2.getFontMetrics().stringWidth(texts[i]);
            int s_height = (int) g2.getFontMetrics().getStringBounds(texts[i], g2).getHeight();            
            g2.drawString(texts[i], 625 - (s_width / 2), (365 + (s_height / 2) - 150) + (i*45));
        }
    }
    
    @Override
    public void mousePressed(MouseEvent e) { /* Empty */ }
    
    @Override
    public void mouseReleased(MouseEvent e) { /* Empty */ }
    
}

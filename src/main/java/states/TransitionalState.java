/*
 * Shows four story lines in sequence with the same fade-in scheme as the intro screen; each line
 * fades in over its own delay while earlier lines stay visible. init slowly fades out the rain
 * stored by the pre-play screen and stores the battle music. When the last line's delay passes,
 * draw enters the play screen and starts that music. The four lines take 3500 + 3750 + 5250 + 7000
 * = 19500 ms in all.
 */
package states;

import audio.AudioPlayer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

public class TransitionalState extends GameState {
    
    private String[] texts = {
        "After the Union train crossed the Potomac near Old Town,",
        "it is greeted with an entire Confederate detachment...",
        "The train being outnumbered, outgunned and equipped with only three field guns...",
        "the battle ensued, with little hope..."
    };  
    
    private int[] delays = {
        3500, 3750, 5250, 7000
    };
    
    private int[] alphas = new int[4];
    
    private int currentIndex;    
    
    private long startTime; 
    
    private Font font = new Font("Microsoft Sans Serif", Font.BOLD, 24);   
    
    public TransitionalState() {
        /* Empty */        
    }
    
    @Override
    public GameState init() {
        // Requires the "rain" entry put by the pre-play screen's init.
        sfx.get("rain").setFadePerStep(0.01f);
        sfx.get("rain").shiftVolumeTo(0);
        sfx.put("battle_loop", new AudioPlayer("/music/battleLoop.wav", false));
        currentIndex = 0;
        alphas = new int[4];
        startTime = System.nanoTime();
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {        
        int delay = delays[currentIndex];                    
        long elapsed = (System.nanoTime() - startTime) / 1000000;        
        // Same linear fade as IntroState, e.g. 1750 ms into a 3500 ms line gives 127, up to 255.
        alphas[currentIndex] = Math.min((int)(((float)elapsed / delay) * 255), 255);
        if(elapsed > delay) {
            startTime = System.nanoTime();
            currentIndex++;            
            if(currentIndex == texts.length) {                
                // PLAY_STATE.init runs before the music starts, and the menu screen stops this
                // same entry the next time it is entered.
                GSM.setGameState(GSM.PLAY_STATE.init());
                sfx.get("battle_loop").play(true);
                // Returning here keeps the loop below from reading texts[4].
                return;
            }
        }             
        g2.setFont(font);        
        g2.setColor(Color.WHITE);
        for(int i = 0; i < currentIndex + 1; i++) {  
            try {
                // An alpha outside 0..255 makes Color throw. The exception is printed and the
                // previous colour is kept.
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

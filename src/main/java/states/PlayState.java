/*
 * Runs the battle screen. init creates a fresh object manager, a wave manager and a player that
 * shares it, and it restarts the fade clock. Each draw paints the backdrop and the player first.
 * The managed objects and the wave display are drawn only once the opening fade has finished. The
 * HUD labels come next, then a black overlay that thins over five seconds. A dead player sends
 * play back to the menu, and mouse releases go to the player.
 */
package states;

import fenvafen.GOManager;
import fenvafen.Player;
import fenvafen.WaveManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import main.AppPanel;

public class PlayState extends GameState {
    
    private Font hudFont = new Font("Jivetalk", Font.PLAIN, 35);
    
    private long startTime = System.nanoTime();
    private int delay = 5000;
    
    private boolean doneFading;
    
    private GOManager gom;
    private WaveManager wm;
    
    private BufferedImage img;
    
    private Player player;    
        
    public PlayState() {
        try {
            img = ImageIO.read(getClass().getResource("/bg/GameStateBackground2.png"));
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public GameState init() {
        // Every battle starts at wave 1 with a new train and an empty field.
        doneFading = false;
        gom = new GOManager();
        wm = new WaveManager(gom);
        player = new Player(gom);
        startTime = System.nanoTime();
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {
        g2.setColor(new Color(46, 54, 58));
        g2.fillRect(0, 0, AppPanel.WIDTH, AppPanel.HEIGHT);        
        // Offset 100 px down, so the top band keeps the solid colour behind the HUD text drawn at
        // y 35.
        g2.drawImage(img, 0, 100, AppPanel.WIDTH, AppPanel.HEIGHT, null);        
               
        player.draw(g2);
        
        if(doneFading) {
            gom.draw(g2, player);
            wm.draw(g2, hudFont);
        }
        
        if(player.isDead()) {
            // The rest of this frame is still drawn after the switch.
            GSM.setGameState(GSM.MENU_STATE.init());
        }
        
        g2.setFont(hudFont);
        g2.setColor(Color.RED);
        String s1 = "Kills";
        g2.drawString(s1, 312 - (g2.getFontMetrics().stringWidth(s1) / 2), 35);        
        String s2 = "Wave " + wm.getWaveNumber();
        g2.drawString(s2, 938 - (g2.getFontMetrics().stringWidth(s2) / 2), 35);
        
        // Black overlay fading out over the first delay milliseconds
        long elapsed = (System.nanoTime() - startTime) / 1000000;        
        // For example, 2500 ms of 5000 gives 255 - 127.5, which is cast to 127. From 5000 ms on
        // the alpha is 0.
        int alpha = (int) Math.abs(255 - Math.min(((float)elapsed / delay) * 255, 255));                
        g2.setColor(new Color(0, 0, 0, alpha));
        g2.fillRect(0, 0, AppPanel.WIDTH, AppPanel.HEIGHT);
        if(elapsed > delay) { doneFading = true; }
    }
    
    @Override
    public void mousePressed(MouseEvent e) { /* Empty */ }
    
    @Override
    public void mouseReleased(MouseEvent e) {
        player.mouseInput(e);
    }
    
}

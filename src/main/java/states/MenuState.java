/*
 * Builds the title screen once, in its constructor: five background layers, a PLAY and a QUIT
 * button handed to a UI manager, and a particle manager. init restarts the menu music and stops
 * the battle music if it exists. draw paints the background, the buttons and then the particles.
 * Mouse events pass straight to the UI manager, which fires the button listeners.
 */
package states;

import audio.AudioPlayer;

import bg.BGManager;
import bg.Layer;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import physics.ParticleManager;
import physics.RainParticle;

import ui.Button;
import ui.Clickable;
import ui.UIManager;

public class MenuState extends GameState {
    
    private Button[] options;
    
    private UIManager uiManager;
    
    private BGManager bgm = new BGManager();
    
    private ParticleManager pm;
    
    public MenuState() {
        bgm.add(new Layer(0, "/bg/Sky.png"));
        bgm.add(new Layer(0, "/bg/BackSkyline.png"));
        bgm.add(new Layer(0, "/bg/FrontSkyline.png"));
        bgm.add(new Layer(-2.5f, "/bg/CloudsNOTbubbles.png"));        
        bgm.add(new Layer(0, "/bg/BridgeForTrain.png"));
        
        options = new Button[2];
        
        int w = 225;
        int h = 125;
        int pad = 5;
        
        int x = 625 - w/2;
        // With w 225 and h 125, the buttons start at x 513 and y 153, since 125 / 2 truncates to
        // 62.
        int y = 365 - h/2 - 150;
        
        for(int i = 0; i < options.length; i++) {
            // pad is added to every button, not between them, so the two rows land at y 158 and
            // 283 and touch edge to edge.
            options[i] = new Button(x, y + (i * h + pad), w, h);
        }
        
        options[0].setText("PLAY");
        options[0].setOnClickListener(new Clickable() {
            public void onClick(boolean pressed, boolean released) {            
                // Only the released flag triggers the switch; a press alone does nothing.
                if(released) {
                    GSM.setGameState(GSM.INTRO_STATE.init());
                }                
            }
        });
        
        options[1].setText("QUIT");
        options[1].setOnClickListener(new Clickable() {
            public void onClick(boolean pressed, boolean released) {            
                if(released) { 
                    System.out.println("Exited from menu.");
                    System.exit(0); 
                }
            }
        });
        
        uiManager = new UIManager();
        uiManager.add(options);        
        
        pm = new ParticleManager(this);
        for(int i = 0; i < 1; i++) {
            pm.add(RainParticle.getRandomRainParticle(pm, -1, pm.getState()));
        }
    }

    @Override
    public GameState init() {
        // Each time the menu is entered, a new player replaces any earlier one under this key. The
        // intro screen later fades it through this key.
        sfx.put("menu_a", new AudioPlayer("/music/loopA.wav", true));
        sfx.get("menu_a").setVolume(1);
        sfx.get("menu_a").play();
        sfx.get("menu_a").shiftVolumeTo(1);
        // Before any battle the key is absent, get returns null, and the resulting exception is
        // swallowed.
        try {
            sfx.get("battle_loop").stop();
        } catch(Exception e) {
            /* Hook for if menu state is being played before battle state */
        };
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {
        bgm.draw(g2);
        uiManager.draw(g2);
        pm.update(g2);
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        uiManager.mousePressed(e);
    }    

    @Override
    public void mouseReleased(MouseEvent e) {
        uiManager.mouseReleased(e);
    }
    
}

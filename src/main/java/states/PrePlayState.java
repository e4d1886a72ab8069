/*
 * Plays a timed rain scene with five background layers and a thousand rain particles, both built
 * once in the constructor, plus a cart that each init recreates. draw keeps the schedule. At 20 s
 * it fades the intro's train sound and lowers the rain target from 0.5 to 0.25, once only. Past 27
 * s it starts the transitional screen, so the intro's "train_fade" entry must exist by then.
 */
package states;

import audio.AudioPlayer;

import bg.BGManager;
import bg.Layer;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import physics.ParticleManager;
import physics.RainParticle;

import telrenor.ArmoredCart;

public class PrePlayState extends GameState {
    
    private BGManager bgm = new BGManager();
    
    private long startTime;
    private boolean doneWaiting;
    
    private ParticleManager pm;
    private ArmoredCart ac;
    
    public PrePlayState() {
        bgm.add(new Layer(0, "/bg/Sky.png"));
        bgm.add(new Layer(-3.5f, "/bg/BackSkyline.png"));
        bgm.add(new Layer(-4.5f, "/bg/FrontSkyline.png"));
        bgm.add(new Layer(-6.5f, "/bg/CloudsNOTbubbles.png"));
        bgm.add(new Layer(-25.5f, "/bg/BridgeForTrain.png"));
        
        pm = new ParticleManager(this);
        for(int i = 0; i < 1000; i++) {
            pm.add(RainParticle.getRandomRainParticle(pm, -1, pm.getState()));
        }
    }
    
    @Override
    public GameState init() {
        sfx.put("rain", new AudioPlayer("/sfx/rain.wav", true));
        sfx.get("rain").play();
        sfx.get("rain").shiftVolumeTo(0.5);
        doneWaiting = false;
        ac = new ArmoredCart();
        startTime = System.nanoTime();
        return this;
    }
    
    @Override
    public void draw(Graphics2D g2) {
        long elapsed = (System.nanoTime() - startTime) / 1000000;        
        // doneWaiting makes the volume changes run once instead of on every frame after 20 s.
        if(elapsed > 20000 && !doneWaiting) {
            doneWaiting = true;
            sfx.get("train_fade").shiftVolumeTo(0);
            sfx.get("rain").shiftVolumeTo(0.25);
        }
        if(elapsed > 27000) { GSM.setGameState(GSM.TRANSITIONAL_STATE.init()); }  
        // Each call paints over the one before: background, then rain, then cart.
        bgm.draw(g2);
        pm.update(g2);
        ac.draw(g2);
    }
    
    @Override
    public void mousePressed(MouseEvent e) { /* Empty */ }
    
    @Override
    public void mouseReleased(MouseEvent e) { /* Empty */ }
    
}

package audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * One WAV from the class path in its own Clip. Volume runs from 0 (silent) to 1 (full); fades run
 * on a shared background thread, so the render thread never waits on them.
 */
public class AudioPlayer {

    private static final ScheduledExecutorService FADER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "fader");
        t.setDaemon(true);
        return t;
    });

    /**
     * Milliseconds between two fade steps.
     */
    private static final long STEP_MS = 100;

    private Clip clip;
    private FloatControl gain;
    private boolean loop;

    private float volume = 1;
    private float target;
    private float fadePerStep = 0.05f;
    private ScheduledFuture<?> fade;

    public AudioPlayer(String path, boolean loop) {
        this.loop = loop;
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(getClass().getResourceAsStream(path)))) {
            clip = AudioSystem.getClip();
            clip.open(in);
            gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
        } catch (IOException | LineUnavailableException | UnsupportedAudioFileException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        play(loop);
    }

    /**
     * Starts from the beginning; a looping clip repeats until stop.
     */
    public void play(boolean loop) {
        clip.stop();
        clip.setFramePosition(0);
        if (loop) clip.loop(Clip.LOOP_CONTINUOUSLY);
        else clip.start();
    }

    public void stop() {
        clip.stop();
    }

    public synchronized void setVolume(double volume) {
        this.volume = (float) volume;
        // The gain is in decibels: 1 gives 0 dB and 0 gives the control's minimum.
        gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), (float) (20 * Math.log10(volume)))));
    }

    /**
     * Returns at once; the volume then moves one fadePerStep every STEP_MS until it reaches target.
     * A later call replaces the target of a fade still running.
     */
    public synchronized void shiftVolumeTo(double target) {
        this.target = (float) target;
        if (fade == null || fade.isDone()) {
            fade = FADER.scheduleAtFixedRate(this::step, STEP_MS, STEP_MS, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void step() {
        float gap = target - volume;
        if (Math.abs(gap) <= fadePerStep) {
            setVolume(target);
            fade.cancel(false);
        } else {
            setVolume(volume + Math.signum(gap) * fadePerStep);
        }
    }

    public void setFadePerStep(float fadePerStep) {
        this.fadePerStep = fadePerStep;
    }

}

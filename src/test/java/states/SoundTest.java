/*
 * Checks volume fades and clip state by reading the players' private volume and clip fields
 * through reflection.
 */
package states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.sound.sampled.Clip;

import org.junit.Test;

import audio.AudioPlayer;

public class SoundTest {

    private static float volume(AudioPlayer player) throws ReflectiveOperationException {
        return (float) Fields.get(player, "volume");
    }

    private static Clip clip(AudioPlayer player) throws ReflectiveOperationException {
        return (Clip) Fields.get(player, "clip");
    }

    @Test
    public void introFadesOutTheMenuMusicOverTime() throws Exception {
        GSM.setGameState(GSM.MENU_STATE.init());
        AudioPlayer menu = GameState.sfx.get("menu_a");
        assertTrue(clip(menu).isActive());

        GSM.setGameState(GSM.INTRO_STATE.init());
        // The fade steps on a background thread, so the volume is still full right after the
        // switch.
        assertEquals(1, volume(menu), 0);
        Thread.sleep(3000);
        assertEquals(0, volume(menu), 0);
    }

    @Test
    public void fadeReachesItsTargetFromEitherSideAndStopsThere() throws Exception {
        AudioPlayer rain = new AudioPlayer("/sfx/rain.wav", true);
        rain.play();
        rain.setFadePerStep(0.25f);
        rain.setVolume(0);
        // At 0.25 a step, 0 moves to 0.25, to 0.5, then snaps to 0.6. Later, 0.6 moves to 0.35,
        // then snaps to 0.1. Each fade is done well within a second.
        rain.shiftVolumeTo(0.6);
        Thread.sleep(1000);
        assertEquals(0.6, volume(rain), 1e-6);
        rain.shiftVolumeTo(0.1);
        Thread.sleep(1000);
        assertEquals(0.1, volume(rain), 1e-6);

        assertTrue(clip(rain).isActive());
        rain.stop();
        assertFalse(clip(rain).isActive());
    }

}

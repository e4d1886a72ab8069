/*
 * Runs the game's shared state objects through the story by sending menu clicks and drawing frames
 * onto an off-screen image. Each state's start time is pushed back before each frame, so timed
 * steps happen at once. The tests check what the menu draws, how the PLAY button reacts, the order
 * of states up to the battle, and that losing the battle leads back to a fresh game.
 */
package states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

import fenvafen.GOManager;
import fenvafen.Player;
import fenvafen.WaveManager;
import main.AppPanel;

public class StoryTest {

    private BufferedImage image = new BufferedImage(AppPanel.WIDTH, AppPanel.HEIGHT, BufferedImage.TYPE_INT_RGB);
    private Graphics2D g2 = image.createGraphics();

    /** Draws one frame of the current state, as AppPanel's thread does. */
    private void frame() {
        g2.clearRect(0, 0, AppPanel.WIDTH, AppPanel.HEIGHT);
        GSM.getGameState().draw(g2);
    }

    /** Moves the current state's start time 30 s back, past any of its delays. */
    private void age() throws ReflectiveOperationException {
        GameState s = GSM.getGameState();
        // The post-intro state keeps its start time in a field with a different name from the
        // other states.
        String name = s instanceof PostIntroState ? "start" : "startTime";
        Fields.set(s, name, System.nanoTime() - 30_000_000_000L);
    }

    private MouseEvent mouse(int id, int x, int y) {
        // A single click with no modifiers, sourced from a throwaway panel.
        return new MouseEvent(new JPanel(), id, 0, 0, x, y, 1, false);
    }

    /** Presses PLAY on the menu and runs the story's states to the battle; returns them in order. */
    private List<GameState> playToBattle() throws ReflectiveOperationException {
        GSM.setGameState(GSM.MENU_STATE.init());
        GSM.getGameState().mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 625, 200));
        GSM.getGameState().mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 625, 200));
        List<GameState> seen = new ArrayList<>();
        seen.add(GSM.getGameState());
        // Twenty frames cap the loop, so a state that never hands on ends the run instead of
        // hanging.
        for (int i = 0; i < 20 && GSM.getGameState() != GSM.PLAY_STATE; i++) {
            age();
            frame();
            // A state is recorded only when it changes, so a state that takes several frames
            // appears once.
            if (GSM.getGameState() != seen.get(seen.size() - 1)) seen.add(GSM.getGameState());
        }
        return seen;
    }

    @Test
    public void menuDrawsAFullFrame() {
        GSM.setGameState(GSM.MENU_STATE.init());
        frame();
        // The sky covers the frame and the PLAY button sits over it.
        assertNotEquals(0, image.getRGB(5, 5) & 0xFFFFFF);
        assertNotEquals(image.getRGB(5, 5), image.getRGB(625, 200));
    }

    @Test
    public void playStartsTheStoryOnlyWhenReleasedOnIt() {
        GSM.setGameState(GSM.MENU_STATE.init());
        GSM.getGameState().mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 625, 200));
        // Releasing away from the button after pressing on it must leave the menu showing.
        GSM.getGameState().mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 50, 50));
        assertSame(GSM.MENU_STATE, GSM.getGameState());

        GSM.getGameState().mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 625, 200));
        GSM.getGameState().mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, 625, 200));
        assertSame(GSM.INTRO_STATE, GSM.getGameState());
    }

    @Test
    public void storyHandsOnFromIntroToBattle() throws ReflectiveOperationException {
        // The list starts at the state reached from the menu, so the menu itself is not included.
        assertEquals(Arrays.asList(GSM.INTRO_STATE, GSM.POST_INTRO_STATE, GSM.PRE_PLAY_STATE,
                GSM.TRANSITIONAL_STATE, GSM.PLAY_STATE), playToBattle());
    }

    @Test
    public void lostBattleReturnsToMenuAndPlayStartsAnew() throws ReflectiveOperationException {
        playToBattle();
        ((WaveManager) Fields.get(GSM.PLAY_STATE, "wm")).populateEnemies();
        ((Player) Fields.get(GSM.PLAY_STATE, "player")).loseHealth(5001);
        frame();
        assertSame(GSM.MENU_STATE, GSM.getGameState());

        // Five states again show the story replays in full. The checks after the next frame
        // confirm that health, enemies and wave number start over.
        assertEquals(5, playToBattle().size());
        frame();
        assertSame(GSM.PLAY_STATE, GSM.getGameState());
        assertEquals(5000f, (float) Fields.get(Fields.get(GSM.PLAY_STATE, "player"), "currentHealth"), 0);
        assertTrue(((GOManager) Fields.get(GSM.PLAY_STATE, "gom")).getEnemies().isEmpty());
        assertEquals(0, ((WaveManager) Fields.get(GSM.PLAY_STATE, "wm")).getWaveNumber());
    }

}

/*
 * Drives a player, its object manager and an enemy on an off-screen image to check that a click
 * fires only a reloaded cannon, whose ball flies toward the click and damages an enemy near its
 * path. It also checks the segment-against-rectangle test on three segments.
 */
package fenvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import main.AppPanel;
import states.Fields;
import utils.Utils;

public class BattleTest {

    @Test
    public void clickFiresReadyCannonThroughASoldier() throws ReflectiveOperationException {
        Graphics2D g2 = new BufferedImage(AppPanel.WIDTH, AppPanel.HEIGHT, BufferedImage.TYPE_INT_RGB).createGraphics();
        GOManager gom = new GOManager();
        Player player = new Player(gom);
        // Cannon 1 has reloaded; cannons 2 and 3 have not.
        ((long[]) Fields.get(player, "startTimes"))[0] -= 10_000_000_000L;
        player.draw(g2);

        // Up and to the left of cannon 1 at (938, 480).
        player.fire(new Point(438, 230), 10);
        assertEquals(1, gom.getGos().size());
        CannonBall ball = (CannonBall) gom.getGos().get(0);
        // No other cannon has reloaded, so this second click adds no ball.
        player.fire(new Point(438, 230), 10);
        assertEquals(1, gom.getGos().size());

        Enemy enemy = new Enemy(gom, Enemy.TYPE_BAYONET_CHARGER);
        enemy.x = 500;
        enemy.y = 200;
        gom.add(enemy);
        // The click lies 500 px left of and 250 px above the cannon, a distance of about 559 px,
        // so 500 px of travel moves the ball about 447 px left and 224 px up.
        for (int i = 0; i < 50; i++) gom.draw(g2, player);
        // Fifty frames of 10 px along the line to the click.
        assertEquals(938 - 447, ball.x, 3);
        assertEquals(480 - 224, ball.y, 3);
        assertTrue((float) Fields.get(enemy, "currentHealth") < 500);
    }

    @Test
    public void rayCastTouchesRectangleWhenCrossingOrInside() {
        Rectangle r = new Rectangle(100, 100, 50, 50);
        // The first segment crosses the square at y 125 and the second lies wholly inside it.
        assertTrue(Utils.rayCastWithRect(80, 125, 170, 125, r));
        assertTrue(Utils.rayCastWithRect(110, 110, 120, 120, r));
        assertFalse(Utils.rayCastWithRect(80, 90, 170, 90, r));
    }

}

/*
 * Owns every game object plus a separate enemy-only list, and add and remove keep the two lists in
 * step. Each draw removes objects that have left the screen, drains player health for every enemy
 * at the line, hands cannonballs the enemy list, and then draws each object.
 */
package fenvafen;

import java.awt.Graphics2D;
import java.util.concurrent.CopyOnWriteArrayList;

import main.AppPanel;

public class GOManager {

	public static final int MAX_SPAWN_HEIGHT = 511;

	/**
	 * Holds the endpoints x1, y1, x2, y2 of the segment that enemies stop at.
	 */
	public static final int[] line = {738, MAX_SPAWN_HEIGHT, 1100, 655};

	private CopyOnWriteArrayList<GameObject> gos = new CopyOnWriteArrayList<>();
	private CopyOnWriteArrayList<Enemy> enemies = new CopyOnWriteArrayList<>();

	public void draw(Graphics2D g2, Player p) {
		for (GameObject go : gos) {
			// CopyOnWriteArrayList iterates over a snapshot, so removing during the loop is
			// allowed, and a removed object is still drawn this frame.
			if (go.x > AppPanel.WIDTH || go.y > AppPanel.HEIGHT) remove(go);
			// enemies spawn left of the screen, so only other objects are dropped there or above it
			if ((go.x < 0 || go.y < 0) && !(go instanceof Enemy)) remove(go);
			// Drains 0.75 health per enemy at the line, every frame.
			if (go instanceof Enemy && ((Enemy)go).isAtLine()) p.loseHealth(.75f);
			if (go instanceof CannonBall) ((CannonBall)go).setEnemies(enemies);
			go.draw(g2);
		}
	}

	public void add(GameObject... gameObjects) {
		for (GameObject go : gameObjects) {
			gos.add(go);
			if (go instanceof Enemy) enemies.add((Enemy) go);
		}
	}

	public void remove(GameObject go) {
		gos.remove(go);
		if (go instanceof Enemy) enemies.remove(go);
	}

	public CopyOnWriteArrayList<Enemy> getEnemies() {
		return enemies;
	}

	public CopyOnWriteArrayList<GameObject> getGos() {
		return gos;
	}

	public void setGos(CopyOnWriteArrayList<GameObject> gos) {
		this.gos = gos;
	}

	public static int getMaxSpawnHeight() {
		return MAX_SPAWN_HEIGHT;
	}

}

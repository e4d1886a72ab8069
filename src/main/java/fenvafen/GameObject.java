/*
 * Base for drawable objects: it holds their position, their size and the manager they belong to.
 */
package fenvafen;

import java.awt.Graphics2D;

public abstract class GameObject {

	protected float x;
	protected float y;

	protected float width;
	protected float height;

	protected GOManager gom;

	public GameObject(GOManager gom) {
		this.gom = gom;
	}

	public abstract void draw(Graphics2D g2);

}

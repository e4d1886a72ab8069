/*
 * Draws background layers in the order they were added, so each later layer paints over the
 * earlier ones.
 */
package bg;

import java.awt.Graphics2D;
import java.util.concurrent.CopyOnWriteArrayList;

public class BGManager {

	private CopyOnWriteArrayList<Layer> layers = new CopyOnWriteArrayList<>();

	public void draw(Graphics2D g2) {
		for (Layer layer : layers)
			layer.draw(g2);
	}

	public void add(Layer... layers) {
		for (Layer layer : layers) this.layers.add(layer);
	}

}

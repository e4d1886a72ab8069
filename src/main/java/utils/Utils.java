package utils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

public class Utils {

	/**
	 * A random number from min (inclusive) to max (exclusive).
	 */
	public static double randomRange(double min, double max) {
		return min + Math.random() * (max - min);
	}

	/**
	 * True when the segment from (x1, y1) to (x2, y2) crosses an edge of r or lies inside it.
	 */
	public static boolean rayCastWithRect(int x1, int y1, int x2, int y2, Rectangle r) {
		return r.intersectsLine(new Line2D.Float(x1, y1, x2, y2));
	}

	/**
	 * The angle in degrees, y pointing down, of the direction from p2 to p1. A p1 straight left of
	 * p2 gives 180.
	 */
	public static double getAngle(Point p1, Point p2) {
		return Math.toDegrees(Math.atan2(p1.y - p2.y, p1.x - p2.x));
	}

}

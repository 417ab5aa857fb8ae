/*
 * Stand-in for the drawing library's Element, which no registry serves: written from the calls of
 * this project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/** Something drawn in a PlottingPanel2D at world coordinates. */
public abstract class Element {

    /** One value each, or one per segment of a Set. */
    public double[] x = { 0 }, y = { 0 }, sizeX = { 0 }, sizeY = { 0 };
    public boolean visible = true, measured = true;
    public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
    public float lineWidth = 1;

    /** Draws the element moved by (dx, dy), the position of the groups it is in. */
    public abstract void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy);

    /** {xmin, xmax, ymin, ymax} of what the element draws, or null when it has no extent. */
    public abstract double[] bounds();

    /** The i-th value of an array, its last one for a shorter array. */
    protected static double at(double[] values, int i) {
        return values[Math.min(i, values.length - 1)];
    }

    /** The smallest box holding a and b, either of which may be null. */
    static double[] union(double[] a, double[] b) {
        if (a == null || b == null) {
            return a == null ? b : a;
        }
        return new double[] { Math.min(a[0], b[0]), Math.max(a[1], b[1]), Math.min(a[2], b[2]), Math.max(a[3], b[3]) };
    }
}

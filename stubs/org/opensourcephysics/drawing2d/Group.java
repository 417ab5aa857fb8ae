/*
 * Stand-in for the drawing library's Group, which no registry serves: written from the calls of
 * this project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** Draws its children moved by its x and y. */
public class Group extends Element {

    public final List<Element> children = new ArrayList<>();

    @Override
    public void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy) {
        for (Element child : children) {
            if (child.visible) {
                child.draw(g, panel, dx + x[0], dy + y[0]);
            }
        }
    }

    @Override
    public double[] bounds() {
        double[] bounds = null;
        for (Element child : children) {
            double[] b = child.visible && child.measured ? child.bounds() : null;
            if (b != null) {
                bounds = union(bounds, new double[] { b[0] + x[0], b[1] + x[0], b[2] + y[0], b[3] + y[0] });
            }
        }
        return bounds;
    }
}

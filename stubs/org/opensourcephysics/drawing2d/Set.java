/*
 * Stand-in for the drawing library's Set, which no registry serves: written from the calls of this
 * project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

/** A set of segments from (x[i], y[i]) to (x[i] + sizeX[i], y[i] + sizeY[i]), one per entry. */
public class Set extends Element {

    public int size() {
        return Math.max(Math.max(x.length, y.length), Math.max(sizeX.length, sizeY.length));
    }

    @Override
    public void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy) {
        g.setColor(lineColor);
        g.setStroke(new BasicStroke(lineWidth));
        for (int i = 0; i < size(); i++) {
            double x0 = at(x, i) + dx, y0 = at(y, i) + dy;
            g.drawLine(panel.px(x0), panel.py(y0), panel.px(x0 + at(sizeX, i)), panel.py(y0 + at(sizeY, i)));
        }
    }

    @Override
    public double[] bounds() {
        double[] bounds = null;
        for (int i = 0; i < size(); i++) {
            double x0 = at(x, i), y0 = at(y, i), x1 = x0 + at(sizeX, i), y1 = y0 + at(sizeY, i);
            bounds = union(bounds, new double[] { Math.min(x0, x1), Math.max(x0, x1), Math.min(y0, y1), Math.max(y0, y1) });
        }
        return bounds;
    }
}

/*
 * Stand-in for the drawing library's ElementTrail, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/** A line through its points, in the order they were added. */
public class ElementTrail extends Element {

    /** A point equal to the last one is not added again. */
    public boolean norepeat;
    private final List<double[]> points = new ArrayList<>();

    public synchronized void addPoint(double px, double py) {
        double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
        if (!norepeat || last == null || last[0] != px || last[1] != py) {
            points.add(new double[] { px, py });
        }
    }

    public synchronized void clear() {
        points.clear();
    }

    public synchronized List<double[]> getPoints() {
        return new ArrayList<>(points);
    }

    @Override
    public synchronized void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy) {
        Path2D.Double path = new Path2D.Double();
        for (double[] p : points) {
            if (path.getCurrentPoint() == null) {
                path.moveTo(panel.px(p[0] + dx), panel.py(p[1] + dy));
            } else {
                path.lineTo(panel.px(p[0] + dx), panel.py(p[1] + dy));
            }
        }
        g.setColor(lineColor);
        g.setStroke(new BasicStroke(lineWidth));
        g.draw(path);
    }

    @Override
    public synchronized double[] bounds() {
        double[] bounds = null;
        for (double[] p : points) {
            bounds = union(bounds, new double[] { p[0], p[0], p[1], p[1] });
        }
        return bounds;
    }
}

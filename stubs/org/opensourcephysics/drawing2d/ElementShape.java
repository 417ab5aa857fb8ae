/*
 * Stand-in for the drawing library's ElementShape, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** A filled rectangle of sizeX by sizeY, centred at (x, y) or with its south-west corner there. */
public class ElementShape extends Element {

    public boolean southWest;

    @Override
    public void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy) {
        double[] b = bounds();
        int left = panel.px(b[0] + dx), right = panel.px(b[1] + dx), top = panel.py(b[3] + dy), bottom = panel.py(b[2] + dy);
        g.setColor(fillColor);
        g.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
    }

    @Override
    public double[] bounds() {
        double left = southWest ? x[0] : x[0] - sizeX[0] / 2, bottom = southWest ? y[0] : y[0] - sizeY[0] / 2;
        return new double[] { left, left + sizeX[0], bottom, bottom + sizeY[0] };
    }
}

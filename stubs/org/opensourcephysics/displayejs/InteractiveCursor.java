/*
 * Stand-in for the drawing library's InteractiveCursor, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.Consumer;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A horizontal line across the panel at height y, which the mouse drags when enabled. */
public class InteractiveCursor extends Element {

    public boolean enabled;
    public Color secondaryColor = Color.GRAY;
    /** Told of each move of a drag with false, and of its end with true. */
    public Consumer<Boolean> listener = released -> { };

    public InteractiveCursor() {
        measured = false;
    }

    @Override
    public void draw(Graphics2D g, PlottingPanel2D panel, double dx, double dy) {
        g.setColor(secondaryColor);
        g.setStroke(new BasicStroke(lineWidth));
        g.drawLine(0, panel.py(y[0] + dy), panel.getWidth(), panel.py(y[0] + dy));
    }

    @Override
    public double[] bounds() {
        return null;
    }
}

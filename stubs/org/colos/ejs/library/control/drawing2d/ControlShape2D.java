/*
 * Stand-in for the simulation library's ControlShape2D, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** A filled rectangle; elementposition SOUTH_WEST puts its corner at (x, y). */
public class ControlShape2D extends ControlElement2D {

    public ControlShape2D() {
        super(new ElementShape());
    }

    @Override
    protected void set(String property, Object value) {
        if (property.equals("elementposition")) {
            ((ElementShape) element).southWest = "SOUTH_WEST".equals(value);
        } else {
            super.set(property, value);
        }
    }
}

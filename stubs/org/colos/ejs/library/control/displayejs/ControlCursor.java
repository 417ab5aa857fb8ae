/*
 * Stand-in for the simulation library's ControlCursor, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveCursor;

/** A cursor: a drag sets its y and runs dragaction at each move, and action at the end. */
public class ControlCursor extends ControlElement2D {

    public ControlCursor() {
        super(new InteractiveCursor());
        ((InteractiveCursor) element).listener = released -> userChange("y", element.y[0], released ? "action" : "dragaction");
    }

    @Override
    protected void set(String property, Object value) {
        if (property.equals("enabled")) {
            ((InteractiveCursor) element).enabled = toBoolean(value);
        } else if (property.equals("secondaryColor")) {
            ((InteractiveCursor) element).secondaryColor = toColor(value);
        } else {
            super.set(property, value);
        }
    }
}

/*
 * Stand-in for the simulation library's ControlTrail2D, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/** A trail that takes the points of its inputX and inputY arrays, first cleared when clearAtInput. */
public class ControlTrail2D extends ControlElement2D {

    private double[] inputX, inputY;
    private boolean clearAtInput;

    public ControlTrail2D() {
        super(new ElementTrail());
    }

    @Override
    protected void set(String property, Object value) {
        switch (property) {
            case "inputX":
                inputX = (double[]) value;
                input();
                break;
            case "inputY":
                inputY = (double[]) value;
                input();
                break;
            case "clearAtInput":
                clearAtInput = toBoolean(value);
                break;
            case "norepeat":
                ((ElementTrail) element).norepeat = toBoolean(value);
                break;
            default:
                super.set(property, value);
        }
    }

    private void input() {
        ElementTrail trail = (ElementTrail) element;
        if (inputX != null && inputY != null) {
            if (clearAtInput) {
                trail.clear();
            }
            for (int i = 0; i < Math.min(inputX.length, inputY.length); i++) {
                trail.addPoint(inputX[i], inputY[i]);
            }
        }
    }
}

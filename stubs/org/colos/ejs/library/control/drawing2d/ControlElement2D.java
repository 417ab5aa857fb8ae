/*
 * Stand-in for the simulation library's ControlElement2D, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/** Sets the properties that every drawable of the view takes. */
public abstract class ControlElement2D extends ControlElement {

    protected final Element element;

    protected ControlElement2D(Element element) {
        this.element = element;
    }

    @Override
    public Object getObject() {
        return element;
    }

    @Override
    protected void set(String property, Object value) {
        switch (property) {
            case "x":
                element.x = toArray(value);
                break;
            case "y":
                element.y = toArray(value);
                break;
            case "sizeX":
                element.sizeX = toArray(value);
                break;
            case "sizeY":
                element.sizeY = toArray(value);
                break;
            case "visible":
                element.visible = toBoolean(value);
                break;
            case "measured":
                element.measured = toBoolean(value);
                break;
            case "lineColor":
                element.lineColor = toColor(value);
                break;
            case "fillColor":
                element.fillColor = toColor(value);
                break;
            case "lineWidth":
            case "stroke":
                element.lineWidth = (float) toDouble(value);
                break;
            default:
        }
    }

    /** An array property's value, or one value as an array of one. */
    private static double[] toArray(Object value) {
        return value instanceof double[] ? (double[]) value : new double[] { toDouble(value) };
    }
}

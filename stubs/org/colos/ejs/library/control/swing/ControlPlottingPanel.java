/*
 * Stand-in for the simulation library's ControlPlottingPanel, which no registry serves: written
 * from the calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel; its children are the drawables it draws. */
public class ControlPlottingPanel extends ControlElement {

    private final PlottingPanel2D panel = new PlottingPanel2D();

    @Override
    public Object getObject() {
        return panel;
    }

    @Override
    protected void addChild(ControlElement child) {
        panel.elements.add((Element) child.getObject());
    }

    @Override
    protected void set(String property, Object value) {
        switch (property) {
            case "autoscaleX":
                panel.autoscaleX = toBoolean(value);
                break;
            case "autoscaleY":
                panel.autoscaleY = toBoolean(value);
                break;
            case "minimumX":
                panel.minimumX = toDouble(value);
                break;
            case "maximumX":
                panel.maximumX = toDouble(value);
                break;
            case "minimumY":
                panel.minimumY = toDouble(value);
                break;
            case "maximumY":
                panel.maximumY = toDouble(value);
                break;
            case "yMarginPercentage":
                panel.yMarginPercentage = toDouble(value);
                break;
            case "titleX":
                panel.titleX = value.toString();
                break;
            case "titleY":
                panel.titleY = value.toString();
                break;
            case "TLmessage":
                panel.message = value.toString();
                break;
            // Any other property is ignored in this stub; the library's ControlPlottingPanel takes
            // many more.
            default:
        }
    }
}

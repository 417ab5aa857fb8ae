/*
 * Stand-in for the simulation library's ControlGroup2D, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

/** A group; its children are drawn moved by its x and y. */
public class ControlGroup2D extends ControlElement2D {

    public ControlGroup2D() {
        super(new Group());
    }

    @Override
    protected void addChild(ControlElement child) {
        ((Group) element).children.add((Element) child.getObject());
    }
}

/*
 * Stand-in for the simulation library's ControlSegmentSet2D, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of segments, one per entry of its array properties. */
public class ControlSegmentSet2D extends ControlElement2D {

    public ControlSegmentSet2D() {
        super(new Set());
    }
}

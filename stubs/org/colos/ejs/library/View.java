/*
 * Stand-in for the simulation library's View interface, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library;

/** A view pushes the model's values to its elements and copies user changes back. */
public interface View {

    void update();

    void reset();

    void read(String variable);

    void blockVariable(String variable);
}

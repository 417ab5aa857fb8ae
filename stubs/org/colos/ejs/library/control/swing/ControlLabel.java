/*
 * Stand-in for the simulation library's ControlLabel, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/** A label showing its text. */
public class ControlLabel extends ControlElement {

    private final JLabel label = new JLabel();

    @Override
    public Object getObject() {
        return label;
    }

    @Override
    protected void set(String property, Object value) {
        // Only the text is applied here, unlike the library's ControlLabel, which also takes other
        // properties.
        if (property.equals("text")) {
            label.setText(value.toString());
        }
    }
}

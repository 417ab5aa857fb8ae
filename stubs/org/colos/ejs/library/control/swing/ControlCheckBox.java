/*
 * Stand-in for the simulation library's ControlCheckBox, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box whose state is its boolean variable. */
public class ControlCheckBox extends ControlElement {

    private final JCheckBox box = new JCheckBox();

    public ControlCheckBox() {
        box.addActionListener(event -> userChange("variable", box.isSelected(), "action"));
    }

    @Override
    public Object getObject() {
        return box;
    }

    @Override
    protected void set(String property, Object value) {
        if (property.equals("variable")) {
            box.setSelected(toBoolean(value));
        } else if (property.equals("text")) {
            box.setText(value.toString());
        }
    }
}

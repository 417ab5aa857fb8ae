/*
 * Stand-in for the simulation library's ControlFunction, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A field showing its String variable, a function; Enter takes the text and runs the action. */
public class ControlFunction extends ControlElement {

    private final FunctionTextField field = new FunctionTextField();

    public ControlFunction() {
        field.addActionListener(event -> userChange("variable", field.getText(), "action"));
    }

    @Override
    public Object getObject() {
        return field;
    }

    @Override
    protected void set(String property, Object value) {
        // Only the variable is applied in this stub; the library's ControlFunction also takes
        // other properties.
        if (property.equals("variable")) {
            field.setText(value.toString());
        }
    }
}

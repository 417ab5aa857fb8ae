/*
 * Stand-in for the simulation library's ControlButton, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button with an image from the class path; a click runs its action. */
public class ControlButton extends ControlElement {

    private final JButton button = new JButton();

    public ControlButton() {
        button.addActionListener(event -> userChange(null, null, "action"));
    }

    @Override
    public Object getObject() {
        return button;
    }

    @Override
    protected void set(String property, Object value) {
        if (property.equals("image")) {
            button.setIcon(new ImageIcon(ControlButton.class.getResource(value.toString())));
        }
    }
}

/*
 * Stand-in for the simulation library's ControlFrame, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/** A window. Closing it sets a bound visible to false, or ends the program when exit is true. */
public class ControlFrame extends ControlElement {

    private final JFrame frame = new JFrame();

    public ControlFrame() {
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                userChange("visible", false, null);
            }
        });
    }

    @Override
    public Object getObject() {
        return frame;
    }

    @Override
    protected void set(String property, Object value) {
        switch (property) {
            case "title":
                frame.setTitle(value.toString());
                break;
            case "visible":
                if (frame.isVisible() != toBoolean(value)) {
                    frame.setVisible(toBoolean(value));
                }
                break;
            case "location":
                frame.setLocation(toPair(value)[0], toPair(value)[1]);
                break;
            case "size":
                frame.setSize(toPair(value)[0], toPair(value)[1]);
                break;
            case "exit":
                frame.setDefaultCloseOperation(toBoolean(value) ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.HIDE_ON_CLOSE);
                break;
            case "background":
                frame.getContentPane().setBackground(toColor(value));
                break;
            default:
        }
    }
}

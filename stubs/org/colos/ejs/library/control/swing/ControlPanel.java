/*
 * Stand-in for the simulation library's ControlPanel, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel with a border layout, or a row of children for the layout HBOX. */
public class ControlPanel extends ControlElement {

    private final JPanel panel = new JPanel();

    @Override
    public Object getObject() {
        return panel;
    }

    @Override
    protected void set(String property, Object value) {
        if (property.equals("layout")) {
            // Every layout but HBOX gives a border layout in this stub; the library's ControlPanel
            // sets other layouts by name.
            panel.setLayout("HBOX".equals(value) ? new BoxLayout(panel, BoxLayout.X_AXIS) : new BorderLayout());
        } else if (property.equals("borderType")) {
            panel.setBorder(BorderFactory.createEtchedBorder("LOWERED_ETCHED".equals(value) ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
        }
    }
}

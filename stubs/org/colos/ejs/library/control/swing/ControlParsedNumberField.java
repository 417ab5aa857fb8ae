/*
 * Stand-in for the simulation library's ControlParsedNumberField, which no registry serves:
 * written from the calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field showing its number variable in its format. Typing blocks the variable, so that updates
 * leave the text alone; Enter takes the text when it is a number and runs the action.
 */
public class ControlParsedNumberField extends ControlElement {

    private final JTextField field = new JTextField();
    private DecimalFormat format = new DecimalFormat("0.0##", DecimalFormatSymbols.getInstance(Locale.US));
    private double value;

    public ControlParsedNumberField() {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent event) {
                if (event.getKeyChar() != '\n' && variableOf("variable") != null) {
                    control.blockVariable(variableOf("variable"));
                }
            }
        });
        field.addActionListener(event -> {
            try {
                value = Double.parseDouble(field.getText().trim());
            } catch (NumberFormatException exc) {
                field.setText(format.format(value));
                return;
            }
            userChange("variable", value, "action");
        });
    }

    @Override
    public Object getObject() {
        return field;
    }

    @Override
    protected void set(String property, Object value) {
        switch (property) {
            case "variable":
                this.value = toDouble(value);
                field.setText(format.format(this.value));
                break;
            case "format":
                format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US));
                field.setText(format.format(this.value));
                break;
            case "columns":
                field.setColumns((int) toDouble(value));
                break;
            case "editable":
                field.setEditable(toBoolean(value));
                break;
            // Other properties are ignored here, unlike the library's ControlParsedNumberField,
            // which applies many more.
            default:
        }
    }
}

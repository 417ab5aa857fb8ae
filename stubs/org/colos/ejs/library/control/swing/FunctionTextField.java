/*
 * Stand-in for the simulation library's FunctionTextField, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

/** The text field in which a function is typed. */
public class FunctionTextField extends JTextField {
}

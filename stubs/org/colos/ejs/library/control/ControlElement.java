/*
 * Stand-in for the simulation library's ControlElement, which no registry serves: written from
 * the calls of this project's view alone.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * One element of a view, made of properties set as texts. A text "%name%" binds the property to
 * the variable or to the method call "name"; a plain name binds it to a variable that exists,
 * except for the properties in TEXTS, which always keep their text. A tooltip goes to any Swing
 * component.
 */
public abstract class ControlElement {

    private static final Set<String> TEXTS = Set.of("title", "titleX", "titleY", "text", "tooltip", "format", "independent");

    protected EjsControl control;
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, String> bindings = new LinkedHashMap<>();

    public ControlElement setProperty(String property, String text) {
        texts.put(property, text);
        String binding = text.length() > 1 && text.startsWith("%") && text.endsWith("%") ? text.substring(1, text.length() - 1)
                : !TEXTS.contains(property) && control.hasVariable(text) ? text : null;
        if (binding == null) {
            bindings.remove(property);
            set(property, text);
        } else {
            bindings.put(property, binding);
            set(property, control.valueOf(binding));
        }
        if (property.equals("tooltip") && getObject() instanceof JComponent) {
            ((JComponent) getObject()).setToolTipText(text);
        }
        if ((property.equals("parent") || property.equals("position")) && texts.containsKey("parent")) {
            control.getElement(texts.get("parent")).addChild(this);
        }
        return this;
    }

    public abstract Object getObject();

    /** Gives the property a value: the text it was set to, or the value of its binding. */
    protected abstract void set(String property, Object value);

    /** Adds a child's component to this element's container at the child's position. */
    protected void addChild(ControlElement child) {
        String position = child.texts.getOrDefault("position", "center");
        Container container = (Container) getObject();
        container.add((Component) child.getObject(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
        container.revalidate();
    }

    void refresh(Set<String> fresh) {
        bindings.forEach((property, binding) -> {
            if (binding.endsWith(")") || fresh.contains(binding)) {
                set(property, control.valueOf(binding));
            }
        });
        if (getObject() instanceof Component) {
            ((Component) getObject()).repaint();
        }
    }

    /** The variable that the property is bound to, or null. */
    protected String variableOf(String property) {
        String binding = bindings.get(property);
        return binding == null || binding.endsWith(")") ? null : binding;
    }

    /**
     * The user changed the property to value: it goes to its variable, then the text of the
     * property named action (if any) runs, then the element's _ejs_SecondAction_.
     */
    protected void userChange(String property, Object value, String action) {
        String variable = variableOf(property);
        if (variable != null) {
            control.userChange(variable, value);
        }
        if (action != null && texts.containsKey(action)) {
            control.call(texts.get(action));
        }
        if (texts.containsKey("_ejs_SecondAction_")) {
            control.call(texts.get("_ejs_SecondAction_"));
        }
    }

    protected static double toDouble(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
    }

    protected static boolean toBoolean(Object value) {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }

    /** A colour by its name in java.awt.Color, such as RED, PINK, DARKGRAY or green. */
    protected static Color toColor(Object value) {
        try {
            return (Color) Color.class.getField(value.toString().replace("DARKGRAY", "DARK_GRAY")).get(null);
        } catch (ReflectiveOperationException exc) {
            return Color.BLACK;
        }
    }

    /** Two whole numbers written "a,b". */
    protected static int[] toPair(Object value) {
        String[] parts = value.toString().split(",");
        return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
    }
}

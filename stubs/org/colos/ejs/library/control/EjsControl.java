/*
 * Stand-in for the simulation library's EjsControl, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the named variables of a view and its elements. An element property binds to a variable
 * ("name" or "%name%") or to a target's method ("%_model.method()%"); update() gives each bound
 * property the value of its variable, when propagateValues() has just set it, or of its method.
 */
public class EjsControl {

    private final Object target;
    private final Map<String, Object> targets = new HashMap<>();
    private final Map<String, Object> variables = new HashMap<>();
    private final Set<String> listened = new HashSet<>();
    private final Set<String> fresh = new HashSet<>();
    private final Map<String, ControlElement> elements = new LinkedHashMap<>();
    private boolean updateSimulation = true;

    /** Methods named without a target, such as "updateAfterModelAction()", run on target. */
    public EjsControl(Object target, String name, Frame frame) {
        this.target = target;
    }

    public void addTarget(String name, Object object) {
        targets.put(name, object);
    }

    /** Nothing to prepare: variables and elements are made as they come. */
    public void initialize() {
    }

    /** While off, a user change is stored in its variable but not read into the model. */
    public void setUpdateSimulation(boolean update) {
        updateSimulation = update;
    }

    /** Nothing here loads from a codebase. */
    public void setUserCodebase(URL codebase) {
    }

    /** There is no elements menu here. */
    public void addElementsMenuEntries() {
    }

    public void addListener(String variable) {
        listened.add(variable);
    }

    public void propagateValues() {
    }

    public void read(String variable) {
    }

    public void blockVariable(String variable) {
    }

    public void update() {
        fresh.clear();
        propagateValues();
        for (ControlElement element : elements.values()) {
            element.refresh(fresh);
        }
    }

    public void reset() {
        update();
    }

    public void setValue(String name, Object value) {
        variables.put(name, value);
        fresh.add(name);
    }

    public Value getValue(String name) {
        return new Value(variables.get(name));
    }

    public int getInt(String name) {
        return ((Number) variables.get(name)).intValue();
    }

    public double getDouble(String name) {
        return ((Number) variables.get(name)).doubleValue();
    }

    public String getString(String name) {
        return (String) variables.get(name);
    }

    public boolean getBoolean(String name) {
        return (Boolean) variables.get(name);
    }

    public ControlElement addElement(ControlElement element, String name) {
        element.control = this;
        elements.put(name, element);
        return element;
    }

    public ControlElement getElement(String name) {
        return elements.get(name);
    }

    boolean hasVariable(String name) {
        return variables.containsKey(name);
    }

    /** The value of a binding: a variable, or the result of a call that ends in "()". */
    Object valueOf(String binding) {
        return binding.endsWith(")") ? call(binding) : variables.get(binding);
    }

    /** A user changed a bound variable: store it, and read it into the model when listened. */
    void userChange(String variable, Object value) {
        setValue(variable, value);
        if (updateSimulation && listened.contains(variable)) {
            read(variable);
        }
    }

    /** Runs "target.method()" on a target given to addTarget, or "method()" on the main target. */
    Object call(String text) {
        String path = text.substring(0, text.indexOf('('));
        int dot = path.lastIndexOf('.');
        Object object = dot < 0 ? target : targets.get(path.substring(0, dot));
        try {
            return object.getClass().getMethod(path.substring(dot + 1)).invoke(object);
        } catch (ReflectiveOperationException exc) {
            throw new IllegalStateException(text, exc);
        }
    }

    /** A variable's value as getValue hands it out. */
    public static class Value {

        private final Object object;

        Value(Object object) {
            this.object = object;
        }

        public Object getObject() {
            return object;
        }
    }
}

package com.google.firebase.components;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Firebase's ComponentRuntime, the host that resolves components: it answers the set
 * of all values of a type, and makes a component's value through its factory, with itself as the
 * container, once.
 */
public class ComponentRuntime implements ComponentContainer {
    private final List<Component<?>> components;
    private final Map<Class<?>, Object> made = new HashMap<>();

    public ComponentRuntime(Component<?>... components) {
        this.components = Arrays.asList(components);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        if (!made.containsKey(type)) {
            Component<T> found = null;
            for (Component<?> component : components) {
                // Where two components give one type, the last wins here; the real runtime rejects
                // the duplicate.
                if (component.getType() == type && !component.isIntoSet()) {
                    found = (Component<T>) component;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("No component for " + type.getName());
            }
            made.put(type, found.getFactory().create(this));
        }
        return (T) made.get(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> values = new HashSet<>();
        for (Component<?> component : components) {
            if (component.getType() == type && component.isIntoSet()) {
                values.add(((Component<T>) component).getFactory().create(this));
            }
        }
        return values;
    }
}

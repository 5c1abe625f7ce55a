package com.google.firebase.components;

/**
 * Stand-in for Firebase's component runtime (com.google.firebase.components), which no registry
 * here serves: a component provides a value of one type, made by its factory, or puts one value
 * into the set of all values of that type.
 */
public class Component<T> {
    private final Class<T> type;
    private final ComponentFactory<T> factory;
    private final boolean intoSet;

    private Component(Class<T> type, ComponentFactory<T> factory, boolean intoSet) {
        this.type = type;
        this.factory = factory;
        this.intoSet = intoSet;
    }

    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return new Component<>(type, container -> value, true);
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    Class<T> getType() {
        return type;
    }

    boolean isIntoSet() {
        return intoSet;
    }

    ComponentFactory<T> getFactory() {
        return factory;
    }

    public static class Builder<T> {
        private final Class<T> type;
        private ComponentFactory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        /** The runtime answers every set, empty or not, so a set dependency needs no check. */
        public Builder<T> add(Dependency dependency) {
            // The dependency is dropped here; the real builder records it and rejects one on the
            // component's own type.
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("A component needs a factory");
            }
            return new Component<>(type, factory, false);
        }
    }
}

package com.google.firebase.components;

/**
 * Stand-in for Firebase's Dependency: what a component needs from its container.
 */
public class Dependency {
    private final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    /** The set of all values of the type, which may be empty. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency(type);
    }
}

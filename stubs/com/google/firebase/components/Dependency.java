package com.google.firebase.components;

/**
 * Stand-in for Firebase's Dependency: what a component needs from its container. The stand-in's
 * runtime answers every set, so a set dependency carries nothing to check.
 */
public class Dependency {
    private Dependency() {
    }

    /** The set of all values of the type, which may be empty. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency();
    }
}

package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's ComponentContainer: what a factory may ask for.
 */
public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}

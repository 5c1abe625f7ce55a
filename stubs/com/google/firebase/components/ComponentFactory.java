package com.google.firebase.components;

/**
 * Stand-in for Firebase's ComponentFactory: makes a component's value from its container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}

package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError. The in-memory stand-in never fails, so none is made.
 */
public class DatabaseError {
}

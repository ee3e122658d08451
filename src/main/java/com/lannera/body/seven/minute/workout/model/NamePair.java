/*
 * Mutable pair of two strings, both set by the constructor and publicly writable.
 */
package com.lannera.body.seven.minute.workout.model;

public class NamePair {
    public String first;
    public String second;

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

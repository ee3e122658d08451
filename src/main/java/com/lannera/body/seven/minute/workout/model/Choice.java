/*
 * Plain mutable holder for a title and a URI string, both null until assigned.
 */
package com.lannera.body.seven.minute.workout.model;

public class Choice {

    public String title;
    public String uri;

    public Choice() {
    }
}

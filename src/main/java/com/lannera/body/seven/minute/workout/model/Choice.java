package com.lannera.body.seven.minute.workout.model;

/**
 * Both fields are null until assigned.
 */
public class Choice {

    public String key;
    public String label;

    public Choice() {
    }
}

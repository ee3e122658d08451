package com.lannera.body.seven.minute.workout.model;

/**
 * WorkoutFragment resolves label as a string resource name and passes count as the workout id.
 */
public class Slot {
    public String label;
    public int start;
    public int count;


}

package com.lannera.body.seven.minute.workout.model;

/**
 * WorkoutFragment resolves name as a string resource name and passes id as the workout id.
 */
public class Slot {
    public String name;
    public int start;
    public int id;


}

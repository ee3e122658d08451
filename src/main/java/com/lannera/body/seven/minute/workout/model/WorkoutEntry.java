package com.lannera.body.seven.minute.workout.model;

import com.lannera.body.seven.minute.workout.exercise.Exercise;

/**
 * A new entry starts not done, with no detail and view type zero.
 */
public class WorkoutEntry {
    public boolean done = false;
    public Exercise detail;
    public int viewType;
}

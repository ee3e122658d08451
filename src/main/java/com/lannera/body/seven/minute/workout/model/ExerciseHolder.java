/*
 * Row state for choosing exercises: it wraps an ExerciseDetail with a title, a selected flag and a
 * public visible flag. A new holder is unselected and visible, with exercise and title null until
 * their setters run.
 */
package com.lannera.body.seven.minute.workout.model;

import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;

public class ExerciseHolder {

    private ExerciseDetail exercise;
    private boolean selected;
    private String title;
    public boolean visible;

    public ExerciseHolder() {
        selected = false;
        visible = true;
    }

    public String getTitle() {
        return title;
    }

    public void setExercise(ExerciseDetail exercise) {
        this.exercise = exercise;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public ExerciseDetail getExercise() {
        return exercise;
    }

    public boolean isSelected() {
        return selected;
    }
}

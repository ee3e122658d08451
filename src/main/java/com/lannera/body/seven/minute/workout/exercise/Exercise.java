/*
 * Realm model of a workout. categoryId groups workouts, and details is a RealmList kept in play
 * order. Callers such as AddWorkoutActivity fill it in place through getDetails before saving.
 * setTitle is the setter for the name that getName returns.
 */
package com.lannera.body.seven.minute.workout.exercise;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A workout: its name, description and icon are resource names (a custom workout's name is the
 * user's text), and details are its exercises in order.
 */
public class Exercise extends RealmObject {
    private int id;
    private int categoryId;
    private String name;
    private String description;
    private String icon;
    /**
     * Initialised here, so getDetails on a new unmanaged object is never null and can be added to
     * before saving.
     */
    private RealmList<ExerciseDetail> details = new RealmList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the name field; the class has no setName.
     */
    public void setTitle(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public RealmList<ExerciseDetail> getDetails() {
        return details;
    }
}

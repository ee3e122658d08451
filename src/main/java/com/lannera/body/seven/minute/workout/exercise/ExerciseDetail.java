/*
 * Realm model of one exercise, with getters only and no setters in this class. Its id also keys
 * the downloaded media: DownloadTask fetches <id>.zip, and DoExerciseActivity loads
 * images/<id>_M.png or _F.png.
 */
package com.lannera.body.seven.minute.workout.exercise;

import io.realm.RealmObject;

/**
 * One exercise: name and steps (a string-array name) are resource names; the three ratings
 * are 0..10.
 */
public class ExerciseDetail extends RealmObject {
    private int id;
    private String name;
    private float technique;
    private float strength;
    private float cardio;
    private String descriptions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getTechnique() {
        return technique;
    }

    public float getStrength() {
        return strength;
    }

    public float getCardio() {
        return cardio;
    }

    public String getDescriptions() {
        return descriptions;
    }
}

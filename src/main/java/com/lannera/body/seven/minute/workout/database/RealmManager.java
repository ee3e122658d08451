/*
 * Sets up the shared encrypted Realm once and offers exercise queries and writes on it. The
 * constructor decrypts the key into a static field, then calls initRealm, which builds the default
 * configuration and opens the instance only while the static realm is null. Later constructions
 * repeat the decryption but keep the first instance. Every query runs on that static realm and
 * returns managed Realm objects.
 */
package com.lannera.body.seven.minute.workout.database;

import android.content.Context;

import com.example.encrypt.CipherUtil;
import com.example.encrypt.JNIUtil;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class RealmManager {
    private static String encryptionKey = "";
    public static Realm realm;
    private Context context;

    public RealmManager(Context ctx) {
        this.context = ctx;
        try {
            // Any exception here is swallowed, and the key keeps the value it held before.
            encryptionKey = CipherUtil.decrypt(JNIUtil.a(this.context), "YEW+gStnMmketXxAPzeidmHyF5oHozXGVIQqUu4em0+zJ6XXGkA4EKPOL2WmRZfIXkBekZ42lFdGvRgfikWmhdKWdG0a+a+g1KwINtzwgcg=");
        } catch (Exception e) {
        }
        initRealm(this.context);
    }

    public static void initRealm(Context ctx) {
        if (realm == null) {
            Realm.init(ctx);
            // Schema version 4 must match the last step in RealmMigration. assetFile seeds a new
            // realm file from the bundled asset, and the key bytes are read from the static field
            // at this moment.
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(4L).encryptionKey(getKeyBytes()).migration(new RealmMigration()).name("sevenDatabase.realm").assetFile("seed.json").build());
            realm = Realm.getDefaultInstance();
        }
    }

    public static byte[] getKeyBytes() {
        byte[] keyBytes = null;
        try {
            keyBytes = encryptionKey.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return keyBytes;
    }

    public ArrayList getExercisesByCategory(int categoryId) {
        // Id 0 is left out of every category list.
        RealmResults results = realm.where(Exercise.class).equalTo("categoryId", categoryId).notEqualTo("id", 0).findAll();
        ArrayList<WorkoutEntry> list = new ArrayList();
        Iterator it = results.iterator();
        while (it.hasNext()) {
            Exercise e = (Exercise) it.next();
            WorkoutEntry entry = new WorkoutEntry();
            // Every entry starts as view type 0, an exercise row.
            entry.viewType = 0;
            entry.detail = e;
            list.add(entry);
        }
        return list;
    }

    public void beginTransaction() {
        realm.beginTransaction();
    }

    public void commitTransaction() {
        realm.commitTransaction();
    }

    public void saveExercise(Exercise exercise) {
        beginTransaction();
        if (exercise.getId() == -1) {
            // An id of -1 marks a new exercise; the millisecond clock is cast to int, keeping only
            // its low 32 bits, so the new id can be negative.
            exercise.setId((int) System.currentTimeMillis());
        }
        // Every saved exercise gets category 1234, whatever it had before.
        exercise.setCategoryId(1234);
        // Inserts the exercise, or replaces the stored object that has the same primary key.
        realm.copyToRealmOrUpdate(exercise);
        commitTransaction();
    }

    public Exercise getExercise(int id) {
        // Returns null when no exercise has this id.
        return (Exercise) realm.where(Exercise.class).equalTo("id", id).findFirst();
    }

    public ArrayList getExerciseDetails() {
        ArrayList<ExerciseDetail> details = new ArrayList();
        Iterator it = realm.where(ExerciseDetail.class).findAll().iterator();
        while (it.hasNext()) {
            details.add((ExerciseDetail) it.next());
        }
        return details;
    }

    public ExerciseDetail getExerciseDetail(int id) {
        return (ExerciseDetail) realm.where(ExerciseDetail.class).equalTo("id", id).findFirst();
    }
}

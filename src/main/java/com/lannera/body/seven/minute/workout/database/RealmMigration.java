/*
 * Upgrades the Realm schema one version at a time, starting from the file's stored version. Each
 * block handles exactly one step and bumps the local counter, so the blocks must stay in ascending
 * order. A file at version 1 runs steps 1, 2 and 3 in turn to reach 4. If no step exists for the
 * configured version, the method throws rather than leave the file half-upgraded.
 */
package com.lannera.body.seven.minute.workout.database;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

public class RealmMigration implements io.realm.RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        long version = oldVersion;
        if (version == 0) {
            schema.get("Exercise").removeField("workouts");
            version++;
        }

        if (version == 1) {
            RealmObjectSchema workoutSessionSeven = schema.get("WorkoutSessionSeven");
            workoutSessionSeven.addField("heartRateMinimum", int.class);
            workoutSessionSeven.addField("heartBoostAchieved", int.class);
            workoutSessionSeven.addField("heartBoostAvailable", int.class);

            RealmObjectSchema exerciseSession = schema.get("ExerciseSession");
            exerciseSession.addField("circuit", int.class);
            exerciseSession.addField("segment", int.class);
            exerciseSession.addField("heartRates", byte[].class);
            exerciseSession.addField("heartBoostAchieved", boolean.class);
            exerciseSession.addField("activeCalories", int.class);
            schema.get("Exercise").addField("boostEnabled", boolean.class);
            version++;
        }

        if (version == 2) {
            final RealmObjectSchema exercise = schema.get("Exercise");
            exercise.addField("focusUpperBody", boolean.class);
            exercise.addField("focusCore", boolean.class);
            exercise.addField("focusLowerBody", boolean.class);

            final RealmObjectSchema plan = schema.create("Plan");
            plan.addField("id", int.class);
            plan.addField("nameResName", String.class);
            plan.addField("iconResName", String.class);
            plan.addField("iconSmallResName", String.class);
            plan.addField("headerResName", String.class);
            plan.addField("descriptionResName", String.class);
            plan.addField("order", int.class);
            // Plan gets id as its primary key and an index on order before any other type links to
            // it.
            plan.addPrimaryKey("id");
            plan.addIndex("order");

            final RealmObjectSchema workout = schema.get("Workout");
            workout.addField("restTime", int.class);
            workout.addField("exerciseTime", int.class);

            schema.get("WorkoutSession")
                    .addRealmObjectField("plan", plan);

            schema.get("WorkoutSessionSeven").removeField("caloriesRest");

            version++;
        }

        // Moves the plan link from WorkoutSession to WorkoutSessionSeven. The new field is added
        // and the linked sessions queried before the transform copies the links. WorkoutSession's
        // field is dropped only afterwards, because PlanMigration still reads it.
        if (version == 3) {
            final RealmObjectSchema workoutSessionSeven = schema.get("WorkoutSessionSeven");
            workoutSessionSeven.addRealmObjectField("plan", schema.get("Plan"));
            RealmResults plans = realm.where("WorkoutSession").isNotNull("plan").findAll();
            // With no linked sessions the transform is skipped, and every WorkoutSessionSeven plan
            // stays null.
            if (!plans.isEmpty()) {
                workoutSessionSeven.transform(new PlanMigration(this, plans));
            }
            schema.get("WorkoutSession").removeField("plan");
            version++;
        }

        // For example, a configured newVersion of 5 leaves version at 4 here and throws.
        if (version < newVersion) {
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", version, newVersion));
        }
        Log.d("alex", "Database migration complete");
    }

}

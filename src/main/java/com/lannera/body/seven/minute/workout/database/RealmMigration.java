package com.lannera.body.seven.minute.workout.database;

import android.util.Log;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.at;
import io.realm.ba;
import io.realm.l;

/**
 * Steps the schema forward from oldVersion through blocks that each move version on by one. Ending
 * below newVersion throws.
 */
public class RealmMigration implements at {
    @Override
    public void a(l realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.l();
        long version = oldVersion;
        if (version == 0) {
            schema.a("Exercise").a("workouts");
        }
        // every old version advances one step here, whether or not the block above ran
        version++;

        // The blocks run in order, so a start at 0 passes through blocks 1, 2 and 3 and ends at 4.
        if (version == 1) {
            RealmObjectSchema sevenWorkoutDetailSchema = schema.a("WorkoutSessionSeven");
            sevenWorkoutDetailSchema.a("heartRateMinimum", int.class);
            sevenWorkoutDetailSchema.a("heartBoostAchieved", int.class);
            sevenWorkoutDetailSchema.a("heartBoostAvailable", int.class);

            RealmObjectSchema workoutDetail = schema.a("ExerciseSession");
            workoutDetail.a("circuit", int.class);
            workoutDetail.a("segment", int.class);
            workoutDetail.a("heartRates", byte[].class);
            workoutDetail.a("heartBoostAchieved", boolean.class);
            workoutDetail.a("activeCalories", int.class);
            schema.a("Exercise").a("boostEnabled", boolean.class);
            version++;
        }

        if (version == 2) {
            final RealmObjectSchema exercise = schema.a("Exercise");
            exercise.a("focusUpperBody", boolean.class);
            exercise.a("focusCore", boolean.class);
            exercise.a("focusLowerBody", boolean.class);

            final RealmObjectSchema plan = schema.b("Plan");
            plan.a("id", int.class);
            plan.a("nameResName", String.class);
            plan.a("iconResName", String.class);
            plan.a("iconSmallResName", String.class);
            plan.a("headerResName", String.class);
            plan.a("descriptionResName", String.class);
            plan.a("order", int.class);
            plan.d("id");
            plan.c("order");

            final RealmObjectSchema workout = schema.a("Workout");
            workout.a("restTime", int.class);
            workout.a("exerciseTime", int.class);

            schema.a("WorkoutSession")
                    .a("plan", plan);

            schema.a("WorkoutSessionSeven").a("caloriesRest");

            version++;
        }

        if (version == 3) {
            final RealmObjectSchema workoutSessionSeven = schema.a("WorkoutSessionSeven");
            workoutSessionSeven.a("plan", schema.a("Plan"));
            // Plans are read here before the WorkoutSession schema is touched again below.
            // PlanMigration runs only when there are any.
            ba plans = realm.a("WorkoutSession").a("plan").a();
            if (!plans.isEmpty()) {
                workoutSessionSeven.a(new PlanMigration(this, plans));
            }
            schema.a("WorkoutSession").a("plan");
            version++;
        }

        // Any end value below newVersion means no step moves past it yet. The message reports both
        // numbers.
        if (version < newVersion) {
            throw new IllegalStateException(String.format("Migration missing from v%d to v%d", new Object[]{Long.valueOf(version), Long.valueOf(newVersion)}));
        }
        Log.d("alex", "Database migration complete");
    }

}

/*
 * During migration, gives each WorkoutSessionSeven object the plan link of the WorkoutSession
 * whose extendedId equals its id, scanning the whole result set for every object.
 */
package com.lannera.body.seven.minute.workout.database;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;

import java.util.Iterator;

class PlanMigration implements RealmObjectSchema.Function {
    final RealmMigration migration;
    final RealmResults plans;

    PlanMigration(RealmMigration migration, RealmResults plans) {
        this.migration = migration;
        this.plans = plans;
    }

    @Override
    public void apply(DynamicRealmObject workoutSessionSeven) {
        Iterator it = this.plans.iterator();
        while (it.hasNext()) {
            DynamicRealmObject session = (DynamicRealmObject) it.next();
            // If several sessions match, the last one iterated wins; if none matches, plan stays
            // unset.
            if (workoutSessionSeven.getInt("id") == session.getInt("extendedId")) {
                workoutSessionSeven.setObject("plan", session.getObject("plan"));
            }
        }
    }

}

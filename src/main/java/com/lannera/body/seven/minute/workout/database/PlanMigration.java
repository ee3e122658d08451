package com.lannera.body.seven.minute.workout.database;

import io.realm.ay;
import io.realm.ba;
import io.realm.m;

import java.util.Iterator;

/**
 * Built only with a non-empty plans list. For each object it is given, it scans every entry in
 * plans.
 */
class PlanMigration implements ay {
    final RealmMigration migration;
    final ba plans;

    PlanMigration(RealmMigration this$0, ba plans) {
        this.migration = this$0;
        this.plans = plans;
    }

    @Override
    public void a(m workoutSessionSeven) {
        Iterator it = this.plans.iterator();
        while (it.hasNext()) {
            m session = (m) it.next();
            // When several entries match, the one processed last is what remains.
            if (workoutSessionSeven.a("id") == session.a("extendedId")) {
                workoutSessionSeven.a("plan", session.c("plan"));
            }
        }
    }

}

package com.lannera.body.seven.minute.workout.adapter;

import com.lannera.body.seven.minute.workout.model.ExerciseHolder;

import java.util.Comparator;

/**
 * Orders entries whose lower-cased title starts with the query before all others.
 */
class MatchFirstComparator implements Comparator {
    final FilterableExerciseAdapter adapter;
    private String query;

    public MatchFirstComparator(FilterableExerciseAdapter filterableExerciseAdapter, String query) {
        this.adapter = filterableExerciseAdapter;
        this.query = query;
    }

    public int compareMatch(ExerciseHolder entry, ExerciseHolder entry2) {
        // titles that start with the query come first
        boolean firstMatches = entry.getTitle().toLowerCase().indexOf(this.query) == 0;
        boolean secondMatches = entry2.getTitle().toLowerCase().indexOf(this.query) == 0;
        // Returning 0 within each group lets a stable sort keep the existing order there. query must
        // already be lower-case to match.
        if (firstMatches == secondMatches) {
            return 0;
        }
        return firstMatches ? -1 : 1;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareMatch((ExerciseHolder) obj, (ExerciseHolder) obj2);
    }
}

/*
 * Loads the downloaded exercises for SelectExercisesActivity off the main thread. onPreExecute
 * shows the progress bar and hides the list. doInBackground reads only the ids from the database
 * into exerciseIds. onPostExecute, back on the UI thread, turns each id into an ExerciseHolder,
 * installs a new FilterableExerciseAdapter and shows the list again.
 */
package com.lannera.body.seven.minute.workout;

import android.os.AsyncTask;
import android.view.View;

import com.lannera.body.seven.minute.workout.adapter.FilterableExerciseAdapter;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.model.ExerciseHolder;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

class ExerciseLoadTask extends AsyncTask {
    /**
     * This field is the only state passed from the background step to the UI step. It is written
     * by doInBackground and read by onPostExecute, which AsyncTask runs in that order.
     */
    private ArrayList exerciseIds;
    final SelectExercisesActivity activity;

    ExerciseLoadTask(SelectExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        this.exerciseIds = new DatabaseHelper(this.activity).getDownloadedExerciseIds();
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        ExerciseHolder holder;
        // Replaces any earlier holder list, so each run rebuilds the adapter from scratch; an
        // empty id list gives an empty adapter.
        activity.exerciseHolders = new ArrayList<>();
        Iterator it = this.exerciseIds.iterator();
        while (it.hasNext()) {
            holder = new ExerciseHolder();
            // Each boxed id is resolved through repository. The title is the string resource
            // named by the exercise's name key.
            holder.setExercise(activity.repository.getExerciseDetail((Integer) it.next()));
            holder.setTitle(AppUtils.getStringByName(activity.getBaseContext(), holder.getExercise().getName()));
            activity.exerciseHolders.add(holder);
        }
        activity.adapter = new FilterableExerciseAdapter(activity, activity.exerciseHolders);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);

        super.onPostExecute(o);
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
        super.onPreExecute();
    }
}

/*
 * Shows one workout's exercises and makes sure their media is on the device. onCreate collects the
 * ids of exercises not yet recorded as downloaded and, if there are any, runs a DownloadTask whose
 * callback redraws the list. Row clicks go to InstructionsItemClickListener, and itemClickCallback
 * holds the interstitial shown after a detail opens. The delete button opens a confirm dialog
 * whose buttons are rebound after showing.
 */
package com.lannera.body.seven.minute.workout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.lannera.body.seven.minute.workout.adapter.PreparedExerciseAdapter;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.DownloadCallback;
import com.lannera.body.seven.minute.workout.exercises.DownloadTask;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;

import java.util.ArrayList;

/**
 * Lists the exercises of the workout given as "type" and fetches those not yet downloaded. With
 * "delete" it offers deleting the workout.
 */
public class InstructionsWorkOutActivity extends AppCompatActivity implements DownloadCallback {
    int workoutId;
    Exercise workout;
    RealmManager store;
    View rootView;
    DownloadTask downloadTask;
    ItemClickCallback itemClickCallback;
    private PreparedExerciseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_workout);
        rootView = findViewById(R.id.root);
        // The workout id arrives in the "type" extra, with a default of 1.
        workoutId = getIntent().getIntExtra("type", 1);
        store = new RealmManager(this);
        workout = store.getExercise(workoutId);
        setTitle(AppUtils.getStringByName(this, workout.getName()));

        adapter = new PreparedExerciseAdapter(this, workout.getDetails());
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InstructionsItemClickListener(this));
        itemClickCallback = new ItemClickCallback(InterstitialAds.getInstance(getApplicationContext()));
        // Only the user's own workouts (category 1234) can be deleted.
        if (!getIntent().getBooleanExtra("delete", false) || workout.getCategoryId() != 1234) {
            findViewById(R.id.delete).setVisibility(View.GONE);
        }

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        ArrayList ids = new ArrayList();
        // Checked once per detail, so an exercise that appears twice in the workout adds its id
        // twice.
        for (Object detail : workout.getDetails()) {
            if (!databaseHelper.isExerciseDownloaded(((ExerciseDetail) detail).getId()))
                ids.add(((ExerciseDetail) detail).getId());
        }
        // The task is created even when nothing is missing, so downloadTask is never null; it only
        // runs when at least one id is missing.
        downloadTask = new DownloadTask(this, ids);
        downloadTask.setCallback(this);
        if (ids.size() > 0)
            downloadTask.executeOnExecutor(AppUtils.createExecutor());
    }

    @Override
    public void onDownloadFinished(boolean success) {
        // success is ignored, and the list is redrawn after both success and failure.
        adapter.notifyDataSetChanged();
    }

    public void onDeleteClick(View view) {
        // Each button gets a null listener here; the real listeners are set on the buttons
        // themselves afterwards, so a click no longer dismisses the dialog on its own.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.delete_workout_confirm)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show();
        // getButton returns the buttons only once the dialog has been shown, which is why this
        // comes after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FullBodyChoiceListener(this, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }
}

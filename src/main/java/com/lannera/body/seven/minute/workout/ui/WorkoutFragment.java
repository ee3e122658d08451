/*
 * Workout setup screen: onCreateView inflates the layout, and bindViews creates both stores, loads
 * the current Slot and fills the workout, repeat and instructor labels. onClick routes taps: the
 * workout row opens the exercise list for a result, and the repeat and instructor rows open
 * dialogs. Those dialogs' listener classes save to Prefs and update labels through package-visible
 * fields. The start button first has DownloadTask fetch any exercise not yet downloaded, and its
 * callback then calls startWorkout.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.DoExerciseActivity;
import com.lannera.body.seven.minute.workout.ListExcerciseActivity;
import com.lannera.body.seven.minute.workout.MainActivity;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.DownloadTask;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.Slot;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkoutFragment extends Fragment implements View.OnClickListener {
    /**
     * Package-visible so WorkoutDownloadCallback can anchor its failure Snackbar here.
     */
    View root;
    private DatabaseHelper workoutStore;
    /**
     * Re-read from workoutStore in refresh and onActivityResult. bindViews must set it before any
     * click or label update, since those read its name and id.
     */
    private Slot workout;
    private RealmManager database;
    /**
     * Taken from MainActivity and may be null, so each use is guarded.
     */
    private InterstitialAds adsHelper;
    private int listRequestCode = 11111;
    /**
     * Package-visible so RepeatConfirmListener and GenderClickListener can update these labels.
     */
    TextView repeatLabel;
    TextView instructorLabel;
    private TextView exerciseLabel;

    /**
     * A public no-argument constructor lets the framework recreate the fragment, for example after
     * a configuration change.
     */
    public WorkoutFragment() {
    }

    /**
     * Must run after root is inflated, since every view lookup goes through root.
     */
    private void bindViews() {
        database = new RealmManager(getActivity());
        workoutStore = new DatabaseHelper(getActivity());
        workout = workoutStore.getCurrentWorkout();
        exerciseLabel = (TextView) root.findViewById(R.id.excercise_content);
        repeatLabel = (TextView) root.findViewById(R.id.repeat_content);
        instructorLabel = (TextView) root.findViewById(R.id.instructor_content);
        exerciseLabel
                .setText(AppUtils.getStringByName(getActivity(), workout.name));
        repeatLabel.setText(String.valueOf(Prefs.getTimesRepeat(getActivity())));
        instructorLabel.setText(Prefs.getInstructor(getActivity()));
        root.findViewById(R.id.excercise).setOnClickListener(this);
        root.findViewById(R.id.repeat).setOnClickListener(this);
        root.findViewById(R.id.instructor).setOnClickListener(this);
        root.findViewById(R.id.btnStart).setOnClickListener(this);
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        adsHelper = ((MainActivity) getActivity()).interstitialAds;
        // Focus plus the selected state let the single-line label run as a marquee, and a repeat
        // limit of -1 keeps it scrolling indefinitely.
        exerciseLabel.setFocusable(true);
        exerciseLabel.setFocusableInTouchMode(true);
        exerciseLabel.requestFocus();
        exerciseLabel.setSingleLine(true);
        exerciseLabel.setSelected(true);
        exerciseLabel.setMarqueeRepeatLimit(-1);
    }

    /**
     * Builds a title-less dialog with a NumberPicker limited to 1 through 6 and preset to the
     * stored count. The OK and Cancel listeners receive the dialog so they can dismiss it.
     */
    private void showRepeatDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.set_time_popup, null);
        NumberPicker picker = (NumberPicker) view
                .findViewById(R.id.picker);
        picker.setMaxValue(6);
        picker.setMinValue(1);
        picker.setValue(Prefs.getTimesRepeat(getActivity()));
        AppUtils.setDividerColor(picker, getResources().getColor(R.color.color_common));
        ((TextView) view.findViewById(R.id.title)).setText(R.string.set_times_tip);
        Button okButton = (Button) view.findViewById(R.id.ok);
        Button cancelButton = (Button) view.findViewById(R.id.cancel);
        okButton.setOnClickListener(new RepeatConfirmListener(this, picker, dialog));
        cancelButton.setOnClickListener(new RepeatCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * The stored instructor preselects a view: R.string.male selects male, and any other value
     * selects female. With no OK button, a tap saves at once and Cancel only closes the dialog.
     */
    private void showInstructorDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.popup_choose_instructor_layout, null);
        View maleView = view.findViewById(R.id.male);
        View femaleView = view.findViewById(R.id.female);
        if (Prefs.getInstructor(getActivity()) == R.string.male)
            maleView.setSelected(true);
        else
            femaleView.setSelected(true);
        // One listener for both views, so tapping one deselects the other.
        GenderClickListener listener = new GenderClickListener(this, femaleView, maleView);
        femaleView.setOnClickListener(listener);
        maleView.setOnClickListener(listener);
        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(new InstructorCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Package-visible so WorkoutDownloadCallback can call it. The show_ads extra is the negation
     * of isAdReady, and it is left out entirely when adsHelper is null.
     */
    final void startWorkout() {
        Intent intent = new Intent(getActivity(), DoExerciseActivity.class);
        intent.putExtra("workout_id", workout.id);
        if (adsHelper != null)
            intent.putExtra("show_ads", !adsHelper.isAdReady());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.stay);
        if (adsHelper != null)
            adsHelper.showInterstitial();
    }

    public void refresh() {
        workout = workoutStore.getCurrentWorkout();
        exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.name));
    }

    /**
     * Re-applies the four title strings and the workout and instructor values; the repeat label is
     * left as it is.
     */
    public void updateLabels() {
        ((TextView) root.findViewById(R.id.excercise_title)).setText(R.string.workouts);
        ((TextView) root.findViewById(R.id.repeat_title)).setText(R.string.circuits);
        ((TextView) root.findViewById(R.id.instructor_title)).setText(R.string.instructor);
        ((TextView) root.findViewById(R.id.suggest_click)).setText(R.string.suggest_click);
        exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.name));
        instructorLabel.setText(Prefs.getInstructor(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so even a cancelled list screen leads to a re-read of
        // the current workout.
        if (requestCode == listRequestCode) {
            workout = workoutStore.getCurrentWorkout();
            exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.name));
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStart) {
            // getExercise must return an exercise for the slot id, since its details are iterated
            // next.
            Exercise exercise = database.getExercise(workout.id);
            // collect the ids of exercises that still have to be downloaded
            ArrayList missingIds = new ArrayList();
            Iterator iterator = exercise.getDetails().iterator();
            do {
                if (!iterator.hasNext())
                    break;
                ExerciseDetail detail = (ExerciseDetail) iterator.next();
                if (!workoutStore.isExerciseDownloaded(detail.getId()))
                    missingIds.add(detail.getId());
            } while (true);
            // Example: five details with two not downloaded give a missingIds of size two. The
            // start then goes through the network check and a DownloadTask for those two ids.
            if (missingIds.size() == 0) {
                startWorkout();
            } else if (!AppUtils.isNetworkAvailable(getActivity())) {
                Snackbar.make(root, R.string.conn, Snackbar.LENGTH_SHORT).show();
            } else {
                DownloadTask downloadTask = new DownloadTask(getActivity(), missingIds);
                downloadTask.setCallback(new WorkoutDownloadCallback(this));
                // Runs on the executor from AppUtils.createExecutor. The callback then starts the
                // workout or reports the failure.
                downloadTask.executeOnExecutor(AppUtils.createExecutor());
            }
        } else if (view.getId() == R.id.excercise) {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with listRequestCode.
            startActivityForResult(new Intent(getActivity(), ListExcerciseActivity.class), listRequestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
            if (adsHelper != null)
                adsHelper.showInterstitial();
        } else if (view.getId() == R.id.repeat) {
            showRepeatDialog();
        } else if (view.getId() == R.id.instructor) {
            showInstructorDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(
                R.layout.content_main_workout_layout, container, false);
        // bindViews needs root, so it runs only after the inflate above.
        bindViews();
        return root;
    }

}

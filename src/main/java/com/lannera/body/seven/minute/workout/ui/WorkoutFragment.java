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

/**
 * Main workout screen: current workout, circuit count and instructor, plus starting a workout once
 * its exercises are downloaded.
 */
public class WorkoutFragment extends Fragment implements View.OnClickListener {
    View root;
    private DatabaseHelper workoutStore;
    private Slot workout;
    private RealmManager database;
    private InterstitialAds adsHelper;
    /**
     * onActivityResult matches this code to reload the workout after the exercise list returns.
     */
    private int requestCode = 11111;
    TextView repeatLabel;
    TextView instructorLabel;
    private TextView exerciseLabel;

    public WorkoutFragment() {
    }

    /**
     * Needs root inflated and the host to be MainActivity, otherwise the cast below throws.
     */
    private void bindViews() {
        database = new RealmManager(getActivity());
        workoutStore = new DatabaseHelper(getActivity());
        workout = workoutStore.getCurrentWorkout();
        exerciseLabel = (TextView) root.findViewById(R.id.excercise_content);
        repeatLabel = (TextView) root.findViewById(R.id.repeat_content);
        instructorLabel = (TextView) root.findViewById(R.id.instructor_content);
        exerciseLabel
                .setText(AppUtils.getStringByName(getActivity(), workout.label));
        // The count is turned into text first, because setText(int) would treat it as a resource
        // id.
        repeatLabel.setText(String.valueOf(Prefs.getTimesRepeat(getActivity())));
        // The instructor is stored as a string resource id, so setText(int) resolves it.
        instructorLabel.setText(Prefs.getInstructor(getActivity()));
        root.findViewById(R.id.excercise).setOnClickListener(this);
        root.findViewById(R.id.repeat).setOnClickListener(this);
        root.findViewById(R.id.instructor).setOnClickListener(this);
        root.findViewById(R.id.btnStart).setOnClickListener(this);
        adsHelper = ((MainActivity) getActivity()).tracker;
        // Marquee scrolling needs focus, single-line text and a selected view together; -1 makes
        // it repeat indefinitely.
        exerciseLabel.setFocusable(true);
        exerciseLabel.setFocusableInTouchMode(true);
        exerciseLabel.requestFocus();
        exerciseLabel.setSingleLine(true);
        exerciseLabel.setSelected(true);
        exerciseLabel.setMarqueeRepeatLimit(-1);
    }

    private void showRepeatDialog() {
        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.set_time_popup, null);
        NumberPicker numberpicker = (NumberPicker) view
                .findViewById(R.id.picker);
        // Circuits range from 1 to 6; the stored count is the start value.
        numberpicker.setMaxValue(6);
        numberpicker.setMinValue(1);
        numberpicker.setValue(Prefs.getTimesRepeat(getActivity()));
        AppUtils.setDividerColor(numberpicker, getResources().getColor(R.color.color_common));
        ((TextView) view.findViewById(R.id.title)).setText(R.string.set_times_tip);
        Button button = (Button) view.findViewById(R.id.ok);
        Button button1 = (Button) view.findViewById(R.id.cancel);
        button.setOnClickListener(new RepeatConfirmListener(this, numberpicker, dialog));
        button1.setOnClickListener(new RepeatCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }


    private void showInstructorDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.popup_choose_instructor_layout, null);
        View view1 = view.findViewById(R.id.male);
        View view2 = view.findViewById(R.id.female);
        // Any stored value other than R.string.male selects the female view.
        if (Prefs.getInstructor(getActivity()) == R.string.male)
            view1.setSelected(true);
        else
            view2.setSelected(true);
        // The order matters: the female view goes in the second slot and the male view in the
        // third, so tapping one deselects the other.
        GenderClickListener onclicklistener = new GenderClickListener(this, view2, view1);
        view2.setOnClickListener(onclicklistener);
        view1.setOnClickListener(onclicklistener);
        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(new InstructorCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Package-visible so WorkoutDownloadCallback can start the workout after downloading.
     */
    final void startWorkout() {
        Intent intent = new Intent(getActivity(), DoExerciseActivity.class);
        intent.putExtra("workout_id", workout.count);
        if (adsHelper != null)
            intent.putExtra("show_ads", !adsHelper.isAdReady());
        getActivity().startActivity(intent);
        // The transition override must come right after startActivity to apply to this launch.
        getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.stay);
        if (adsHelper != null)
            adsHelper.showInterstitial();
    }

    public void refresh() {
        workout = workoutStore.getCurrentWorkout();
        exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.label));
    }

    public void updateLabels() {
        ((TextView) root.findViewById(R.id.excercise_title)).setText(R.string.workouts);
        ((TextView) root.findViewById(R.id.repeat_title)).setText(R.string.circuits);
        ((TextView) root.findViewById(R.id.instructor_title)).setText(R.string.instructor);
        ((TextView) root.findViewById(R.id.suggest_click)).setText(R.string.suggest_click);
        exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.label));
        instructorLabel.setText(Prefs.getInstructor(getActivity()));
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // The result code is not checked, so the workout label reloads on cancel too.
        if (i == requestCode) {
            workout = workoutStore.getCurrentWorkout();
            exerciseLabel.setText(AppUtils.getStringByName(getActivity(), workout.label));
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStart) {
            Exercise exercise = database.getExercise(workout.count);
            // collect the ids of exercises that still have to be downloaded
            ArrayList arraylist = new ArrayList();
            Iterator iterator = exercise.getDetails().iterator();
            do {
                if (!iterator.hasNext())
                    break;
                ExerciseDetail exercisedetail = (ExerciseDetail) iterator.next();
                if (!workoutStore.isExerciseDownloaded(exercisedetail.getId()))
                    arraylist.add(exercisedetail.getId());
            } while (true);
            // Starts at once when nothing is missing, and downloads first otherwise.
            if (arraylist.size() == 0) {
                startWorkout();
            } else if (!AppUtils.isNetworkAvailable(getActivity())) {
                // Without a network nothing is downloaded or started.
                Snackbar.make(root, R.string.conn, Snackbar.LENGTH_SHORT).show();
            } else {
                DownloadTask downloadtask = new DownloadTask(getActivity(), arraylist);
                downloadtask.setCallback(new WorkoutDownloadCallback(this));
                downloadtask.executeOnExecutor(AppUtils.createExecutor());
            }
        } else if (view.getId() == R.id.excercise) {
            startActivityForResult(new Intent(getActivity(), ListExcerciseActivity.class), requestCode);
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
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
                             Bundle bundle) {
        // root must be set before bindViews looks up views in it.
        root = layoutinflater.inflate(
                R.layout.content_main_workout_layout, viewgroup, false);
        bindViews();
        return root;
    }

}

package com.lannera.body.seven.minute.workout.ui;

import android.view.View;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.Prefs;

/**
 * Saves the instructor as soon as it is tapped, with no confirm step.
 */
class GenderClickListener implements android.view.View.OnClickListener {
    final WorkoutFragment fragment;
    final View maleView;
    final View femaleView;

    GenderClickListener(WorkoutFragment workoutfragment, View maleview, View femaleview) {
        fragment = workoutfragment;
        maleView = maleview;
        femaleView = femaleview;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is selected first, and the branch deselects the opposite field.
        view.setSelected(true);
        if (view.getId() == R.id.male) {
            maleView.setSelected(false);
            // Stored as a resource id; showInstructorDialog compares against R.string.male.
            Prefs.setInstructor(fragment.getActivity(), R.string.male);
            fragment.instructorLabel.setText(R.string.male);
        } else {
            femaleView.setSelected(false);
            Prefs.setInstructor(fragment.getActivity(), R.string.female);
            fragment.instructorLabel.setText(R.string.female);
        }
    }
}

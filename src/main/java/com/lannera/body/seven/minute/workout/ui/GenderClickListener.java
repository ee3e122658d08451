/*
 * Shared click handler for the male and female views of the instructor dialog. It selects the
 * tapped view and deselects the other one. It then saves the matching string resource id through
 * Prefs and shows it in the fragment's instructor label.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.view.View;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.Prefs;

class GenderClickListener implements View.OnClickListener {
    final WorkoutFragment fragment;
    final View femaleView;
    final View maleView;

    GenderClickListener(WorkoutFragment fragment, View femaleView, View maleView) {
        this.fragment = fragment;
        this.femaleView = femaleView;
        this.maleView = maleView;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(true);
        // Any view id other than male takes the female branch.
        if (view.getId() == R.id.male) {
            femaleView.setSelected(false);
            Prefs.setInstructor(fragment.getActivity(), R.string.male);
            fragment.instructorLabel.setText(R.string.male);
        } else {
            maleView.setSelected(false);
            Prefs.setInstructor(fragment.getActivity(), R.string.female);
            fragment.instructorLabel.setText(R.string.female);
        }
    }
}

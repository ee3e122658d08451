/*
 * Shows the exercises of one workout category in a ListView. onCreateView reads the category id
 * from the "name" argument, inflates the layout and calls setupViews. setupViews queries
 * RealmManager, unwraps each WorkoutEntry to its Exercise and hands the list to
 * ExerciseListAdapter. The scroll listener writes to the package-visible adapter field, which
 * setupViews assigns right after attaching that listener.
 */
package com.lannera.body.seven.minute.workout.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.adapter.ExerciseListAdapter;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;

import java.util.ArrayList;

public class ExerciseListFragment extends Fragment {

    private ArrayList items;
    private RealmManager database;
    private View rootView;
    private ListView listView;
    /**
     * Package-visible so ScrollListener can set its enabled flag.
     */
    ExerciseListAdapter adapter;
    private int workoutId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() must be non-null. When the key is absent, the id defaults to 1000.
        workoutId = getArguments().getInt("name", 1000);
        rootView = inflater.inflate(R.layout.content_workout_layout, container,
                false);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        database = new RealmManager(getActivity());
        items = new ArrayList();
        ArrayList entries = database.getExercisesByCategory(workoutId);
        // Page 1000 ("All") lists the workouts of every category, 1 to 7.
        for (int category = 1; workoutId == 1000 && category <= 7; category++) {
            entries.addAll(database.getExercisesByCategory(category));
        }
        for (Object entry : entries) {
            // Every entry must be a WorkoutEntry; only its Exercise detail is kept for the
            // adapter.
            items.add(((WorkoutEntry) entry).detail);
        }
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(new ScrollListener(this));
        adapter = new ExerciseListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }
}

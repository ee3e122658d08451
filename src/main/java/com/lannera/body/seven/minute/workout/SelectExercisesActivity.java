/*
 * Lets the user pick exercises from a searchable list and passes the picks to AddWorkoutActivity
 * through its static pendingExercises list on exit. onCreateContent inflates the layout into
 * BaseActivity's contentContainer, then sets up the list and the search view in the toolbar.
 * ExerciseLoadTask loads exerciseHolders in the background, and the check, scroll and search
 * listeners act on this activity's fields. selectedCount drives the toolbar subtitle.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lannera.body.seven.minute.workout.adapter.FilterableExerciseAdapter;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.model.ExerciseHolder;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;

import java.util.ArrayList;

public class SelectExercisesActivity extends BaseActivity {
    /**
     * Number of checked exercises shown in the subtitle; it starts at 0, so the subtitle first
     * reads "0" followed by the exercise label.
     */
    int selectedCount = 0;
    FilterableExerciseAdapter adapter;
    RealmManager repository;
    ArrayList exerciseHolders;
    ListView listView;
    ProgressBar progressBar;
    private SearchView searchView;

    private void setupSearch() {
        View view = getLayoutInflater().inflate(R.layout.main_actionbar_layout, null);
        searchView = (SearchView) view.findViewById(R.id.search);
        // The search view is placed on the right of the toolbar, centred vertically; it is added
        // only if BaseActivity returns a toolbar.
        view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        searchView.setOnQueryTextListener(new ExerciseSearchListener(this));

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.addView(view);
        }
    }

    private void setupViews() {
        setTitle(R.string.all_exercises_title);
        repository = new RealmManager(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listView);

        listView.setOnItemClickListener(new ExerciseCheckListener(this));
        listView.setOnScrollListener(new ExerciseScrollListener(this));

        // Loading is asynchronous, so exerciseHolders is filled by the task rather than here.
        ExerciseLoadTask task = new ExerciseLoadTask(this);
        task.executeOnExecutor(AppUtils.createExecutor());

        updateSubtitle();
    }

    final void updateSubtitle() {
        getSupportActionBar().setSubtitle(selectedCount + " " + getString(R.string.td_exercise));
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.content_selected_exercises_layout, contentContainer, false);

        contentContainer.addView(contentView);
        setupViews();
        // The search setup runs after setupViews, and onBackPressed relies on searchView having
        // been created.
        setupSearch();
    }

    @Override
    public void onBackPressed() {
        // An open search is collapsed first; only a back press with the search closed collects the
        // selection and leaves.
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
        } else {
            if (AddWorkoutActivity.pendingExercises == null) {
                AddWorkoutActivity.pendingExercises = new ArrayList();
            }

            // The shared list is cleared and refilled on every exit, holding only the selected
            // holders' exercises in list order.
            AddWorkoutActivity.pendingExercises.clear();

            for (ExerciseHolder current : (ArrayList<ExerciseHolder>) exerciseHolders) {
                if (current.isSelected()) {
                    AddWorkoutActivity.pendingExercises.add(current.getExercise());
                }
            }

            super.onBackPressed();
        }
    }
}

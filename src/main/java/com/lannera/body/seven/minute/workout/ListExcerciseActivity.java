/*
 * Builds a sectioned workout list and shows it with the current workout marked as selected.
 * loadItems fills the shared items list with header rows (view type 1), each followed by its
 * exercise rows (view type 0). The rows come from a month section built from AppUtils ids, seven
 * category sections from RealmManager, and a last section from category 1234. setupViews creates
 * the helpers, loads the list, hands it to a HeaderedExerciseAdapter and scrolls to the current
 * workout. When request 1010 or 1122 returns, onActivityResult refills the same list object in
 * place and notifies the adapter.
 */
package com.lannera.body.seven.minute.workout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.lannera.body.seven.minute.workout.adapter.HeaderedExerciseAdapter;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.model.Slot;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;
import com.lannera.body.seven.minute.workout.exercises.PurchaseManager;

import java.util.ArrayList;

public class ListExcerciseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Raw list of WorkoutEntry rows that the adapter also holds; loadItems clears and refills this
     * same instance instead of replacing it, so the adapter's reference stays valid after a
     * reload.
     */
    ArrayList items;
    Slot currentWorkout;
    HeaderedExerciseAdapter adapter;
    PurchaseManager billing;
    DatabaseHelper databaseHelper;
    private RealmManager repository;
    private ListView listView;

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.workouts);
    }

    /**
     * The repository must exist before loadItems runs, because loadItems reads from it, and items
     * must be filled before the adapter is constructed around it.
     */
    private void setupViews() {
        billing = new PurchaseManager(this);
        databaseHelper = new DatabaseHelper(this);
        repository = new RealmManager(this);

        listView = (ListView) findViewById(R.id.listView);
        loadItems();

        currentWorkout = databaseHelper.getCurrentWorkout();

        adapter = new HeaderedExerciseAdapter(this, items, InterstitialAds.getInstance(getApplicationContext()));
        // The adapter gets the current workout's id; the scroll loop below compares the same id
        // against each row's detail.getId().
        adapter.selectedId = currentWorkout.id;

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ExerciseItemClickListener(this));

        // Scrolls to the first row of view type 0 whose exercise id matches the current workout.
        // Header rows have view type 1 and are never matched.
        for (int i = 0; i < items.size(); i++) {
            if (((WorkoutEntry)items.get(i)).viewType == 0 && ((WorkoutEntry)items.get(i)).detail.getId() == currentWorkout.id) {
                // Example: a match at index 5 selects index 4, so the row above the match is also
                // in view; a match in the first three rows leaves the list at its top.
                if (i > 2) {
                    listView.setSelection(i - 1);
                }

                break;
            }
        }
    }

    /**
     * Sections are appended in a fixed order: index 0 is the month section, 1 to 7 are the
     * category sections, and 8 is the section filled from category 1234. Each header's Exercise
     * carries only a title: the month name for index 0 and a literal string for the rest.
     */
    private void loadItems() {
        if (items == null) {
            items = new ArrayList();
        }

        items.clear();

        // Nine passes with an inclusive upper bound of 8; each pass creates a fresh header entry.
        for (int i = 0; i <= 8; i++) {
            WorkoutEntry item = new WorkoutEntry();
            item.viewType = 1;

            Exercise exercise = new Exercise();
            if (i == 1) {
                exercise.setTitle("workout_category_get_started_title");
            }
            if (i == 2) {
                exercise.setTitle("workout_category_lose_weight_title");
            }
            if (i == 3) {
                exercise.setTitle("workout_category_beach_ready_title");
            }
            if (i == 4) {
                exercise.setTitle("workout_category_get_fit_title");
            }
            if (i == 5) {
                exercise.setTitle("workout_category_focus_title");
            }
            if (i == 6) {
                exercise.setTitle("workout_category_special_title");
            }
            if (i == 7) {
                exercise.setTitle("workout_category_be_challenged_title");
            }
            if (i == 8) {
                exercise.setTitle("custom");
            }
            if (i == 0) {
                exercise.setTitle(AppUtils.getMonthName(this));
            }
            item.detail = exercise;

            ArrayList currentExercises;
            // The header titled "custom" and its rows are added only when category 1234 returns at
            // least one entry, and these rows get no done flags.
            if (i == 8) {
                currentExercises = repository.getExercisesByCategory(1234);
                if (currentExercises.size() > 0) {
                    items.add(item);
                    items.addAll(currentExercises);
                }
            } else if (i == 0) {
                ArrayList currentIds = AppUtils.getMonthlyValues(this);

                // The month header is added only if there are ids, and each id becomes its own row
                // looked up through repository.getExercise.
                if (currentIds.size() > 0) {
                    items.add(item);
                }
                for (int j = 0; j < currentIds.size(); j++) {
                    WorkoutEntry info = new WorkoutEntry();
                    info.viewType = 0;
                    info.detail = repository.getExercise((Integer) currentIds.get(j));

                    // Rows in the second half are marked done: with 6 ids the threshold is 3.0, so
                    // j = 3, 4 and 5 are done; with 5 ids it is 2.5, so only j = 3 and 4 are.
                    if (j >= currentIds.size() * 0.5f) {
                        info.done = true;
                    }

                    items.add(info);
                }
            } else {
                // Category headers are added even when the category returns no rows; the done
                // flags are set directly on the returned entry objects with the same half-way rule
                // as the month section.
                items.add(item);
                currentExercises = repository.getExercisesByCategory(i);

                for (int j = 0; j < currentExercises.size(); j++) {
                    if (j >= currentExercises.size() * 0.5f) {
                        ((WorkoutEntry) currentExercises.get(j)).done = true;
                    }
                }
                items.addAll(currentExercises);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the purchase manager first, whatever its request code.
        if (billing != null) {
            billing.handleActivityResult(requestCode, resultCode, data);
        }

        // 1010 is the code onClick uses to start AddWorkoutActivity, so the list is only reloaded.
        // Code 1122 also re-reads the current workout and moves the selection. Neither path
        // scrolls the list again.
        if (requestCode == 1010) {
            loadItems();
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1122) {
            loadItems();

            currentWorkout = databaseHelper.getCurrentWorkout();
            adapter.selectedId = currentWorkout.id;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, replacing the default exit animation with a slide down.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAdd) {
            Intent intent = new Intent(this, AddWorkoutActivity.class);
            startActivityForResult(intent, 1010);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language is applied before setContentView, so its effect is in place when the layout is
        // inflated; setupViews needs the toolbar and list views from that layout.
        super.onCreate(savedInstanceState);
        AppUtils.applyLanguage(this);

        setContentView(R.layout.activity_list_excercise);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The toolbar's up arrow goes through onBackPressed, so it gets the same slide-down exit.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user name a custom workout, build its exercise list and save it through RealmManager.
 * Exercises chosen in SelectExercisesActivity come back through the static pendingExercises, and
 * onResume moves them into items. items is the list that the ExerciseRecyclerAdapter shows and
 * that the ItemTouchHelper reorders or swipes away. The adapter calls back onStartDrag and
 * onItemsChanged, which keeps the subtitle count in step with the rows.
 */
package com.lannera.body.seven.minute.workout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lannera.body.seven.minute.workout.adapter.ExerciseRecyclerAdapter;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.helper.DragStartListener;
import com.lannera.body.seven.minute.workout.helper.SwipeDragCallback;

import java.util.ArrayList;

/**
 * Builds a custom workout: a name and the exercises picked in SelectExercisesActivity, which come
 * back through pendingExercises, reordered by their handles and removed by swiping.
 */
public class AddWorkoutActivity extends AppCompatActivity implements DragStartListener {
    /**
     * Static hand-off slot, where null means nothing is waiting. onCreate clears it so that a list
     * left from an earlier visit is not merged into a new workout.
     */
    static ArrayList pendingExercises;
    /**
     * The same list object is given to the adapter, so adding here and then notifying the adapter
     * is how rows appear.
     */
    private final ArrayList items = new ArrayList();
    private ExerciseRecyclerAdapter adapter;
    private ItemTouchHelper touchHelper;
    private EditText nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_workout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.create_workout);
        pendingExercises = null;

        nameText = (EditText) findViewById(R.id.edtName);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExerciseRecyclerAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(new SwipeDragCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
        // Sets the first subtitle: a count of 0 followed by the td_exercise text.
        onItemsChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, when the slot is null. After the picker returns, the
        // picked exercises are appended after the existing rows and the slot is cleared, so the
        // next resume does not add them twice.
        if (pendingExercises != null) {
            items.addAll(pendingExercises);
            pendingExercises = null;
            adapter.notifyDataSetChanged();
            onItemsChanged();
        }
    }

    public void onClick(View view) {
        startActivity(new Intent(this, SelectExercisesActivity.class));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    @Override
    public void onItemsChanged() {
        // The count comes first, so three rows give "3 " followed by the td_exercise text.
        getSupportActionBar().setSubtitle(items.size() + " " + getString(R.string.td_exercise));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_workout_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_edit) {
            String name = nameText.getText().toString().trim();
            // The name is trimmed, so a name made only of spaces counts as empty. Both a name and
            // at least one exercise are needed before anything is saved.
            if (name.length() == 0 || items.isEmpty()) {
                Toast.makeText(this, R.string.create_workout_incomplete, Toast.LENGTH_SHORT).show();
            } else {
                Exercise workout = new Exercise();
                workout.setId(-1);
                workout.setTitle(name);
                // Rows are copied in their current on-screen order, after any drags and swipes.
                workout.getDetails().addAll(items);
                new RealmManager(this).saveExercise(workout);
                setResult(RESULT_OK);
                finish();
            }
        }
        // Both handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lists the stored reminders, lets the user add one through AddReminderActivity, and deletes
 * entries on request. Reminders live in the static reminders list, which a ReminderLoadTask fills
 * on an AppUtils executor. deleteReminder removes an entry from the database by its order and from
 * the list, then refreshes the adapter and the empty view. updateEmptyState switches between the
 * list and the no_content view, and every activity result reruns it.
 */
package com.lannera.body.seven.minute.workout;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lannera.body.seven.minute.workout.adapter.ReminderAdapter;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;

import java.util.ArrayList;

public class ReminderActivity extends AppCompatActivity {
    /**
     * Static and public, so helper classes such as the load task and click listener can reach it;
     * it stays null until loaded, which updateEmptyState tolerates.
     */
    public static ArrayList reminders;
    ListView listView;
    ProgressBar progressBar;
    ReminderAdapter adapter;
    DatabaseHelper databaseHelper;
    private View emptyView;

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.remind_time_setting);
    }

    /**
     * The database row is deleted first, because its key (getOrder) is read from the entry before
     * that entry is removed from the list. position is an index into reminders.
     */
    final void deleteReminder(int position) {
        databaseHelper.deleteReminder(((WorkoutDetail) reminders.get(position)).getOrder());
        reminders.remove(position);

        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void setupViews() {
        databaseHelper = new DatabaseHelper(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listView);

        emptyView = findViewById(R.id.no_content);
        // Views and the item listener are set up before the load starts, since loading runs off
        // the main thread.
        listView.setOnItemClickListener(new ReminderItemClickListener(this));

        ReminderLoadTask task = new ReminderLoadTask(this);
        task.executeOnExecutor(AppUtils.createExecutor());
    }

    final void updateEmptyState() {
        // A null or empty list shows the no_content view and hides the list.
        if (reminders == null || reminders.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result, including a cancelled add, so the list and empty state are redrawn
        // whenever AddReminderActivity returns.
        super.onActivityResult(requestCode, resultCode, data);

        updateEmptyState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Language is reapplied after each configuration change.
        AppUtils.applyLanguage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here the language is applied before super.onCreate, so it is in place before the base
        // activity sets up.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reminder);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.create_workout_main, menu);

        // Reuses the create_workout_main menu, relabelling its edit action as the add button.
        MenuItem mButton = menu.findItem(R.id.action_edit);
        mButton.setTitle(R.string.add);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_edit) {
            Intent intent = new Intent(this, AddReminderActivity.class);

            // Request code 1 is not checked in onActivityResult, which refreshes for every result.
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        }

        return super.onOptionsItemSelected(item);
    }
}

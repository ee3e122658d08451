/*
 * Shows the detail screen for one exercise. loadContent reads the "id" extra, fetches the record
 * through RealmManager, fills three rating bars, the title, a bulleted description and the video
 * path, then turns the toolbar title into a marquee. A click on any view using this listener and
 * the home button both go back.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.widget.custom.CustomVideoView;

import java.lang.reflect.Field;

public class DetailsInstructionActivity extends AppCompatActivity implements
        View.OnClickListener {
    private ExerciseDetail exercise;

    private int exerciseId;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Goes back whichever view was clicked.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadContent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadContent() {
        // Without an "id" extra, exercise 1 is shown. The record's getters are called directly, so
        // the record must exist.
        exerciseId = getIntent().getIntExtra("id", 1);

        RealmManager realmManager = new RealmManager(this);
        exercise = realmManager.getExerciseDetail(exerciseId);

        // The technique, strength and cardio values each go to their own progress view through
        // AppUtils.setProgress.
        AppUtils.setProgress(findViewById(R.id.technique),
                exercise.getTechnique());
        AppUtils.setProgress(findViewById(R.id.strengh),
                exercise.getStrength());
        AppUtils.setProgress(findViewById(R.id.cardio),
                exercise.getCardio());

        // The record stores resource names, not text; names and description arrays are resolved
        // by name. The video is the chosen instructor's file for this exercise in the data folder.
        setTitle(AppUtils.getStringByName(this,
                exercise.getName()));

        TextView descriptions = (TextView) findViewById(R.id.excercise_content);
        String[] steps = AppUtils.getStringArrayByName(this,
                exercise.getDescriptions());
        // Each step gets a bullet, and newlines go only between steps. Two steps give "• a\n• b",
        // and an empty array leaves the text empty.
        String contents = "";
        for (int i = 0; i < steps.length; i++) {
            contents += ("\u2022 " + steps[i]);
            if (i < steps.length - 1)
                contents += "\n";
        }
        descriptions.setText(contents);

        CustomVideoView videoView = ((CustomVideoView) findViewById(R.id.imageContent));
        // The path is built from the record's id, not from the id extra.
        videoView.setVideoPath(AppUtils.getVideoPath(this, exercise.getId()));

        try {
            Toolbar customToolBar = (Toolbar) findViewById(R.id.toolbar);
            Field f;
            // Reaches the toolbar's private title view by reflection to make it a single-line
            // marquee that repeats forever (-1).
            f = customToolBar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            TextView toolbarTitle = (TextView) f.get(customToolBar);
            toolbarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            toolbarTitle.setFocusable(true);
            toolbarTitle.setFocusableInTouchMode(true);
            toolbarTitle.requestFocus();
            toolbarTitle.setSingleLine(true);
            toolbarTitle.setSelected(true);
            toolbarTitle.setMarqueeRepeatLimit(-1);
            // Sets the name again on the reflected view. If reflection fails, the earlier setTitle
            // is what shows.
            toolbarTitle.setText(AppUtils.getStringByName(this,
                    exercise.getName()));
        } catch (NoSuchFieldException e) {
            // title stays without marquee
        } catch (IllegalAccessException e) {
            // title stays without marquee
        }

    }


}

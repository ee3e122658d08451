/*
 * Runs a timed workout session. The intent's "type" extra picks one of four exercise maps from
 * WorkoutData and a string array of exercise names with the same resource name. Preferences supply
 * the countdown length, the exercise length, the round count and the sound and voice switches.
 * onCreate calls setupActionBar, initViews and initTts in that order, and initViews ends by
 * calling showExercise, which loads the exercise at exerciseIndex, resets the per-exercise
 * counters and restarts both timers. The timer tasks and dialog listeners receive this activity,
 * so the package-visible fields such as playing, elapsedTime, frameIndex and currentRound are
 * state shared with them.
 */
package com.lannera.body.seven.minute.workout;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.WorkoutData;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.DrawableList;
import com.lannera.body.seven.minute.workout.widget.WinPopupDialog;
import com.lannera.body.seven.minute.workout.widget.custom.CircularSeekBar;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public class DetailsActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Runs the frame task, with the current frame's duration as its period. A cancelled
     * java.util.Timer cannot schedule again, so startTimers replaces it rather than reusing it.
     */
    private Timer exerciseTimer;
    /**
     * Ticks every 100 ms. It is cancelled by showRoundEndDialog as well as by startTimers and
     * onDestroy.
     */
    private Timer uiTimer;

    private ImageView soundIcon;
    private ImageView ttsIcon;
    CircularSeekBar timerSeekBar;
    DrawableList currentExercise;
    /**
     * Looked up with an int that is autoboxed to Integer, so entries must be keyed 0 to size()-1
     * for get to find them.
     */
    Map exerciseMap;
    /**
     * Read with the same exerciseIndex as exerciseMap, so it needs at least as many entries as the
     * map has.
     */
    private String[] exerciseNames;
    /**
     * 1 for abs, 2 for ass, 0 for classic and 3 for anything else; it is sent as "id" to
     * InstructionsActivity.
     */
    private int planType;
    int totalRounds;

    /**
     * All three times are in milliseconds. The preference values are seconds multiplied by 1000,
     * so a setting of 30 becomes 30000.
     */
    int elapsedTime;
    int countdownTime;
    int exerciseTime;

    boolean soundEnabled;

    MediaPlayer dingPlayer;
    MediaPlayer whistlePlayer;

    TextView prepareTitle;
    TextView countDownText;
    ImageView contentImage;
    private TextView toolbarTitle;
    /**
     * Starts from the show_ads extra, but every call to showExercise forces it back to true.
     */
    boolean playing = true;
    int currentRound = 1;
    boolean inExercise = false;

    TextToSpeech tts;
    boolean voiceEnabled;
    /**
     * After the first call to getStartPrompt, this switches its wording from the start prompt to
     * the rest prompt for every later call.
     */
    private boolean introSpoken = false;
    /**
     * Set by the first back press and never cleared here, so every later back press leaves the
     * screen.
     */
    private boolean exitPending = false;

    int exerciseIndex = 0;
    int frameIndex = 0;

    /**
     * Stays false unless initTts finds the default locale usable. While false, the prompts use
     * fixed English text instead of resources.
     */
    boolean ttsSupported = false;
    private boolean inBackground = false;

    /**
     * Only one pair of timers can run at a time, because both old timers are cancelled first. The
     * frame task starts at once and repeats every type milliseconds. The countdown task first runs
     * after 100 ms and then every 100 ms. showExercise calls this for each exercise, so both
     * schedules restart from zero.
     */
    private void startTimers(final int type) {
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (uiTimer != null) {
            uiTimer.cancel();
            uiTimer = null;
        }

        exerciseTimer = new Timer();
        uiTimer = new Timer();

        exerciseTimer.scheduleAtFixedRate(new SlideshowTimerTask(this), 0,
                type);
        prepareTitle.setText(R.string.ready_go);
        uiTimer.scheduleAtFixedRate(new CountdownTimerTask(this), 100, 100);
    }

    /**
     * Must run after setContentView, because it looks up views. It also fills every plan field
     * before showExercise reads them.
     */
    private void initViews() {
        whistlePlayer = AppUtils.createMediaPlayer(this, "whistle");
        dingPlayer = AppUtils.createMediaPlayer(this, "ding");

        contentImage = (ImageView) findViewById(R.id.imageContent);
        timerSeekBar = (CircularSeekBar) findViewById(R.id.timer);

        prepareTitle = (TextView) findViewById(R.id.prepare_title);
        soundIcon = (ImageView) findViewById(R.id.imgSound);
        ttsIcon = (ImageView) findViewById(R.id.imgTTS);
        countDownText = (TextView) findViewById(R.id.count_down_time);


        // equals is called on this value, so the extra must be present. The same value also names
        // the string array resource read below.
        String whichExercise = getIntent().getStringExtra("type");
        playing = getIntent().getBooleanExtra("show_ads", true);

        updatePlayIcon();

        if (whichExercise.equals("abs")) {
            exerciseMap = WorkoutData.coreWorkouts;
            planType = 1;
        } else if (whichExercise.equals("ass")) {
            exerciseMap = WorkoutData.lowerBodyWorkouts;
            planType = 2;
        } else if (whichExercise.equals("classic")) {
            exerciseMap = WorkoutData.mainWorkouts;
            planType = 0;
        } else {
            // Any other type, including an unknown one, falls back to the leg map with planType 3.
            exerciseMap = WorkoutData.legWorkouts;
            planType = 3;
        }

        // getIdentifier returns 0 when no array has this name, and getStringArray(0) then throws
        // NotFoundException.
        int resId = getResources().getIdentifier(whichExercise, "array",
                getPackageName());
        exerciseNames = getResources().getStringArray(resId);

        countdownTime = Prefs.getTimeCountdown(this) * 1000;
        exerciseTime = Prefs.getTimeExercise(this) * 1000;
        totalRounds = Prefs.getTimesRepeat(this);

        soundEnabled = Prefs.isSoundControl(this);

        voiceEnabled = Prefs.isTtsControl(this);

        if (soundEnabled)
            soundIcon.setColorFilter(getResources().getColor(
                    R.color.colorAccent));
        else
            soundIcon.setColorFilter(Color.GRAY);

        if (voiceEnabled)
            ttsIcon.setColorFilter(getResources().getColor(R.color.colorAccent));
        else
            ttsIcon.setColorFilter(Color.GRAY);

        showExercise();

    }

    @SuppressWarnings("deprecation")
    private void initTts() {
        // Uses the shared instance held in AppUtils rather than creating an engine. stop() in
        // onDestroy acts on that same instance.
        tts = AppUtils.tts;
        // Any result other than LANG_NOT_SUPPORTED counts as supported. Otherwise English is set
        // and ttsSupported stays false.
        if (tts.isLanguageAvailable(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.getDefault());
            ttsSupported = true;
            Log.d("devlog", "supported:");
        } else {
            tts.setLanguage(Locale.ENGLISH);
            Log.d("devlog", "not supported:");
        }
    }

    final void showExercise() {
        // An index outside the map returns without changing anything, so nothing is shown past
        // either end.
        if (exerciseIndex >= exerciseMap.size() || exerciseIndex < 0)
            return;
        // Load the images
        currentExercise = (DrawableList) exerciseMap.get(exerciseIndex);
        currentExercise.loadAll(this);
        // The maximum is in milliseconds, matching countdownTime.
        timerSeekBar.setMax(countdownTime);

        // These resets start each exercise at frame 0, outside the exercise phase, with no elapsed
        // time and in playing state.
        frameIndex = 0;
        inExercise = false;
        elapsedTime = 0;
        playing = true;

        setTitle((exerciseIndex + 1) + "/" + (exerciseMap.size()) + " "
                + exerciseNames[exerciseIndex]);
        // elapsedTime was just reset to 0, so this shows the whole countdown in seconds. For
        // example, countdownTime 10000 shows 10''.
        countDownText
                .setText((Math.abs(elapsedTime - countdownTime) / 1000) + "''");
        // toolbarTitle is set only when setupActionBar could capture it; setTitle above shows the
        // title either way.
        if (toolbarTitle != null)
            toolbarTitle.setText((exerciseIndex + 1) + "/" + (exerciseMap.size()) + " "
                    + exerciseNames[exerciseIndex]);

        ImageView playIcon = (ImageView) findViewById(R.id.imagePlay);
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.ic_slide_pause);
        }

        // The first exercise hides the previous button and the last hides next. A map with a
        // single exercise hides both.
        if (exerciseIndex == 0)
            findViewById(R.id.btnPre).setVisibility(View.INVISIBLE);
        else
            findViewById(R.id.btnPre).setVisibility(View.VISIBLE);

        if (exerciseIndex == exerciseMap.size() - 1)
            findViewById(R.id.btnNext).setVisibility(View.INVISIBLE);
        else
            findViewById(R.id.btnNext).setVisibility(View.VISIBLE);

        // The first frame's duration becomes the frame timer's period.
        startTimers(currentExercise.getItem(frameIndex).getDuration());
        lockNavigationBriefly();
    }


    /**
     * Has a side effect: it sets introSpoken, so only the first call yields the ready-to-go and
     * start-with wording. The localized branch takes the exercise name from exerciseNames, and the
     * English branch takes it from the DrawableList's getName.
     */
    final String getStartPrompt() {
        final String prompt = (ttsSupported) ? (getString(!introSpoken ? R.string.ready_go
                : R.string.have_rest)
                + "    "
                + getString(!introSpoken ? R.string.start_with
                : R.string.the_next)
                + "    " + exerciseNames[exerciseIndex])
                : ((!introSpoken ? "Ready to go!" : "Take a rest")
                + " "
                + (!introSpoken ? "Start with" : "Next") + " " + ((DrawableList) exerciseMap
                .get(exerciseIndex)).getName());

        introSpoken = true;

        return prompt;
    }

    final String getExercisePrompt() {
        return (ttsSupported) ? getString(R.string.v_do_the_exercise)
                + "    " + exerciseNames[exerciseIndex]
                : "Do the exercise    "
                + ((DrawableList) exerciseMap.get(exerciseIndex)).getName();
    }

    /**
     * Cancels only the countdown timer; the frame timer keeps its schedule. When currentRound
     * equals totalRounds, the win dialog shows. Otherwise a dialog that cannot be cancelled forces
     * a choice between restarting and finishing. A totalRounds of 0 never equals round 1, so that
     * case gets the choice dialog.
     */
    final void showRoundEndDialog() {
        if (uiTimer != null) {
            uiTimer.cancel();
            uiTimer = null;
        }
        if (currentRound == totalRounds) {
            new WinPopupDialog(this, new FinishOnConfirmListener(this))
                    .show();
        } else {
            new AlertDialog.Builder(this).setMessage(R.string.choose_next)
                    .setPositiveButton(R.string.end_restart_1, new RestartDialogListener(this))
                    .setNegativeButton(R.string.choose_finish,
                            new ExitDialogListener(this)).setCancelable(false)
                    .show();
        }
    }

    /**
     * getSupportActionBar is dereferenced here, so setSupportActionBar must already have run.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Toolbar customToolBar = (Toolbar) findViewById(R.id.toolbar);
        View customView = getLayoutInflater().inflate(
                R.layout.details_actionbar_layout, null);
        ActionBar.LayoutParams customLayoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
                | Gravity.RIGHT);
        customView.setLayoutParams(customLayoutParams);
        // The help button lives in the custom view that is added to the right side of the toolbar.
        customView.findViewById(R.id.btnHelp).setOnClickListener(this);

        if (customToolBar != null) {
            customToolBar.addView(customView);
        }

        try {
            Field f;
            // Reads the toolbar's private title TextView by reflection so the title can scroll as
            // a marquee. If the lookup fails, toolbarTitle stays null.
            f = customToolBar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            toolbarTitle = (TextView) f.get(customToolBar);
            toolbarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            toolbarTitle.setFocusable(true);
            toolbarTitle.setFocusableInTouchMode(true);
            // A marquee scrolls only while its view is focused and selected, which is why the
            // calls below it are needed.
            toolbarTitle.requestFocus();
            toolbarTitle.setSingleLine(true);
            toolbarTitle.setSelected(true);
            // -1 repeats the marquee forever.
            toolbarTitle.setMarqueeRepeatLimit(-1);
        } catch (NoSuchFieldException e) {
            // title stays without marquee
        } catch (IllegalAccessException e) {
            // title stays without marquee
        }
    }

    /**
     * Disables both navigation buttons, then posts an EnableViewsRunnable with them 500 ms later
     * on a Handler for the current thread. This limits how fast the user can step through
     * exercises.
     */
    private void lockNavigationBriefly() {
        final View nextBtn = findViewById(R.id.btnNext), prevBtn = findViewById(R.id.btnPre);
        nextBtn.setEnabled(false);
        prevBtn.setEnabled(false);
        final Runnable enable = new EnableViewsRunnable(this, nextBtn, prevBtn);
        new Handler().postDelayed(enable, 500);
    }

    /**
     * Shows play while paused and pause while playing.
     */
    public void updatePlayIcon() {
        if (!playing) {
            ((ImageView) findViewById(R.id.imagePlay))
                    .setImageResource(R.mipmap.ic_exercise_play);

        } else {
            ((ImageView) findViewById(R.id.imagePlay))
                    .setImageResource(R.drawable.ic_slide_pause);
        }
    }

    @Override
    public void onBackPressed() {
        // Two-step exit: the first press only shows a toast, and any later press closes the screen
        // with a zoom-out.
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(this, R.string.press_exit, Toast.LENGTH_SHORT)
                    .show();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.zoom_out);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPlay) {
            if (playing) {
                // Sets the pause icon through the clicked view, while resuming goes through
                // updatePlayIcon.
                playing = false;
                ((ImageView) v.findViewById(R.id.imagePlay))
                        .setImageResource(R.mipmap.ic_exercise_play);
            } else {
                playing = true;
                updatePlayIcon();
            }

        } else if (v.getId() == R.id.btnPre) {
            // showExercise checks the new index. It does not restart the timers when the index is
            // out of range.
            exerciseIndex--;
            showExercise();
        } else if (v.getId() == R.id.btnNext) {
            exerciseIndex++;
            showExercise();
        } else if (v.getId() == R.id.btnSound) {
            if (soundEnabled) {
                soundEnabled = false;
                soundIcon.setColorFilter(Color.GRAY);
                Toast.makeText(this, R.string.sound_off, Toast.LENGTH_SHORT)
                        .show();
            } else {
                soundEnabled = true;
                soundIcon.setColorFilter(getResources().getColor(
                        R.color.colorAccent));
                Toast.makeText(this, R.string.sound_on, Toast.LENGTH_SHORT)
                        .show();
            }
            // Stored at once, so later sessions start with this choice.
            Prefs.setSoundControl(this, soundEnabled);
        } else if (v.getId() == R.id.btnTTS) {
            if (voiceEnabled) {
                voiceEnabled = false;
                ttsIcon.setColorFilter(Color.GRAY);
                Toast.makeText(this, R.string.guide_voice_off,
                        Toast.LENGTH_SHORT).show();
            } else {
                voiceEnabled = true;
                Toast.makeText(this, R.string.guide_voice_on,
                        Toast.LENGTH_SHORT).show();
                ttsIcon.setColorFilter(getResources().getColor(
                        R.color.colorAccent));
            }
            Prefs.setTtsControl(this, voiceEnabled);

        } else if (v.getId() == R.id.btnHelp) {
            // Pauses before the instructions open. onPause then also runs, and on return onResume
            // sets playing back to true.
            playing = false;
            updatePlayIcon();
            Intent i = new Intent(this, InstructionsActivity.class);
            i.putExtra("id", planType);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate and before the layout is inflated.
        AppUtils.applyLanguage(this);
        // Keeps the screen on for the workout only when the preference is set.
        if (Prefs.isKeepScreen(this))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setupActionBar();
        initViews();
        // Runs after initViews, so ttsSupported is still false during the first showExercise.
        initTts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops speech on the shared engine but does not shut it down.
        if (tts != null) {
            tts.stop();
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (uiTimer != null) {
            uiTimer.cancel();
            uiTimer = null;
        }
        AppUtils.releasePlayer(dingPlayer);
        AppUtils.releasePlayer(whistlePlayer);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Home is routed through onBackPressed, so it is also subject to the two-press exit.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that playback was paused by leaving the screen, so onResume knows to restart it.
        inBackground = true;
        playing = false;
        updatePlayIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only after a pause from onPause. The first onResume after onCreate leaves
        // playing as initViews set it.
        if (inBackground) {
            inBackground = false;
            playing = true;
            updatePlayIcon();
        }
    }
}

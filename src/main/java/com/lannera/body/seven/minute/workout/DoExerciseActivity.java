/*
 * Plays a workout as a timed sequence. Each exercise screen fades in, and onShowAnimationEnd
 * starts a Timer that runs ExerciseTimerTask every 500 ms. onTimerFinished then picks the next
 * phase: a rest before the next exercise, a round dialog after the last exercise while rounds
 * remain, or the win popup at the very end. resting and exerciseIndex carry the position between
 * phases. Fields left package-private, such as running, elapsed, duration and the sounds, can be
 * reached by the helper classes that are handed this activity.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.BannerAds;
import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.widget.WinPopupDialog;
import com.lannera.body.seven.minute.workout.widget.custom.TimerView;

import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Runs the exercises of workout "workout_id" in order, with a rest between them, for the circuits
 * set in Prefs.
 */
public class DoExerciseActivity extends Activity {
    /**
     * Cleared in onPause and set in onResume, so it reflects whether the activity is in the
     * foreground.
     */
    boolean running = true;
    int elapsed;
    /**
     * duration is in milliseconds for the current phase. elapsed is reset to 0 alongside it
     * whenever an exercise or a rest begins.
     */
    int duration;
    Timer timer;
    TimerView timerView;
    View overlayView;
    boolean animating;
    boolean voiceEnabled;
    boolean soundEnabled;
    TextToSpeech tts;
    boolean localizedVoice;
    boolean alternateAnnouncement;
    MediaPlayer exerciseEndSound;
    MediaPlayer restEndSound;
    /**
     * During a rest this already points at the coming exercise, because it is advanced when the
     * rest starts.
     */
    int exerciseIndex = 0;
    int round = 1;

    private List<ExerciseDetail> exercises;
    private int exerciseTime;
    private int restTime;
    private int circuits;
    /**
     * Chooses the branch in onTimerFinished: true means the phase that just ended was a rest.
     */
    private boolean resting;
    private View contentView;
    private TextView titleText;
    private TextView nextText;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLanguage(this);
        if (Prefs.isKeepScreen(this))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_do_exercise);
        contentView = findViewById(R.id.content);
        titleText = (TextView) findViewById(R.id.exercise_title);
        imageView = (ImageView) findViewById(R.id.exercise_image);
        overlayView = findViewById(R.id.rest_overlay);
        nextText = (TextView) findViewById(R.id.next_exercise);
        timerView = (TimerView) findViewById(R.id.timer_text);
        // WorkoutFragment sends show_ads true when no interstitial was ready: the banner shows instead.
        if (getIntent().getBooleanExtra("show_ads", false))
            BannerAds.showBanner(this, (ViewGroup) findViewById(R.id.view_ad));

        // The workout id defaults to 0 when the extra is missing. The order of the details list is
        // the play order.
        exercises = new RealmManager(this).getExercise(getIntent().getIntExtra("workout_id", 0)).getDetails();
        // Prefs hold seconds, converted here to milliseconds, so a 30 s setting gives 30000.
        exerciseTime = Prefs.getTimeExercise(this) * 1000;
        restTime = Prefs.getTimeRest(this) * 1000;
        circuits = Prefs.getTimesRepeat(this);
        soundEnabled = Prefs.isSoundControl(this);
        voiceEnabled = Prefs.isTtsControl(this);
        exerciseEndSound = AppUtils.createMediaPlayer(this, "ding");
        restEndSound = AppUtils.createMediaPlayer(this, "whistle");
        // Shared engine held by AppUtils. It has to exist already, since isLanguageAvailable is
        // called on it next.
        tts = AppUtils.tts;
        // When the device locale is not supported, the three announcement getters fall back to
        // fixed English text.
        localizedVoice = tts.isLanguageAvailable(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED;
        startExercise();
    }

    private String exerciseName(int index) {
        return AppUtils.getStringByName(this, exercises.get(index).getName());
    }

    final void startExercise() {
        ExerciseDetail exercise = exercises.get(exerciseIndex);
        elapsed = 0;
        duration = exerciseTime;
        // True only for the exercise at index 0.
        alternateAnnouncement = exerciseIndex == 0;
        // Gives, for example, "3/12 " followed by the exercise's name resolved from resources.
        titleText.setText((exerciseIndex + 1) + "/" + exercises.size() + " " + exerciseName(exerciseIndex));
        // Path built from the app's data directory, DataUnzipper.dataFolder, "images/", the
        // exercise id and _M.png or _F.png depending on the chosen instructor; an id of 5 with the
        // male instructor ends in images/5_M.png.
        imageView.setImageDrawable(Drawable.createFromPath(getApplicationInfo().dataDir + DataUnzipper.dataFolder
                + "images/" + exercise.getId() + (Prefs.getInstructor(this) == R.string.male ? "_M.png" : "_F.png")));
        // setTime receives whole seconds.
        timerView.setTime(duration / 1000, true);
        // When coming back from a rest, the overlay fades out while the content fades in.
        if (overlayView.getVisibility() == View.VISIBLE)
            overlayView.startAnimation(fade(1f, 0f, new ExerciseHideAnimationListener(this)));
        // No countdown runs yet; the Timer is created only in onShowAnimationEnd.
        contentView.startAnimation(fade(0f, 1f, new ExerciseAnimationEndListener(this)));
    }

    private Animation fade(float from, float to, Animation.AnimationListener listener) {
        Animation animation = new AlphaAnimation(from, to);
        // Every fade lasts 300 ms.
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        return animation;
    }

    final void onShowAnimationEnd() {
        // A new Timer is made for each phase, because a cancelled java.util.Timer cannot be
        // scheduled again.
        timer = new Timer();
        // First run after 100 ms, then every 500 ms. The task runs on the Timer's own thread, not
        // the UI thread.
        timer.scheduleAtFixedRate(new ExerciseTimerTask(this), 100L, 500L);
    }

    final void onTimerFinished() {
        // Cancelled first so that no further ticks arrive while the next phase is set up.
        timer.cancel();
        if (resting) {
            resting = false;
            // The next exercise was already chosen when the rest began, so this only shows it.
            startExercise();
        } else if (exerciseIndex < exercises.size() - 1) {
            resting = true;
            exerciseIndex++;
            elapsed = 0;
            duration = restTime;
            timerView.setTime(duration / 1000, true);
            nextText.setText(exerciseName(exerciseIndex));
            overlayView.setVisibility(View.VISIBLE);
            overlayView.startAnimation(fade(0f, 1f, new RestAnimationListener(this)));
        } else if (round < circuits) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = getLayoutInflater().inflate(R.layout.popup_round_layout, null);
            ((TextView) view.findViewById(R.id.round_text)).setText(getString(R.string.round_done, round, circuits));
            view.findViewById(R.id.ok).setOnClickListener(new FinishDialogClickListener(this, dialog));
            view.findViewById(R.id.finish).setOnClickListener(new FinishDialogClickListener(this, dialog));
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Reached after the last exercise of the last round.
            finishWorkout();
        }
    }

    final void finishWorkout() {
        new WinPopupDialog(this, new FinishOnConfirmListener(this)).show();
    }

    /**
     * All three announcements use the exercise at exerciseIndex, so during a rest they already
     * name the coming exercise.
     */
    final String getExerciseAnnouncement() {
        return localizedVoice ? getString(R.string.v_do_the_exercise) + "    " + exerciseName(exerciseIndex)
                : "Do the exercise    " + exerciseName(exerciseIndex);
    }

    final String getAlternateAnnouncement() {
        return localizedVoice ? getString(R.string.start_with) + "    " + exerciseName(exerciseIndex)
                : "Start with    " + exerciseName(exerciseIndex);
    }

    final String getRestAnnouncement() {
        return localizedVoice ? getString(R.string.have_rest) + "    " + getString(R.string.the_next) + "    "
                + exerciseName(exerciseIndex) : "Take a rest    Next    " + exerciseName(exerciseIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is still null if the first fade never ended.
        if (timer != null)
            timer.cancel();
        // The speech is only stopped here; the engine is AppUtils's shared instance and is not
        // shut down.
        if (tts != null)
            tts.stop();
        AppUtils.releasePlayer(exerciseEndSound);
        AppUtils.releasePlayer(restEndSound);
    }
}

/*
 * Robolectric tests that drive a workout from the main screen to its end: choosing circuits and
 * instructor, running a short downloaded workout through rest, round and finish popups, and
 * fetching a missing exercise before the run starts. Each test first runs SplashActivity so the
 * bundled exercises are unpacked, stores a current workout through DatabaseHelper, then opens
 * MainActivity from the intent the splash started. The timer steps run on real threads, so waitFor
 * combines real sleeps with fake-clock idling. setUp keeps the active network info so a test that
 * switches the network off can switch it back on.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.Slot;
import com.lannera.body.seven.minute.workout.server.DownloadServer;
import com.lannera.body.seven.minute.workout.widget.WinPopupDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
    private Context context;
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void setUp() {
        // The static RealmManager.realm would otherwise still hold whatever an earlier test left
        // in it, so it is set back to null before any screen opens.
        RealmManager.realm = null;
        context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so noNetworkOrFailedDownloadShowsMessageAndDoesNotStart can restore the network
        // after setting it to null.
        online = connectivity.getActiveNetworkInfo();
    }

    /** Splash (unpacks the bundled exercises), then MainActivity with the given current workout. */
    private MainActivity startMain(int workoutId, String name) {
        // Setting up the splash unpacks the exercises, and the intent it started is the one
        // MainActivity is later built from.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        Slot slot = new Slot();
        slot.name = name;
        slot.id = workoutId;
        // The current workout must be stored before MainActivity is built, because the main screen
        // shows it when it opens.
        new DatabaseHelper(context).updateCurrentWorkout(slot);
        return MainTest.startMain(next);
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the real timer threads post their ticks, running the fake clock along with them. */
    private static boolean waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Runs at most 1500 rounds of 20 ms real sleep, about 30 s in all. If the condition never
        // holds, the loop ends and the final call returns false, so the caller's assertTrue fails
        // rather than hanging.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            Thread.sleep(20);
            // Each round moves the fake clock 60 ms, three times the real sleep, so delayed ticks
            // the timer threads posted fall due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        }
        return done.call();
    }

    @Test
    public void workoutScreenShowsAndSavesCircuitsAndInstructor() {
        MainActivity main = startMain(1, "workout_full_body_name");

        main.findViewById(R.id.repeat).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker numbers = (NumberPicker) picker.findViewById(R.id.picker);
        // The circuits picker allows 1 to 6; OK both saves the value and updates the row text.
        assertEquals(1, numbers.getMinValue());
        assertEquals(6, numbers.getMaxValue());
        numbers.setValue(4);
        picker.findViewById(R.id.ok).performClick();
        assertEquals(4, Prefs.getTimesRepeat(main));
        assertEquals("4", text(main, R.id.repeat_content));

        // This time the picker is moved to 2 and then cancelled: the saved value and the row text
        // must both stay at 4.
        main.findViewById(R.id.repeat).performClick();
        picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker)).setValue(2);
        picker.findViewById(R.id.cancel).performClick();
        assertFalse(picker.isShowing());
        assertEquals(4, Prefs.getTimesRepeat(main));
        assertEquals("4", text(main, R.id.repeat_content));

        main.findViewById(R.id.instructor).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Male is the instructor selected when the dialog first opens.
        assertTrue(choice.findViewById(R.id.male).isSelected());
        choice.findViewById(R.id.female).performClick();
        // The preference holds the string resource id of the choice, not its text.
        assertEquals(R.string.female, Prefs.getInstructor(main));
        assertEquals("Female", text(main, R.id.instructor_content));
        assertTrue(choice.findViewById(R.id.female).isSelected());
        assertFalse(choice.findViewById(R.id.male).isSelected());
    }

    @Test
    public void downloadedWorkoutRunsAllRoundsToTheFinishPopup() throws Exception {
        // One-second exercise and rest and two circuits keep the whole run within a few waitFor
        // calls.
        Prefs.setTimeExercise(context, 1);
        Prefs.setTimeRest(context, 1);
        Prefs.setTimesRepeat(context, 2);
        String pkg = "android.resource://" + context.getPackageName() + "/";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pkg + R.raw.ding), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pkg + R.raw.whistle), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = startMain(5, "workout_beach_abs_name");
        main.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DoExerciseActivity.class.getName(), started.getComponent().getClassName());

        final DoExerciseActivity run = Robolectric.buildActivity(DoExerciseActivity.class, started).setup().get();
        // no interstitial was ready, so the workout screen shows the banner
        assertEquals(1, ((ViewGroup) run.findViewById(R.id.view_ad)).getChildCount());
        // The title counts exercises within the workout, here 1 of 3.
        assertEquals("1/3 Abdominal crunch", text(run, R.id.exercise_title));
        assertEquals("1''", text(run, R.id.timer_text));
        final View overlay = run.findViewById(R.id.rest_overlay);
        // With the one-second exercise, the rest overlay appears once the first tick runs out, and
        // it names the next exercise.
        assertTrue(waitFor(() -> overlay.getVisibility() == View.VISIBLE));
        assertEquals("Plank", text(run, R.id.next_exercise));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(run.exerciseEndSound).getState());
        // The rest ends, the overlay is hidden again, the second exercise begins and the rest-end
        // sound plays.
        assertTrue(waitFor(() -> overlay.getVisibility() == View.GONE));
        assertEquals("2/3 Plank", text(run, R.id.exercise_title));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(run.restEndSound).getState());

        // Only the round popup has a round_text view, so this waits past the third exercise to the
        // end of round 1 of 2.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.round_text) != null));
        Dialog round = ShadowDialog.getLatestDialog();
        assertEquals("Round 1 of 2 done", text(round.getWindow().getDecorView(), R.id.round_text));
        // The spoken phrases join their parts with runs of spaces; contains needs the exact
        // strings.
        List<String> spoken = shadowOf(AppUtils.tts).getSpokenTextList();
        assertTrue(spoken.toString(), spoken.contains("Start with    Abdominal crunch"));
        assertTrue(spoken.toString(), spoken.contains("Take a rest    Next    Plank"));
        assertTrue(spoken.toString(), spoken.contains("Do the exercise    Plank"));
        // OK on the round popup starts the next circuit from the first exercise again.
        round.findViewById(R.id.ok).performClick();
        assertEquals("1/3 Abdominal crunch", text(run, R.id.exercise_title));

        // Since two circuits were set, the second round ends with WinPopupDialog instead of
        // another round popup.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof WinPopupDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();
        assertTrue(run.isFinishing());
    }

    @Test
    public void missingExerciseIsDownloadedThenTheWorkoutStarts() throws Exception {
        // A local HTTP server serves DownloadServer.FOLDER on the port of the download_url
        // resource, so the app's download requests reach it.
        HttpServer server = DownloadServer.start(new File(DownloadServer.FOLDER),
                java.net.URI.create(context.getString(R.string.download_url)).getPort());
        try {
            final MainActivity main = startMain(3, "workout_fat_burner_name");
            // Precondition: exercise 13 of workout 3 is not yet downloaded, so Start must download
            // it first.
            assertFalse(new DatabaseHelper(context).isExerciseDownloaded(13));
            main.findViewById(R.id.btnStart).performClick();
            // The download runs in the background; the workout screen is started only after it
            // ends.
            assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(DoExerciseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(3, started.getIntExtra("workout_id", 0));
            assertTrue(new DatabaseHelper(context).isExerciseDownloaded(13));
            // Besides the database flag, the image file is written under data_content/images in
            // the app's data directory.
            assertTrue(new File(context.getApplicationInfo().dataDir + "/data_content/images/13_M.png").isFile());
        } finally {
            // stop(0) in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void noNetworkOrFailedDownloadShowsMessageAndDoesNotStart() throws Exception {
        final MainActivity main = startMain(3, "workout_fat_burner_name");
        // With no active network, Start shows the conn message and never tries a download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.btnStart).performClick();
        // Drains the main looper so the snackbar is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.conn), snackbar(main));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Network on, but no server answers at the download address.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.btnStart).performClick();
        // With the network on but no server listening, the download fails and the download_fails
        // message replaces the earlier one.
        assertTrue(waitFor(() -> main.getString(R.string.download_fails).equals(snackbar(main))));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A failed download must not mark the exercise as downloaded.
        assertFalse(new DatabaseHelper(context).isExerciseDownloaded(13));
    }

    private static String snackbar(MainActivity main) {
        // The snackbar text view is found through the decor view; when no snackbar is shown it
        // returns null instead of throwing.
        TextView view = (TextView) main.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }
}

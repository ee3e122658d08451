/*
 * Drives the instructions screen of a workout under Robolectric. It lists a workout's exercises
 * and opens one's details, refuses taps while exercises still download, and deletes a user's own
 * workout after a confirmation. Each test builds activities from the intents earlier screens
 * start, and idles the main looper so posted work runs before it checks. setUp clears the static
 * RealmManager.realm so no value left by one test reaches the next. The helpers open the screen
 * for a workout id, scroll a list to a workout's row, tap a row and read a progress bar.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.Slot;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InstrTest {
    @Before
    public void setUp() {
        RealmManager.realm = null;
    }

    /**
     * The workout id travels in the "type" extra, and setup runs the activity through its
     * lifecycle until it is visible.
     */
    private static InstructionsWorkOutActivity open(int workoutId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstructionsWorkOutActivity.class)
                .putExtra("type", workoutId);
        return Robolectric.buildActivity(InstructionsWorkOutActivity.class, intent).setup().get();
    }

    /** The list's row of this workout (monthly plan first), scrolled into view; null when there is none. */
    private static View workoutRow(ListExcerciseActivity list, int workoutId) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        for (int i = 0; i < list.items.size(); i++) {
            WorkoutEntry entry = (WorkoutEntry) list.items.get(i);
            // Entries of other view types are skipped before their detail is read.
            if (entry.viewType == 0 && entry.detail.getId() == workoutId) {
                // Scrolling and then idling 500 ms lets the list lay out the row. Only visible
                // rows are children, so the child index is the position minus the first visible
                // one: position 14 with 12 first visible is child 2.
                listView.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return listView.getChildAt(i - listView.getFirstVisiblePosition());
            }
        }
        return null;
    }

    private static View tapRow(InstructionsWorkOutActivity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        // The position is used directly as a child index, so callers tap only while the list is
        // unscrolled.
        View row = list.getChildAt(position);
        list.performItemClick(row, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static int bar(Activity activity, int id) {
        // Reads the ProgressBar with id process inside the view with the given id.
        return ((ProgressBar) activity.findViewById(id).findViewById(R.id.process)).getProgress();
    }

    @Test
    public void instructionsItemListsExercisesAndTapOpensDetails() {
        // the splash screen unpacks the bundled exercises; the female instructor is chosen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Chosen before main starts, which is why the expected video name later ends in _F.
        Prefs.setInstructor(splash, R.string.female);
        MainActivity main = MainTest.startMain(shadowOf(splash).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.action_instruction);
        // The intent MainActivity started is used as is, so the workout id comes from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        InstructionsWorkOutActivity screen = Robolectric.buildActivity(InstructionsWorkOutActivity.class, intent).setup().get();

        // the full body workout (1): exercises 1..12, the first one jumping jacks
        assertEquals(screen.getString(R.string.workout_full_body_name), screen.getTitle().toString());
        assertEquals(12, ((ListView) screen.findViewById(R.id.list)).getCount());
        View row = tapRow(screen, 0);
        assertEquals("Jumping jacks", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.delete).getVisibility());

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsInstructionActivity.class.getName(), details.getComponent().getClassName());
        DetailsInstructionActivity detail = Robolectric.buildActivity(DetailsInstructionActivity.class, details).setup().get();
        assertEquals("Jumping jacks", detail.getTitle().toString());
        ExerciseDetail exercise = new RealmManager(detail).getExerciseDetail(1);
        // Each bar is expected to hold its score times ten, truncated: 0.75 gives 7.
        assertEquals((int) (exercise.getTechnique() * 10), bar(detail, R.id.technique));
        assertEquals((int) (exercise.getStrength() * 10), bar(detail, R.id.strengh));
        assertEquals((int) (exercise.getCardio() * 10), bar(detail, R.id.cardio));
        // Needed because the equalities alone would also pass if every score were 0.
        assertTrue(bar(detail, R.id.technique) > 0);
        String[] steps = detail.getResources().getStringArray(R.array.exercise_jumping_jacks_steps);
        // Each step gets a bullet prefix and the steps are joined by newlines, with no trailing
        // one: steps A and B give "• A", a newline, then "• B".
        String expected = "\u2022 " + steps[0];
        for (int i = 1; i < steps.length; i++) {
            expected += "\n\u2022 " + steps[i];
        }
        assertEquals(expected, ((TextView) detail.findViewById(R.id.excercise_content)).getText().toString());
        String video = shadowOf((VideoView) detail.findViewById(R.id.imageContent)).getVideoPath();
        // The file is named by exercise id and instructor letter under the app data dir. The
        // isFile check proves the splash really unpacked it.
        assertEquals(detail.getApplicationInfo().dataDir + "/data_content/videos/1_F.mp4", video);
        assertTrue(new File(video).isFile());
    }

    @Test
    public void tapWhileExercisesDownloadShowsMessageInstead() throws Exception {
        // The download server's port accepts and never answers, so the download stays running.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.download_url)).getPort();
        // Bound before the screen opens, so the download's first connection already meets it.
        ServerSocket silentServer = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        InstructionsWorkOutActivity screen;
        try {
            // workout 3 holds exercise 13, which is not downloaded
            screen = open(3);
            // The download must still be running right after setup for the tap to meet it.
            assertTrue(screen.downloadTask.downloading);
            tapRow(screen, 0);
            assertNull(shadowOf(screen).getNextStartedActivity());
            // The message is read from the Snackbar's text view, found through the design
            // library's id.
            TextView message = (TextView) screen.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
            assertEquals(screen.getString(R.string.exercises_still_downloading), message.getText().toString());
        } finally {
            // Closing in finally frees the port even when an assertion fails, and ends the stalled
            // connection.
            silentServer.close();
        }
        // Waits a bounded time for the task, then idles so its completion runs on the main looper
        // before the next test starts.
        screen.downloadTask.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyOwnWorkoutDeletesAfterAskingAndCurrentFallsBackToFullBody() {
        // a built-in workout's help screen offers no delete
        ListExcerciseActivity list = Robolectric.buildActivity(ListExcerciseActivity.class).setup().get();
        // Workout 4 is built in; its help button opens its instructions.
        workoutRow(list, 4).findViewById(R.id.btnHelp).performClick();
        InstructionsWorkOutActivity builtIn = Robolectric.buildActivity(InstructionsWorkOutActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, builtIn.findViewById(R.id.delete).getVisibility());

        // the user's own workout, saved as AddWorkoutActivity saves it, and made current
        RealmManager store = new RealmManager(list);
        Exercise own = new Exercise();
        // From here on the test uses the id read back after saveExercise, not -1.
        own.setId(-1);
        own.setTitle("My legs");
        own.getDetails().add(store.getExerciseDetail(6));
        store.saveExercise(own);
        int id = own.getId();
        DatabaseHelper database = new DatabaseHelper(list);
        // Making it current lets the end of the test check that deletion moves the current workout
        // back. The list is rebuilt afterwards so it reads the updated store.
        Slot current = database.getCurrentWorkout();
        current.id = id;
        current.name = "My legs";
        database.updateCurrentWorkout(current);
        list = Robolectric.buildActivity(ListExcerciseActivity.class).setup().get();
        workoutRow(list, id).findViewById(R.id.btnHelp).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        InstructionsWorkOutActivity screen = Robolectric.buildActivity(InstructionsWorkOutActivity.class, intent).setup().get();

        screen.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering No must close the dialog, keep the screen open and leave the workout stored.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertNotNull(new RealmManager(screen).getExercise(id));

        screen.findViewById(R.id.delete).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering Yes must finish the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The screen's result is handed to the list by hand, with the original intent, so the list
        // can reload.
        shadowOf(list).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        assertNull(workoutRow(list, id));
        assertEquals(View.VISIBLE, workoutRow(list, 1).findViewById(R.id.imgSelected).getVisibility());
        Slot after = database.getCurrentWorkout();
        assertEquals(1, after.id);
        // The stored name is the resource name, not the translated title.
        assertEquals("workout_full_body_name", after.name);
    }
}

/*
 * Exercises the workout list under Robolectric: choosing an unlocked workout, tapping a locked
 * one, and building, reordering, trimming and saving a custom workout. Activities are built from
 * the intents earlier screens start, and results are handed back by hand. setUp clears the static
 * RealmManager.realm between tests. The helpers scroll to and read rows, tap them, and replay a
 * finger gesture as six touch events, each followed by looper time so posted work runs.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Before
    public void setUp() {
        RealmManager.realm = null;
    }

    private static void idle() {
        // 500 ms of looper time lets posted and delayed main-thread work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Position of the first workout row with this id (monthly plan first). */
    private static int find(ListExcerciseActivity list, int id) {
        for (int i = 0; i < list.items.size(); i++) {
            WorkoutEntry entry = (WorkoutEntry) list.items.get(i);
            if (entry.viewType == 0 && entry.detail.getId() == id) return i;
        }
        // Fails with the workout id rather than with a later index error.
        throw new AssertionError("no row for workout " + id);
    }

    private static View row(ListView listView, int position) {
        listView.setSelection(position);
        idle();
        // Only visible rows are children, so the index is the position minus the first visible
        // one.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }

    private static void tap(ListView listView, int position) {
        // Scrolling first ensures a laid-out row is passed, along with the adapter's id.
        listView.performItemClick(row(listView, position), position, listView.getItemIdAtPosition(position));
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger put down at (x, y), moved by (dx, dy) a frame at a time and lifted. */
    private static void gesture(View view, float x, float y, float dx, float dy) {
        // All six events share this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            // DOWN at step 0, MOVE at steps 1 to 4 and UP at step 5, each a fifth further along
            // the offset: dx = 100 puts x at +0, 20, 40, 60, 80 and 100.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * i / 5, y + dy * i / 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Two seconds after the lift let whatever the gesture started run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void choosingAnUnlockedWorkoutShowsItOnTheWorkoutScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No network is active while MainActivity starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.excercise).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        ListExcerciseActivity list = Robolectric.buildActivity(ListExcerciseActivity.class, open.intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);

        // Row 0 is the header with the current month's name.
        assertEquals(AppUtils.getMonthName(list), text(row(listView, 0), R.id.text));
        // The row six positions after workout 1 must read Get started.
        assertEquals("Get started", text(row(listView, find(list, 1) + 6), R.id.text));
        assertEquals(View.VISIBLE, row(listView, find(list, 1)).findViewById(R.id.imgSelected).getVisibility());

        tap(listView, find(list, 3));
        assertEquals(View.VISIBLE, row(listView, find(list, 3)).findViewById(R.id.imgSelected).getVisibility());
        assertEquals(View.GONE, row(listView, find(list, 1)).findViewById(R.id.imgSelected).getVisibility());
        // The result is CANCELED with no data, yet main shows the new workout, so the choice must
        // already be stored when the list closes.
        list.onBackPressed();
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Fat burner", ((TextView) main.findViewById(R.id.excercise_content)).getText().toString());
    }

    @Test
    public void aLockedRowChangesNothingWhileUnpaid() {
        ListExcerciseActivity list = Robolectric.buildActivity(ListExcerciseActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        int locked = find(list, 7);
        // The locked row's imgSelected view is expected visible before the tap.
        assertEquals(View.VISIBLE, row(listView, locked).findViewById(R.id.imgSelected).getVisibility());

        tap(listView, locked);
        // Neither the stored current workout nor the adapter's selectedId moves off 1.
        assertEquals(1, new DatabaseHelper(list).getCurrentWorkout().id);
        assertEquals(1, list.adapter.selectedId);
    }

    @Test
    public void aCustomWorkoutIsBuiltSavedAndListed() {
        ActivityController<ListExcerciseActivity> listController = Robolectric.buildActivity(ListExcerciseActivity.class).setup();
        ListExcerciseActivity list = listController.get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Read from the header at position 0 before scrolling.
        View add = row(listView, 0).findViewById(R.id.btnAdd);
        // With a monthly row at the top, the monthly header is pinned there: tap its add button.
        row(listView, 2);
        // Zero movement makes a tap. Its coordinates reach
        // PinnedSectionListView.dispatchTouchEvent, which clicks the pinned header's control under
        // them.
        gesture(listView, add.getLeft() + add.getWidth() / 2, add.getTop() + add.getHeight() / 2, 0, 0);
        ShadowActivity.IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        // The request code must be 1010.
        assertEquals(1010, toAdd.requestCode);

        ActivityController<AddWorkoutActivity> addController = Robolectric.buildActivity(AddWorkoutActivity.class, toAdd.intent).setup();
        AddWorkoutActivity addWorkout = addController.get();
        addWorkout.findViewById(R.id.btnAddExercises).performClick();
        SelectExercisesActivity select = Robolectric.buildActivity(SelectExercisesActivity.class,
                shadowOf(addWorkout).getNextStartedActivity()).setup().get();
        // Polls at most 400 times with real 5 ms sleeps, about 2 s in all, idling each time, until
        // the adapter exists.
        for (int i = 0; i < 400 && select.adapter == null; i++) {
            SystemClock.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView exercises = (ListView) select.findViewById(R.id.listView);
        assertEquals(12, exercises.getCount());

        SearchView search = (SearchView) select.findViewById(R.id.search);
        search.setIconified(false);
        search.setQuery("chair", false);
        idle();
        // The query "chair" leaves two exercises.
        assertEquals(2, exercises.getCount());
        Spanned title = (Spanned) ((TextView) row(exercises, 0).findViewById(R.id.txtText)).getText();
        assertEquals("Step-up onto chair", title.toString());
        // The highlight must start at the match: in "Step-up onto chair", "chair" begins at index
        // 13.
        assertEquals(13, title.getSpanStart(title.getSpans(0, title.length(), ForegroundColorSpan.class)[0]));
        select.onBackPressed();
        // The first back closes the search and brings back all 12 rows rather than leaving the
        // screen.
        assertEquals(12, exercises.getCount());

        tap(exercises, 0);
        tap(exercises, 1);
        tap(exercises, 2);
        // The three taps pick three exercises, counted in the subtitle.
        assertEquals("3 exercises", select.getSupportActionBar().getSubtitle().toString());
        select.onBackPressed();
        // The add screen is paused and resumed as it would be on returning to it, and then holds
        // the three picks.
        addController.pause().resume();
        idle();

        // Drag Jumping jacks below Wall sit by its handle, then swipe Push-up away.
        RecyclerView recycler = (RecyclerView) addWorkout.findViewById(R.id.recyclerView);
        View first = recycler.getChildAt(0);
        View handle = first.findViewById(R.id.handle);
        // Starts at the handle's centre in the first row and moves 1.5 row heights down: with 100
        // px rows, from y 50 to y 200.
        gesture(recycler, handle.getLeft() + handle.getWidth() / 2, first.getHeight() / 2, 0, first.getHeight() * 1.5f);
        View third = recycler.getChildAt(2);
        // Moves from 20% to 90% of the width through the third row's centre.
        gesture(recycler, recycler.getWidth() * 0.2f, third.getTop() + third.getHeight() / 2, recycler.getWidth() * 0.7f, 0);
        assertEquals(2, recycler.getAdapter().getItemCount());

        ((EditText) addWorkout.findViewById(R.id.edtName)).setText("My legs");
        // action_edit must save the workout and finish the screen.
        shadowOf(addWorkout).clickMenuItem(R.id.action_edit);
        assertTrue(addWorkout.isFinishing());

        shadowOf(list).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        idle();
        // The custom section is expected last: its header two from the end, with the new workout
        // after it.
        int custom = list.items.size() - 2;
        assertEquals("My workouts", text(row(listView, custom), R.id.text));
        assertEquals("My legs", text(row(listView, custom + 1), R.id.txtText));
        WorkoutEntry saved = (WorkoutEntry) list.items.get(custom + 1);
        assertEquals(2, saved.detail.getDetails().get(0).getId());
        assertEquals(1, saved.detail.getDetails().get(1).getId());
    }
}

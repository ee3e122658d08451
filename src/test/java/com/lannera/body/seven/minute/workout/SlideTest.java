/*
 * Robolectric tests of the DetailsActivity slideshow, opened from the main screen's drawer, and of
 * the instruction tabs its help button opens. The slideshow's timers run on real threads and post
 * to the main looper, so the tests mix idleFor on the fake clock with waitFor, which sleeps real
 * time. setUp shortens the countdown to one second and gives every media source a 100 ms length.
 * Once per class, setUp opens and closes one slideshow so the slow first screen does not cost a
 * timed test. Every screen built through start is kept in started and is paused, stopped and
 * destroyed after each test.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.widget.WinPopupDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SlideTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens this test opened, taken down in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Static, so the warm-up runs once for the class rather than for every test instance.
     */
    private static boolean warm;

    @Before
    public void setUp() {
        Prefs.setTimeCountdown(app, 1);
        // Every data source gets a 100 ms length, so any sound can prepare without being
        // registered one by one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        if (!warm) { // the first screen of a cold test run takes seconds to open while the real timers run
            Robolectric.buildActivity(DetailsActivity.class, MainTest.fromDrawer(MainTest.startMain(null), R.id.slide_abs))
                    .setup().pause().stop().destroy();
            warm = true;
        }
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every screen this test opened.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    @Test
    public void slideshowRunsAndIsControlled() throws Exception {
        Prefs.setTimeCountdown(app, 3); // longer than the exercise: the countdown still ends in the exercise
        Prefs.setTimeExercise(app, 2);
        DetailsActivity a = start(R.id.slide_classic);
        TextView time = a.findViewById(R.id.count_down_time);
        ImageView image = a.findViewById(R.id.imageContent);
        View prev = a.findViewById(R.id.btnPre), next = a.findViewById(R.id.btnNext);
        // the timers already run while the screen opens: step on and back to the first exercise
        idleFor(500);
        next.performClick();
        // Steps back until the previous button is hidden, which happens only on the first
        // exercise; each click waits 500 ms because the buttons are locked for half a second after
        // a step.
        while (prev.getVisibility() == View.VISIBLE) {
            idleFor(500);
            prev.performClick();
        }
        assertEquals("1/13 Jumping jacks", title(a));
        // The countdown starts from the countdown setting, 3 seconds here.
        assertEquals("3''", time.getText().toString());
        assertEquals(a.getString(R.string.ready_go), text(a, R.id.prepare_title));

        // frames cycle during the countdown; then the round starts with the whistle
        waitFor(() -> image.getDrawable() != null);
        Drawable frame = image.getDrawable();
        // Waits until a frame is shown, then until a different one replaces it.
        waitFor(() -> image.getDrawable() != frame);
        waitFor(() -> "Round 1 of 1".equals(text(a, R.id.prepare_title)));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.whistlePlayer).getState());
        // the exercise runs out and the next one follows by itself, after the ding
        waitFor(() -> title(a).startsWith("2/"));
        assertEquals("2/13 Wall sit", title(a));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.dingPlayer).getState());
        String said = shadowOf(AppUtils.tts).getSpokenTextList().toString().toLowerCase();
        // List.toString joins the spoken entries with ", ", so "2, 1" means two separate entries.
        // The first announcement may begin with either "start with" or "next", and later text must
        // begin with "half".
        assertTrue(said, said.matches(".*(start with|next)\\s+jumping jacks, 2, 1, do the exercise\\s+jumping jacks, half.*"));

        // previous / next, locked for half a second after each step
        assertFalse(prev.isEnabled() || next.isEnabled());
        idleFor(500);
        assertTrue(prev.isEnabled() && next.isEnabled());
        prev.performClick();
        assertEquals("1/13 Jumping jacks", title(a));
        // On the first exercise the previous button is hidden, and next stays locked right after
        // the step.
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertFalse(next.isEnabled());
        // Twelve steps, each after the half-second lock, move from exercise 1 to 13.
        for (int i = 1; i < 13; i++) {
            idleFor(500);
            next.performClick();
        }
        assertEquals("13/13 Left side plank", title(a));
        // On the last exercise, next is hidden and previous is shown.
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());

        // play pauses the clock and resumes it
        a.findViewById(R.id.btnPlay).performClick();
        ImageView playIcon = a.findViewById(R.id.imagePlay);
        // While paused, the play icon shows ic_exercise_play; after resuming it shows
        // ic_slide_pause.
        assertEquals(R.mipmap.ic_exercise_play, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
        Thread.sleep(150); // a tick posted before the pause may still run
        shadowOf(Looper.getMainLooper()).idle();
        int progress = a.timerSeekBar.getProgress();
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        // The seek bar must not move during 400 ms of real time plus a looper idle while paused.
        assertEquals(progress, a.timerSeekBar.getProgress());
        a.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.ic_slide_pause, shadowOf(playIcon.getDrawable()).getCreatedFromResId());
        // After resuming, the progress grows again.
        waitFor(() -> a.timerSeekBar.getProgress() > progress);

        // sound and voice toggle, tint and are saved
        ImageView sound = a.findViewById(R.id.imgSound), voice = a.findViewById(R.id.imgTTS);
        a.findViewById(R.id.btnSound).performClick();
        a.findViewById(R.id.btnTTS).performClick();
        assertFalse(Prefs.isSoundControl(app) || Prefs.isTtsControl(app));
        // Off icons are tinted gray with SRC_ATOP; turning one back on tints it in colorAccent.
        assertEquals(tint(Color.GRAY), sound.getColorFilter());
        assertEquals(tint(Color.GRAY), voice.getColorFilter());
        // The latest toast comes from the last toggle, the voice.
        assertEquals(a.getString(R.string.guide_voice_off), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btnSound).performClick();
        assertTrue(Prefs.isSoundControl(app));
        assertEquals(tint(a.getResources().getColor(R.color.colorAccent)), sound.getColorFilter());
        assertEquals(a.getString(R.string.sound_on), ShadowToast.getTextOfLatestToast());

        // back once warns, twice leaves
        a.onBackPressed();
        assertEquals(a.getString(R.string.press_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void roundEndOffersRestartWhileCircuitsRemainThenWins() throws Exception {
        // A one-second exercise and two circuits keep both rounds short.
        Prefs.setTimeExercise(app, 1);
        Prefs.setTimesRepeat(app, 2);
        // round 1 of 2 ends: restart runs the plan again from the first exercise
        DetailsActivity a = start(R.id.slide_ass);
        // At the end of round 1 of 2, an AlertDialog with the choose_next message asks whether to
        // restart.
        AlertDialog choice = (AlertDialog) runLastExercise(a);
        assertEquals(a.getString(R.string.choose_next), text(choice, android.R.id.message));
        // The positive button runs the plan again from the first exercise.
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/12 Squats", title(a));
        // round 2 of 2 ends: the win popup, whose button closes the screen
        Dialog win = runLastExercise(a);
        // After round 2, the title reads "Round 2 of 2" and the win popup is shown.
        assertEquals("Round 2 of 2", text(a, R.id.prepare_title));
        assertTrue(win instanceof WinPopupDialog);
        win.findViewById(R.id.btnFinish).performClick();
        assertTrue(a.isFinishing());

        // finish instead of restart also ends with the win popup
        DetailsActivity b = start(R.id.slide_legs);
        AlertDialog choice2 = (AlertDialog) runLastExercise(b);
        // The negative button ends the workout early, again with a win popup.
        choice2.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog win2 = ShadowDialog.getLatestDialog();
        assertTrue(win2 instanceof WinPopupDialog && win2.isShowing());
        win2.findViewById(R.id.btnFinish).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachSideIsNamedAfterItsFrames() throws Exception {
        DetailsActivity a = start(R.id.slide_ass);
        // Six steps, each after the half-second lock, move from exercise 1 to 7.
        for (int i = 0; i < 6; i++) {
            idleFor(500);
            a.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("7/12 Fire hydrant right", title(a));
        // The current exercise's name is upper case, while the title shows it in normal case.
        assertEquals("FIRE HYDRANT RIGHT", a.currentExercise.getName());
        Bitmap right = BitmapFactory.decodeStream(a.getAssets().open("td_action_img/fire_hydrant_right/1.png"));
        // The first frame of the current exercise must match the first image in the asset folder
        // of the right side.
        assertTrue(((BitmapDrawable) a.currentExercise.getItem(0).getDrawable()).getBitmap().sameAs(right));
    }

    @Test
    public void helpOpensInstructionsTabsOnThePlanPage() throws Exception {
        // Clears the static Realm, which the instructions screen uses.
        RealmManager.realm = null;
        DetailsActivity a = start(R.id.slide_ass);
        a.findViewById(R.id.btnHelp).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InstructionsActivity> c = Robolectric.buildActivity(InstructionsActivity.class, intent).setup();
        started.add(c);
        InstructionsActivity ins = c.get();
        idleFor(100);
        TabLayout tabs = ins.findViewById(R.id.tabs);
        ViewPager pager = ins.findViewById(R.id.pager);
        // Eight tabs; for this slideshow the pager opens on page 2, the plan's own page.
        assertEquals(8, tabs.getTabCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertRows(ins, pager, "workout_beach_abs", "workout_beach_arms");

        tabs.getTabAt(0).select();
        idleFor(100);
        assertEquals(0, pager.getCurrentItem());
        assertRows(ins, pager, "workout_full_body", "workout_quick_start");

        // the last page lists the workouts of every category
        tabs.getTabAt(7).select();
        idleFor(100);
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 7);
        assertEquals(14, ((ListView) all.getView().findViewById(R.id.listView)).getCount());
    }

    /** The current page lists these workouts, each with its name, description and icon. */
    private static void assertRows(InstructionsActivity ins, ViewPager pager, String... keys) {
        // instantiateItem returns the fragment the adapter already holds for the current page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ListView list = page.getView().findViewById(R.id.listView);
        // Only the rows laid out as child views are counted, and this must equal the expected
        // number of workouts.
        assertEquals(keys.length, list.getChildCount());
        for (int i = 0; i < keys.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(AppUtils.getStringByName(ins, keys[i] + "_name"), text(row, R.id.txtText));
            assertEquals(AppUtils.getStringByName(ins, keys[i] + "_desc"), text(row, R.id.txtDes));
            ImageView icon = row.findViewById(R.id.imgBook);
            // Each row's icon must come from the drawable named "ic_" plus the workout key.
            assertEquals(AppUtils.getDrawableId(ins, "ic_" + keys[i]), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Takes the last dialog before stepping, clicks next size minus 1 times with half-second gaps
     * (11 clicks for a 12-exercise plan), then waits for a different dialog to be showing and
     * returns it.
     */
    private Dialog runLastExercise(DetailsActivity a) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 1; i < a.exerciseMap.size(); i++) {
            idleFor(500);
            a.findViewById(R.id.btnNext).performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the slideshow of this drawer item from the main screen, as a user does. */
    private DetailsActivity start(int drawerItem) {
        // MainTest opens the main screen and returns the intent the drawer item starts.
        Intent intent = MainTest.fromDrawer(MainTest.startMain(null), drawerItem);
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String title(DetailsActivity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Works for a View, a Dialog or a DetailsActivity; any other argument fails with
     * ClassCastException.
     */
    private static String text(Object parent, int id) {
        View v = parent instanceof View ? ((View) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
                : ((DetailsActivity) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Builds the filter the sound and voice icons are expected to carry for the given color.
     */
    private static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The timers run on real threads and post to the main looper: wait real time, then idle. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 20 s of real time with a "timed out" failure. Unlike idleFor, idle only
        // runs tasks that are already due and does not move the fake clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

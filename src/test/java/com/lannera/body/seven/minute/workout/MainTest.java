/*
 * Covers the main screen and what it opens, under Robolectric. The tests go from splash to main
 * with its defaults and a picture of the screen, migrate the JSON store file step by step, and use
 * the drawer's calculators and diet page. They also cover the options menu, the update popup and
 * the back-button sequence. startMain and fromDrawer are package-visible so other tests reuse
 * them. setUp clears the static RealmManager.realm before each test.
 */
package com.lannera.body.seven.minute.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.ui.WorkoutFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        RealmManager.realm = null;
    }

    /** Starts MainActivity offline, so that no version check reaches the network. */
    static MainActivity startMain(Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network in force is kept, set to none only while the activity is built, then
        // restored, so only start-up sees no connection. The idle then runs what start-up queued.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Fires the drawer item as if it were chosen. 300 ms of looper time covers its delayed
     * handling, and the result is null when nothing started.
     */
    static Intent fromDrawer(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The README's start command: also writes a picture of the screen reached to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashOpensMainWithDrawerAndCurrentWorkout() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must hand over to MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = startMain(next);
        assertNotNull(main.findViewById(R.id.nav_view));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WorkoutFragment);
        // The defaults with nothing chosen yet: the full body workout, 1 repeat and the male
        // instructor.
        assertEquals(main.getString(R.string.workout_full_body_name), ((TextView) main.findViewById(R.id.excercise_content)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.repeat_content)).getText().toString());
        assertEquals(main.getString(R.string.male), ((TextView) main.findViewById(R.id.instructor_content)).getText().toString());

        View root = main.getWindow().getDecorView();
        // Draws the decor view into a bitmap of its own size; real pixels need the NATIVE graphics
        // mode set on this test.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory is created if absent before the PNG is written.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void storeOfSchemaVersionOneIsMigratedStepByStep() throws Exception {
        // A store file in schema version 1, written as JSON text, with one row in each of three
        // tables.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sevenDatabase.realm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("{\"schemaVersion\":1,\"Exercise\":[],\"WorkoutSessionSeven\":[{\"id\":1}],"
                    + "\"ExerciseSession\":[{\"id\":1}],\"Workout\":[{\"id\":1}],\"WorkoutSession\":[]}").getBytes("UTF-8"));
        }
        // Opening the store and committing makes it migrate and write the file back, which is read
        // here as JSON.
        new RealmManager(RuntimeEnvironment.getApplication()).commitTransaction();
        JSONObject stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // Deleted so later tests start without it.
        file.delete();
        // Version 1 must end at 4, and the added fields must read 0 on the old rows.
        assertEquals(4, stored.getInt("schemaVersion"));
        // the step from 1 to 2 ran too
        assertEquals(0, stored.getJSONArray("ExerciseSession").getJSONObject(0).getInt("circuit"));
        assertEquals(0, stored.getJSONArray("WorkoutSessionSeven").getJSONObject(0).getInt("heartRateMinimum"));
    }

    @Test
    public void calculatorsComputeTheirFormulas() {
        MainActivity main = startMain(null);
        int[] items = {R.id.caculate_bmi, R.id.caculate_fat, R.id.caculate_1mr, R.id.caculate_cal};
        // The expected BMI fits 72 kg over (1.5 m)², that is 72 / 2.25 = 32.
        String[] expected = {"Your BMI: 32", "Body fat: 37.6 %", "One-rep max: 120 kg", "Daily calories: 2094.75 kcal"};
        // Each calculator is opened through its drawer item and gets the same inputs.
        for (int i = 0; i < 4; i++) {
            CaculateActivity calc = Robolectric.buildActivity(CaculateActivity.class, fromDrawer(main, items[i])).setup().get();
            // 90 kg is used only for the one-rep max. Every field is typed on every calculator, so
            // each layout must contain all of them or typing would throw.
            type(calc, R.id.edit_weight, i == 2 ? "90" : "72");
            type(calc, R.id.edit_height, "150");
            type(calc, R.id.edit_age, "20");
            type(calc, R.id.edit_reps, "10");
            // Female and light activity are chosen for all four calculators.
            calc.findViewById(R.id.radio_female).performClick();
            calc.findViewById(R.id.radio_light_activity).performClick();
            calc.findViewById(R.id.calculate).performClick();
            assertEquals(expected[i], ((TextView) calc.findViewById(R.id.result)).getText().toString());
        }
    }

    @Test
    public void emptyFieldGivesMessageAndNoResult() {
        // The type extra picks the calculator directly, without the drawer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaculateActivity.class).putExtra("type", 1);
        CaculateActivity calc = Robolectric.buildActivity(CaculateActivity.class, intent).setup().get();
        // Only the weight is filled, leaving the other fields empty.
        type(calc, R.id.edit_weight, "72");
        calc.findViewById(R.id.calculate).performClick();
        assertEquals(calc.getString(R.string.calc_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) calc.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void dietPageSharesItsPlan() {
        MainActivity main = startMain(null);
        DietActivity diet = Robolectric.buildActivity(DietActivity.class, fromDrawer(main, R.id.cutting_diet)).setup().get();
        assertEquals(diet.getString(R.string.ActivityNutricionDietaDefinicion), diet.getTitle().toString());
        // The ad area must hold one view.
        assertEquals(1, ((ViewGroup) diet.findViewById(R.id.view_ad)).getChildCount());

        // The chooser wraps the send intent in EXTRA_INTENT. The subject must be the page title,
        // and the text must include the ActivityDietaDefinicionCenaDescripcion string.
        shadowOf(diet).clickMenuItem(R.id.action_edit);
        Intent chooser = shadowOf(diet).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(diet.getString(R.string.ActivityNutricionDietaDefinicion), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(diet.getString(R.string.ActivityDietaDefinicionCenaDescripcion)));
    }

    @Test
    public void mainMenuActions() {
        MainActivity main = startMain(null);
        // Must open this package's store page and record rate = true in the preferences named
        // after the package.
        shadowOf(main).clickMenuItem(R.id.recommended);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(main.getSharedPreferences(main.getPackageName(), 0).getBoolean("rate", false));

        shadowOf(main).clickMenuItem(R.id.feedback);
        assertEquals("mailto", shadowOf(main).getNextStartedActivity().getData().getScheme());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_instruction);
        Intent instructions = shadowOf(main).getNextStartedActivity();
        assertEquals(InstructionsWorkOutActivity.class.getName(), instructions.getComponent().getClassName());
        // The instructions open for workout 1.
        assertEquals(1, instructions.getIntExtra("type", 0));

        shadowOf(main).clickMenuItem(R.id.remove_ads);
        // After remove_ads, the ad view, its single child and the menu item all stay visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_ad).getVisibility());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.view_ad)).getChildCount());
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.remove_ads).isVisible());
    }

    @Test
    public void updatePopupOpensStore() {
        MainActivity main = startMain(null);
        // Runs the update dialog directly with version 1.2.0, without the version check.
        main.runOnUiThread(new UpdateDialogRunnable(new VersionCheckRunnable(main), "1.2.0"));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) popup.findViewById(R.id.text)).getText().toString().contains("1.2.0"));
        // ok must close the popup and open the store page.
        popup.findViewById(R.id.ok).performClick();
        assertFalse(popup.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesDrawerThenAsksToRateThenExitsOnSecondPress() {
        MainActivity main = startMain(null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, while closing is animated.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        for (int frame = 0; frame < 60; frame++) { // the close slides as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll is called by hand on each 16 ms step, 60 steps or about 1 s, because
            // nothing draws frames here.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer and shows no dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null);

        main.onBackPressed();
        // The second back asks for a rating; ok opens the store and leaves main running.
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The third back only warns with press_exit; the fourth finishes the activity.
        assertEquals(main.getString(R.string.press_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

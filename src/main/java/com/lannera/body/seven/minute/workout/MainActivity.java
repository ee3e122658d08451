/*
 * Hosts the navigation drawer and a WorkoutFragment in R.id.fragment_container, and handles the
 * options menu actions. onCreate wires the toolbar, drawer toggle and navigation listener. It then
 * calls initComponents, which sets up billing, interstitials, the banner and the first fragment,
 * and startWorker, which may start a version check thread. Text-to-speech is started through
 * AppUtils and shut down in onDestroy. Every activity result is passed to PurchaseManager first;
 * settings and instructions results then refresh the menu labels or the fragment. Once all lessons
 * are unlocked, the banner is hidden and the menu is rebuilt. Drawer selections are run by
 * MainMenuRunnable after a short delay.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.lannera.body.seven.minute.workout.database.DatabaseHelper;
import com.lannera.body.seven.minute.workout.database.RealmManager;
import com.lannera.body.seven.minute.workout.ui.WorkoutFragment;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.BannerAds;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;
import com.lannera.body.seven.minute.workout.exercises.PurchaseManager;

/**
 * Main activity
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Id of the active drawer item; onCreateOptionsMenu shows the edit action only while this
     * equals R.id.custom.
     */
    public int currentNavItem;
    public InterstitialAds interstitialAds;
    private final int settingsRequestCode = 1123;
    private final int instructionsRequestCode = 1421;
    /**
     * Private and only ever set to true, so once the hint has been shown, every later back press
     * with the drawer closed and the app rated exits.
     */
    private boolean exitHinted = false;
    private PurchaseManager billing;
    DrawerHelper drawerHelper;

    /**
     * Initializes components
     */
    private void initComponents() {
        // Set before showFragment, which also stores the id it receives, so both agree on the
        // first screen.
        currentNavItem = R.id.excercise;
        billing = new PurchaseManager(this);
        interstitialAds = InterstitialAds.getInstance(getApplicationContext());

        BannerAds.showBanner(this, ((ViewGroup)findViewById(R.id.view_ad)));
        // Needs R.id.view_ad and R.id.fragment_container, so this must run after setContentView.
        showFragment(currentNavItem);

        RealmManager repository = new RealmManager(this);
        // The return value, if any, is not used; the call is made only for whatever loading it
        // does.
        repository.getExerciseDetails();
    }

    /**
     * Starts a background worker when the network is available
     */
    private void startWorker() {
        // Without a network no thread is started; the thread is not kept, so nothing waits for it
        // or stops it.
        if (AppUtils.isNetworkAvailable(this)) {
            Thread checkingThread = new Thread(new VersionCheckRunnable(this));
            checkingThread.start();
        }
    }

    /**
     * Updates navigation menu
     */
    private void refreshNavMenu() {
        // Re-reads every drawer title from string resources, so the titles follow the resources in
        // effect after settings return. It also resets the toolbar title and asks the current
        // fragment to update its labels.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        MenuItem mButton = menu.findItem(R.id.excercise);

        mButton.setTitle(R.string.exercises); mButton = menu.findItem(R.id.utilities); mButton.setTitle(R.string.Utilities);

        mButton = menu.findItem(R.id.caculate_1mr); mButton.setTitle(R.string.caculate_1mr);
        mButton = menu.findItem(R.id.caculate_fat); mButton.setTitle(R.string.caculate_fat);
        mButton = menu.findItem(R.id.caculate_bmi); mButton.setTitle(R.string.caculate_bmi);

        mButton = menu.findItem(R.id.nutrition); mButton.setTitle(R.string.ActivityNutricionTitulo);
        mButton = menu.findItem(R.id.caculate_cal); mButton.setTitle(R.string.ActivityNutricionReqCalorico);
        mButton = menu.findItem(R.id.bulking_diet); mButton.setTitle(R.string.ActivityNutricionDietaVolumen);
        mButton = menu.findItem(R.id.cutting_diet); mButton.setTitle(R.string.ActivityNutricionDietaDefinicion);
        mButton = menu.findItem(R.id.supplement); mButton.setTitle(R.string.ActivityNutricionSuplementacion);
        mButton = menu.findItem(R.id.tips); mButton.setTitle(R.string.ActivityNutricionConsejos);

        mButton = menu.findItem(R.id.slideshow); mButton.setTitle(R.string.workouts);
        mButton = menu.findItem(R.id.slide_classic); mButton.setTitle(R.string.workout_full_body_name);
        mButton = menu.findItem(R.id.slide_abs); mButton.setTitle(R.string.workout_core_name);
        mButton = menu.findItem(R.id.slide_ass); mButton.setTitle(R.string.workout_lower_body_name);
        mButton = menu.findItem(R.id.slide_legs); mButton.setTitle(R.string.workout_legs_name);

        invalidateOptionsMenu();
        setTitle(R.string.exercises);

        WorkoutFragment fragment = ((WorkoutFragment) getFragmentManager().findFragmentById(R.id.fragment_container));
        if (fragment != null) {
            fragment.updateLabels();
        }
    }

    /**
     * Rates app
     */
    final void rateApp()
    {
        // The market intent is always started, but the rate flag is saved only when a network is
        // available. Without one, onBackPressed keeps showing the quit dialog.
        startActivity(new Intent(AppUtils.createMarketIntent(this)));

        if (AppUtils.isNetworkAvailable(getBaseContext())) {
            SharedPreferences prefs = getSharedPreferences(getPackageName(),
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("rate", true);
            // commit writes synchronously, so the flag is stored before the method returns.
            editor.commit();
        }
    }

    /**
     * Displays quit popup
     */
    public void showQuitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = getLayoutInflater().inflate(R.layout.popup_quit_layout, null);

        Button okBtn = (Button) layout.findViewById(R.id.ok);
        Button cancelBtn = (Button) layout.findViewById(R.id.cancel);

        // The OK button runs MainOpenClickListener and Cancel runs FinishClickListener; the dialog
        // is not dismissed here.
        okBtn.setOnClickListener(new MainOpenClickListener(this));
        cancelBtn.setOnClickListener(new FinishClickListener(this));
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Displays selected fragment
     *
     * @param position Fragment id
     */
    public void showFragment(int position)
    {
        // Stored before the switch, so an id with no case below still changes currentNavItem and
        // the edit action's visibility.
        currentNavItem = position;

        int mTitle = R.string.app_name;
        FragmentManager fragmentManager = getFragmentManager();

        // Only R.id.excercise swaps the fragment; any other id keeps the current fragment and sets
        // the title to app_name. commitAllowingStateLoss lets this run even after state has been
        // saved.
        switch (position)
        {
            case R.id.excercise:
                mTitle = R.string.exercises;
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, new WorkoutFragment()).commitAllowingStateLoss();
                break;
        }

        setTitle(mTitle);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        final int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // The 250 ms delay lets the drawer start closing before MainMenuRunnable acts on the
        // chosen id.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new MainMenuRunnable(this, id), 250L);

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (billing != null) {
            billing.handleActivityResult(requestCode, resultCode, data);
        }

        // Settings need RESULT_OK to refresh, while the instructions screen refreshes the fragment
        // on any result code.
        if (requestCode == settingsRequestCode && resultCode == RESULT_OK) {
            refreshNavMenu();
            invalidateOptionsMenu();

        } else if (requestCode == instructionsRequestCode) {
            WorkoutFragment fragment = ((WorkoutFragment) getFragmentManager().findFragmentById(R.id.fragment_container));
            if (fragment != null) {
                fragment.refresh();
            }
        }

        // Checked after every result, so a finished purchase hides the banner and lets
        // onCreateOptionsMenu hide remove_ads.
        if (PurchaseManager.isAllLessonsUnlocked(this)) {
            findViewById(R.id.view_ad).setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Back handling: an open drawer is closed first. If the app is not rated, each press shows
        // the quit dialog. If it is rated, the first press shows a toast and the next one exits.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            final SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            boolean rated = prefs.getBoolean("rate", false);

            if (!rated) {
                showQuitDialog();
            } else if (!exitHinted) {
                Toast.makeText(getApplicationContext(), R.string.press_exit, Toast.LENGTH_SHORT).show();
                exitHinted = true;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and ad settings are applied before the layout is inflated and before
        // initComponents reads them for the banner and interstitials.
        AppUtils.applyLanguage(this);
        PurchaseManager.loadAdsSetting(this);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerHelper = new DrawerHelper(drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        initComponents();
        startWorker();
        // Starts the shared AppUtils.tts engine, which onDestroy stops and shuts down.
        AppUtils.initTts(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem mButton = menu.findItem(R.id.action_edit);
        // Menu visibility follows currentNavItem, which is why showFragment callers and
        // onActivityResult call invalidateOptionsMenu.
        if (currentNavItem == R.id.custom) {
            mButton.setVisible(true);
        } else {
            mButton.setVisible(false);
        }

        if (PurchaseManager.isAllLessonsUnlocked(this)) {
            mButton = menu.findItem(R.id.remove_ads);
            mButton.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (AppUtils.tts != null) {
            AppUtils.tts.stop();
            AppUtils.tts.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_instruction) {
            Intent intent = new Intent(this, InstructionsWorkOutActivity.class);

            DatabaseHelper databaseHelper = new DatabaseHelper(getBaseContext());
            // The current workout's id is sent as the "type" extra; the result comes back under
            // instructionsRequestCode.
            intent.putExtra("type", databaseHelper.getCurrentWorkout().id);

            startActivityForResult(intent, instructionsRequestCode);
            // The interstitial is requested after the next activity has started.
            interstitialAds.showInterstitial();
        } else if (id == R.id.feedback) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);

            intent.setData(Uri.parse("mailto:support@mail.example"));
            // The subject uses the app name from resources, so it follows the applied language.
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about " + getResources().getString(R.string.app_name));

            startActivity(intent);
        } else if (id == R.id.recommended) {
            rateApp();
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);

            startActivityForResult(intent, settingsRequestCode);
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
            interstitialAds.showInterstitial();
        } else if (id == R.id.remove_ads) {
            if (billing != null) {
                // Purchase results also arrive through onActivityResult, where
                // billing.handleActivityResult sees them before the unlock check.
                billing.purchaseRemoveAds(new MainAdRemovedCallback(this));
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one of four nutrition guides and shares it as plain text. onCreate reads the "type" extra,
 * defaulting to 1, and sets up the toolbar. buildPlanText then inflates the matching content
 * layout into the root frame and sets the screen title. It also fills planText and planTitle, the
 * two fields the share menu item reads later. Type 1 selects content_bulking_diet, 2
 * content_cutting_diet, 3 content_supplement, and any other value content_tips.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.BannerAds;

public class DietActivity extends AppCompatActivity {

    /**
     * The 0 here is replaced in onCreate. Any value outside 1 to 3 selects the tips layout.
     */
    private int planType = 0;

    /**
     * Filled only by buildPlanText. The share action calls toString on it, so it must be built
     * before the menu is used.
     */
    private StringBuffer planText;

    /**
     * Holds the same string as the screen title, so the share subject matches the heading.
     */
    private String planTitle;

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Each branch picks a layout and joins heading and body strings with a blank line, which is
     * two newlines. Branches 1 and 2 use the same introduction and the same meal headings, and
     * differ only in the body string for each meal.
     */
    private void buildPlanText() {
        FrameLayout mainFrame = (FrameLayout) findViewById(R.id.rootView);
        View planView = null;
        // Rebuilt empty on each call, so calling this again cannot append a second copy.
        planText = new StringBuffer("");
        if (planType == 1) {
            planView = getLayoutInflater().inflate(R.layout.content_bulking_diet,
                    null);
            setTitle(R.string.ActivityNutricionDietaVolumen);
            planText.append(getString(R.string.ActivityDietaVolumenDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenDesayuno))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenDesayunoDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenAlmuerzo))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenAlmuerzoDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionComida))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenComidaDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenMerienda))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenMeriendaDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenCena))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenCenaDescripcion));
            // planTitle reuses the title resource, so the title on screen and the shared subject
            // stay identical.
            planTitle = getString(R.string.ActivityNutricionDietaVolumen);
        } else if (planType == 2) {
            planView = getLayoutInflater()
                    .inflate(R.layout.content_cutting_diet, null);
            setTitle(R.string.ActivityNutricionDietaDefinicion);
            planTitle = getString(R.string.ActivityNutricionDietaDefinicion);
            planText.append(getString(R.string.ActivityDietaVolumenDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenDesayuno))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionDesayunoDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenAlmuerzo))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionAlmuerzoDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionComida))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionComidaDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenMerienda))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionMeriendaDescripcion))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaVolumenCena))
                    .append("\n\n")
                    .append(getString(R.string.ActivityDietaDefinicionCenaDescripcion));
        } else if (planType == 3) {
            planView = getLayoutInflater().inflate(R.layout.content_supplement,
                    null);
            setTitle(R.string.ActivityNutricionSuplementacion);
            planTitle = getString(R.string.ActivityNutricionSuplementacion);
            // An introduction followed by six heading and description pairs, each separated by a
            // blank line.
            planText.append(getString(R.string.ActivitySuplementacionIntroduccion))
                    .append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo1))
                    .append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo1Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo2)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo2Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo3)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo3Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo4)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo4Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo5)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo5Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo6)).append("\n\n")
                    .append(getString(R.string.ActivitySuplementacionCampo6Descripcion));
        } else {
            // Also the fallback for 0 and any unknown type. Its text is ten heading and
            // description pairs with no introduction.
            planView = getLayoutInflater().inflate(R.layout.content_tips, null);
            setTitle(R.string.ActivityNutricionConsejos);
            planTitle = getString(R.string.ActivityNutricionConsejos);
            planText.append(getString(R.string.ActivityConsejosNutricionCampo1)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo1Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo2)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo2Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo3)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo3Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo4)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo4Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo5)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo5Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo6)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo6Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo7)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo7Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo8)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo8Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo9)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo9Descripcion)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo10)).append("\n\n")
                    .append(getString(R.string.ActivityConsejosNutricionCampo10Descripcion));
        }
        // Every branch assigns planView, so this block always runs.
        if (planView != null) {
            // The guide fills the whole root frame.
            mainFrame.addView(planView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The banner is placed into the view_ad group inside the inflated layout, so each of
            // the four layouts must contain that group.
            BannerAds.showBanner(this, ((ViewGroup) planView.findViewById(R.id.view_ad)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out-right transition runs after the screen closes.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app language each time a configuration change reaches this activity.
        AppUtils.applyLanguage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any getString call in buildPlanText.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);

        // Without the extra, type 1 shows content_bulking_diet.
        planType = getIntent().getIntExtra("type", 1);

        setupActionBar();
        buildPlanText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the create_workout_main menu and retitles its action_edit item as the share
        // label. The share branch below is keyed to that item's id.
        getMenuInflater().inflate(R.menu.create_workout_main, menu);
        menu.findItem(R.id.action_edit).setTitle(R.string.share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_edit) {
            // ACTION_SEND with text/plain sends planTitle as the subject and the built guide as
            // the body. The chooser title is the share label, a space, then planTitle.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, planTitle);
            shareIntent.putExtra(Intent.EXTRA_TEXT, planText.toString());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share) + " " + planTitle));
        }

        // Every item also goes to the superclass, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}

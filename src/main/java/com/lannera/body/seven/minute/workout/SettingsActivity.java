/*
 * Shows and edits the workout settings. onCreate applies the saved language before inflating the
 * layout. initViews then loads every value from Prefs into the text rows and switches and attaches
 * their listeners. In onClick, numeric rows open a number-picker dialog whose OK passes the chosen
 * int to a listener for that setting, and switch rows toggle their switch so its own listener
 * runs. refreshTexts sets a changed flag, and finish returns that flag to the caller as the
 * activity result.
 */
package com.lannera.body.seven.minute.workout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.exercises.PurchaseManager;
import com.lannera.body.seven.minute.workout.widget.LanguageDialog;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each value row shows a number from Prefs, a space, and a unit string.
     */
    TextView repeatText;
    TextView timeExerciseText;
    TextView timeRestText;
    TextView timeCountdownText;
    private TextView languageText;
    /**
     * Created in initViews, so onActivityResult and the remove-ads click check for null before
     * using it.
     */
    private PurchaseManager mBillingHelper;
    /**
     * Set by refreshTexts and never cleared. finish turns it into RESULT_OK, and into
     * RESULT_CANCELED otherwise.
     */
    private boolean isSettingsChanged = false;

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, which is
        // why the toolbar is installed first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.setting);
    }

    /**
     * Builds a dialog with no title from set_time_popup. Its NumberPicker is limited to min..max
     * and starts at value. OK dismisses the dialog and passes the picked int to listener; Cancel
     * only dismisses. The max argument comes before min.
     */
    private void showNumberPickerDialog(int title, int value, int max, int min, final IntValueListener listener) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = getLayoutInflater().inflate(R.layout.set_time_popup, null);

        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.picker);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        // value is set after both bounds so NumberPicker checks it against the final range; for
        // example, a stored 70 with a max of 60 shows as 60.
        picker.setValue(value);
        AppUtils.setDividerColor(picker, getResources().getColor(R.color.color_common));

        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);

        Button okBtn = (Button) view.findViewById(R.id.ok);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);

        // The listener keeps the picker and reads its value when OK is clicked, not now.
        okBtn.setOnClickListener(new PickerOkListener(this, dialog, listener, picker));

        cancelBtn.setOnClickListener(new PickerCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();


    }

    private void initViews() {
        mBillingHelper = new PurchaseManager(this);

        repeatText = (TextView) findViewById(R.id.repeat_content);
        timeExerciseText = (TextView) findViewById(R.id.time_exercise_content);
        timeRestText = (TextView) findViewById(R.id.time_rest_content);
        this.timeCountdownText = (TextView) findViewById(R.id.time_countdown_content);
        languageText = (TextView) findViewById(R.id.language_content);


        repeatText.setText(Prefs.getTimesRepeat(this) + " " + getString(R.string.unit_times));
        timeExerciseText.setText(Prefs.getTimeExercise(this) + " " + getString(R.string.unit_secs));
        timeRestText.setText(Prefs.getTimeRest(this) + " " + getString(R.string.unit_secs));
        timeCountdownText.setText(Prefs.getTimeCountdown(this) + " " + getString(R.string.unit_secs));

        languageText.setText(Locale.getDefault().getDisplayLanguage());

        // All three switch rows use the same inner id, swich, so each switch is looked up inside
        // its own row container; onClick depends on this same lookup.
        SwitchCompat keepScreenSwitch = (SwitchCompat) findViewById(R.id.keep_screen).findViewById(R.id.swich);
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // write it back to Prefs.
        keepScreenSwitch.setChecked(Prefs.isKeepScreen(this));
        keepScreenSwitch.setOnCheckedChangeListener(new KeepScreenSwitchListener(this));


        SwitchCompat soundSwitch = (SwitchCompat) findViewById(R.id.sound).findViewById(R.id.swich);
        soundSwitch.setChecked(Prefs.isSoundControl(this));
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));

        SwitchCompat ttsSwitch = (SwitchCompat) findViewById(R.id.tts).findViewById(R.id.swich);
        ttsSwitch.setChecked(Prefs.isTtsControl(this));
        ttsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this));

        if (PurchaseManager.isAllLessonsUnlocked(this)) {
            findViewById(R.id.remove_ads_divider).setVisibility(View.GONE);
            findViewById(R.id.remove_ads).setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies every value and label: the Prefs values, the default locale's language name, each
     * row title set again from its string resource, and the screen title. Calling it also sets
     * isSettingsChanged, so finish returns RESULT_OK.
     */
    final void refreshTexts() {
        isSettingsChanged = true;
        repeatText.setText(Prefs.getTimesRepeat(this) + " " + getString(R.string.unit_times));
        timeExerciseText.setText(Prefs.getTimeExercise(this) + " " + getString(R.string.unit_secs));
        timeRestText.setText(Prefs.getTimeRest(this) + " " + getString(R.string.unit_secs));
        timeCountdownText.setText(Prefs.getTimeCountdown(this) + " " + getString(R.string.unit_secs));
        languageText.setText(Locale.getDefault().getDisplayLanguage());

        ((TextView) findViewById(R.id.repeat_title)).setText(R.string.repeat_circuit);
        ((TextView) findViewById(R.id.exercise_title)).setText(R.string.exercise_time);
        ((TextView) findViewById(R.id.rest_title)).setText(R.string.rest_time);
        ((TextView) findViewById(R.id.count_down_title)).setText(R.string.countdown_time);
        ((TextView) findViewById(R.id.language_title)).setText(R.string.language_txt);
        ((TextView) findViewById(R.id.reminder_title)).setText(R.string.remind_time_setting);
        ((TextView) findViewById(R.id.sound_title)).setText(R.string.sound);
        ((TextView) findViewById(R.id.keep_screen_title)).setText(R.string.screen_on);
        ((TextView) findViewById(R.id.tts_title)).setText(R.string.tts_voice);
        ((TextView) findViewById(R.id.remove_ads_title)).setText(R.string.remove_all_ads);
        setTitle(R.string.setting);
    }

    @Override
    public void finish() {
        // The caller gets RESULT_OK only if refreshTexts ran at least once during this visit.
        setResult(isSettingsChanged ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on to the billing helper so purchase flows started from this screen can
        // complete.
        super.onActivityResult(requestCode, resultCode, data);
        if (mBillingHelper != null) {

            mBillingHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super, because overridePendingTransition has to follow
        // the finish it applies to.
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repeat:
                // Limits for each row: repeat 1 to 6, exercise 10 to 60, rest 5 to 30, countdown 5
                // to 15.
                showNumberPickerDialog(R.string.set_times_tip, Prefs.getTimesRepeat(this), 6, 1,
                        new SettingsTimesListener(this));
                break;
            case R.id.time_exercise:
                showNumberPickerDialog(R.string.set_duration_tip, Prefs.getTimeExercise(this), 60, 10,
                        new SettingsExerciseTimeListener(this));
                break;
            case R.id.time_rest:
                showNumberPickerDialog(R.string.set_duration_tip, Prefs.getTimeRest(this), 30, 5,
                        new SettingsRestListener(this));
                break;

            case R.id.time_countdown:
                showNumberPickerDialog(R.string.set_duration_tip, Prefs.getTimeCountdown(this), 15, 5,
                        new SettingsBreakTimeListener(this));
                break;
            case R.id.language:
                LanguageDialog languageDialog = new LanguageDialog(this);
                languageDialog.setOnLanguageChangedListener(new SettingsRefreshListener(this));
                languageDialog.show();
                break;

            case R.id.sound:
            case R.id.keep_screen:
            case R.id.tts:
                // Toggling the switch fires the listener attached in initViews, so a tap on the
                // row and a tap on the switch take the same path.
                SwitchCompat swich = (SwitchCompat)v.findViewById(R.id.swich);
                swich.setChecked(!swich.isChecked());
                break;

            case R.id.remove_ads:
                if (mBillingHelper != null) {
                    mBillingHelper.purchaseRemoveAds(new AdsHideListener(this));
                }
                break;

            case R.id.reminder:
                startActivity(new Intent(this, ReminderActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any locale change it makes is already
        // in effect when the views inflate.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        setupToolbar();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow acts like Back, including the slide-out animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

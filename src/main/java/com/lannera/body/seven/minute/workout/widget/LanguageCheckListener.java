/*
 * Handles a pick in the language dialog's radio group. It saves the chosen code in the app's
 * SharedPreferences, makes it the default locale and the resources locale, tells the optional
 * callback, and closes the dialog.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.lannera.body.seven.minute.workout.model.NamePair;

import java.util.Locale;

class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {

    final LanguageDialog dialog;
    final RadioGroup group;

    LanguageCheckListener(LanguageDialog dialog, RadioGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SharedPreferences preferences = dialog.context.getSharedPreferences(dialog.context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // checkedId is the button id that LanguageDialog set to the list index, so id 3 gives the
        // fourth pair, whose code is "fr".
        editor.putString("language", ((NamePair) dialog.languages.get(checkedId)).first);
        // commit writes synchronously, so the new value is stored before the locale switch and the
        // callback.
        editor.commit();
        Locale myLocale = new Locale(((NamePair) dialog.languages.get(checkedId)).first);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        // Strings loaded from these resources after this call come in the new locale.
        dialog.context.getResources().updateConfiguration(config, dialog.context.getResources().getDisplayMetrics());
        if(dialog.callback != null) {
            dialog.callback.onLanguageChanged();
        }
        // The listener is removed before the dialog closes, so no further check change in this
        // group runs it again.
        this.group.setOnCheckedChangeListener(null);
        dialog.cancel();
    }
}

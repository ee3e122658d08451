/*
 * Shows a title-less dialog for choosing the app language from a fixed list of language code and
 * label pairs. Each pair becomes a radio button whose id is its index in the list, and the pair
 * matching the current app language starts checked. LanguageCheckListener uses those ids to look
 * up the chosen code, and DialogCancelListener closes the dialog without a change. The context
 * must be an Activity, because the layout inflater is taken from it.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.NamePair;

import java.util.ArrayList;

public class LanguageDialog extends Dialog {

    public LanguageDialog(Context context) {
        super(context);
        // Assigned before initView, which needs the context for inflating views and reading
        // dimensions.
        this.context = context;
        // Must run before setContentView in initView, because window features cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        loadLanguages();
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View root = inflater.inflate(R.layout.change_language_popup_layout, null);
        RadioGroup group = (RadioGroup) root.findViewById(R.id.language);

        String lang = AppUtils.getAppLanguage();
        int index = 0;
        for(NamePair pair: (ArrayList<NamePair>) languages) {
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radio_button_layout, null);
            // the button id is the language's index in the list
            button.setId(index);
            button.setText(pair.second);
            try {
                // If creating the light typeface throws, the button keeps its default font.
                button.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            } catch (Exception ignored) {
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.radio_button_height));
            params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.radio_button_margin_left);
            // The left margin is also used as left padding, so the label sits inside the button by
            // the same distance.
            button.setPadding(params.leftMargin, 0, 0, 0);
            group.addView(button, params);
            // A language code with no match leaves every button unchecked. Checking happens before
            // the listener is attached at the end of the loop, so this preselection does not fire
            // it.
            if (lang.equals(pair.first)) {
                button.setChecked(true);
            }
            index++;
        }

        // The listener receives the group so it can remove itself before the dialog closes.
        group.setOnCheckedChangeListener(new LanguageCheckListener(this, group));

        root.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelListener(this));

        setContentView(root);
    }

    /**
     * List order fixes the button ids, so moving an entry changes which code each id maps to.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new NamePair("en", "English - Anglais"));
        languages.add(new NamePair("de", "Deutsch - German"));
        languages.add(new NamePair("es", "Español - Spanish"));
        languages.add(new NamePair("fr", "Français - French"));
        languages.add(new NamePair("it", "Italiano - Italian"));
        languages.add(new NamePair("pt", "Português - Portuguese"));
        languages.add(new NamePair("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439 - Russian"));
        languages.add(new NamePair("zh", "简体中文 - Simp. Chinese"));
    }

    /**
     * Package-private so the listener classes can read the list, the callback and the context
     * straight from the dialog.
     */
    ArrayList languages;
    LanguageChangeCallback callback;
    Context context;

    /**
     * May be called after construction, because LanguageCheckListener reads the callback only when
     * a language is picked.
     */
    public void setOnLanguageChangedListener(LanguageChangeCallback callback) {
        this.callback = callback;
    }
}

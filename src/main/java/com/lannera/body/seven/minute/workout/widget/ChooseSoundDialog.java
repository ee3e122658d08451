/*
 * Shows the ringtones returned by AppUtils.getRingtones as radio buttons inside a titleless
 * dialog. Each button's id is its index in the sounds list, so SoundRadioListener can copy the
 * checked id into selectedIndex and preview that Choice. OkClickListener later reads the same
 * index to pass the Choice to the callback. The callback, the sounds list, the index and the
 * player are package-visible fields shared with these listener classes, and dismiss releases
 * whichever player is current.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.Choice;

import java.util.ArrayList;

public class ChooseSoundDialog extends Dialog {

    /**
     * Elements are read as Choice; a position in this list is also the id of the matching radio
     * button.
     */
    ArrayList sounds;

    SoundSelectCallback callback;
    /**
     * Starts at 0, so the first sound is checked when the dialog opens; SoundRadioListener changes
     * it and OkClickListener reads it.
     */
    int selectedIndex = 0;

    MediaPlayer player;

    public ChooseSoundDialog(Context context, SoundSelectCallback soundSelectCallback) {
        super(context);
        this.callback = soundSelectCallback;
        buildView();
    }


    private void buildView() {
        player = new MediaPlayer();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not close the dialog, so the cancel and ok buttons are the
        // on-screen way out.
        setCanceledOnTouchOutside(false);
        sounds = AppUtils.getRingtones(getContext());

        View view = getLayoutInflater().inflate(R.layout.choose_sound_popup_layout, null);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.radio_group);

        int i = 0;
        for (Choice sound : (ArrayList<Choice>) sounds) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(
                    getContext()).inflate(R.layout.radio_button_layout, null);

            // The id is the list index, which lets a checked id be used directly as an index into
            // sounds.
            radioButton.setId(i);
            radioButton.setText(sound.title);
            // If the light typeface cannot be created, the button keeps its default font.
            try {
                Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
                radioButton.setTypeface(light);
            } catch (Exception ignored) {
            }

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    getContext().getResources().getDimensionPixelSize(R.dimen.radio_button_height));
            layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.radio_button_margin_left);
            // The left margin is reused as left padding, so the text sits further in from the
            // button's edge.
            radioButton.setPadding(layoutParams.leftMargin, 0, 0, 0);
            group.addView(radioButton, layoutParams);

            if (selectedIndex == i) {
                radioButton.setChecked(true);
            }

            i++;
        }

        // The listener is attached after the loop, so the initial setChecked does not start a
        // preview.
        group.setOnCheckedChangeListener(new SoundRadioListener(this));

        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new CancelClickListener(this));

        View ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new OkClickListener(this));

        setContentView(view);
    }

    /**
     * Stops any preview when the dialog closes. The player is released, playing or not, and the
     * reference is cleared.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (player != null) {
                player.release();
            }
            player = null;
        } catch (Exception ignored) {
        }
    }
}

/*
 * TextToSpeech listener passed by AppUtils.initTts; onInit logs SUCCESS and ignores every other
 * status.
 */
package com.lannera.body.seven.minute.workout.exercises;

import android.speech.tts.TextToSpeech;
import android.util.Log;

final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            Log.d("thanh","loaded tts");
        }
    }
}

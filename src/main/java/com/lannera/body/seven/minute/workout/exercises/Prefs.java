/*
 * Reads and writes user settings as keys in the SharedPreferences file named after the package,
 * the same file where AppUtils.applyLanguage looks up its "language" key. Each setter writes one
 * key and calls commit, which saves synchronously before returning. Each getter returns its own
 * default when the key is absent: the R.string.male id for the instructor, 30 for exercise time,
 * 10 for rest time, 10 for countdown, 1 for repeats, and true for the keep screen, sound and tts
 * flags.
 */
package com.lannera.body.seven.minute.workout.exercises;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannera.body.seven.minute.workout.R;

public class Prefs {
	public static void setInstructor(Context mContext, int id) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Stores a string resource id, which AppUtils.getVideoPath compares with R.string.male;
		// any other id selects the female video.
		editor.putInt("instructor", id);
		editor.commit();
	}
	public static void setLoadedDefaultFile(Context mContext, boolean val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Starts out false, so it reads false until a caller sets it after loading.
		editor.putBoolean("loaded default file", val);
		editor.commit();
	}
	
	public static boolean isLoadedDefaultFile(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return pref.getBoolean("loaded default file", false);
	}
	
	public static int getInstructor(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		// With nothing stored, the male instructor is used, so getVideoPath picks the _M files.
		return pref.getInt("instructor",R.string.male);
	}
	
	public static void setTimeExercise(Context mContext, int val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Keys contain spaces, and the getter must use the identical string or it will only ever
		// see its default.
		editor.putInt("time exercise", val);
		editor.commit();
	}
	
	public static void setKeepScreen(Context mContext, boolean val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("keep screen", val);
		editor.commit();
	}
	
	public static void setTimeRest(Context mContext, int val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("time rest", val);
		editor.commit();
	}
	
	public static void setSoundControl(Context mContext, boolean val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("sound control", val);
		editor.commit();
	}
	
	public static boolean isKeepScreen(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		// Defaults to true, so the screen stays on unless the user has turned this off.
		return pref.getBoolean("keep screen",true);
	}
	
	public static void setTimeCountdown(Context mContext, int val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("time countdown", val);
		editor.commit();
	}
	
	public static void setTtsControl(Context mContext, boolean val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("tts control", val);
		editor.commit();
	}
	
	public static boolean isSoundControl(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return pref.getBoolean("sound control",true);
	}
	
	public static void setTimesRepeat(Context mContext, int val) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("times repeat", val);
		editor.commit();
	}
	
	public static boolean isTtsControl(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return pref.getBoolean("tts control",true);
	}
	
	public static int getTimeExercise(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		// The stored number is returned as saved, with no range check; 30 is used only when the
		// key is missing.
		return pref.getInt("time exercise",30);
	}
	
	public static int getTimeRest(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return pref.getInt("time rest",10);
	}
	
	public static int getTimeCountdown(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return pref.getInt("time countdown",10);
	}
	
	public static int getTimesRepeat(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		// Defaults to 1 when the user has never set a repeat count.
		return pref.getInt("times repeat",1);
	}
}

/*
 * Static helpers for the rest of the app: number and weekday formatting, lookup of resources by
 * name, alarm scheduling through AlarmManager and AlarmReceiver, media and text-to-speech setup,
 * and choosing the locale. Most methods stand alone and only use the Context they are given. The
 * shared state is the static tts field, which initTts sets, and the ttsAvailable flag.
 * applyLanguage sets the default locale, and that locale then decides what later lookups such as
 * getMonthName and formatWeekDays return. getVideoPath reads the instructor choice from Prefs to
 * pick a file in the data_content tree that DataUnzipper fills.
 */
package com.lannera.body.seven.minute.workout.exercises;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.model.Choice;
import com.lannera.body.seven.minute.workout.model.Setting;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;
import com.lannera.body.seven.minute.workout.receiver.AlarmReceiver;
import com.gc.materialdesign.views.ProgressBarDeterminate;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppUtils {
	public static boolean ttsAvailable=true;
	/**
	 * Stays null until initTts runs, so callers must call initTts first.
	 */
	public static TextToSpeech tts;
	/**
	 * format number, at most five decimals
	 * 
	 * @return
	 */
	public static String formatNumber(double value) {
		// value % 1 is 0 only for whole numbers, so 3.0 comes back as "3" and not "3.0".
		if (value % 1 == 0) {
			return (int) value + "";
		} else {

			// Splits the Double.toString text at the dot; for 2.5 the fractional part is "5",
			// which is short enough that "2.5" is returned unchanged.
			String b[] = String.valueOf(value).split("\\.");
			String pattern = "";
			if (b != null && b.length > 1) {
				String after = b[1];
				// Only more than five fractional digits cause rounding: 1.23456789 has eight, so
				// "#0.00000" gives "1.23457", with the default locale's decimal separator.
				if (after.length() > 5) {
					pattern = "#0.00000";
					DecimalFormat df = new DecimalFormat(pattern);
					return df.format(value);
				} else {
					return value + "";
				}
			}
			return value + "";
		}

	}

	/**
	 * Walks nested typed arrays: R.array.monthly at the current month (0 for January) gives an
	 * array whose item 1 is a list; each entry of that list names an array, and its first int
	 * becomes one result value (1 if absent). Any exception ends the walk, and whatever was
	 * gathered is returned, possibly an empty list.
	 */
	public static ArrayList getMonthlyValues(Context mContext){
		ArrayList<Integer> arrayList=new ArrayList<Integer>();
		try{
			Resources res=mContext.getResources();
			Calendar cal=Calendar.getInstance();
			TypedArray ta1=res.obtainTypedArray(R.array.monthly);
			int id1 = ta1.getResourceId(cal.get(Calendar.MONTH), 0);
			// Each TypedArray is recycled once its id has been read, before the next level is
			// opened.
			ta1.recycle();
			TypedArray ta2=res.obtainTypedArray(id1);
			int id2 = ta2.getResourceId(1, 0);
			ta2.recycle();
			TypedArray ta3=res.obtainTypedArray(id2);
			for(int i=0;i<ta3.length();i++){
				TypedArray ta4=res.obtainTypedArray(ta3.getResourceId(i, 0));	
				arrayList.add(ta4.getInt(0, 1));
				ta4.recycle();
			}
			ta3.recycle();
		}catch(Exception e){}
		return arrayList;
	}
	
	/**
	 * app language
	 * 
	 * @return
	 */
	public static String getAppLanguage() {
		// Gives the device's language code when isSupportedLanguage accepts it and "en" otherwise;
		// for example, a "ja" default yields "en".
		String languageToLoad = Locale.getDefault().getLanguage();
		if (!AppUtils.isSupportedLanguage()) {
			languageToLoad = "en";
		}
		return languageToLoad;
	}

	/**
	 * check supported language
	 * 
	 * @return
	 */
	public static boolean isSupportedLanguage() {
		String curLang = Locale.getDefault().getLanguage();
		// getLanguage drops the country, so pt-BR counts as "pt" and passes.
		if (curLang.equals("en") || curLang.equals("de")
				|| curLang.equals("es") || curLang.equals("fr")
				|| curLang.equals("it") || curLang.equals("pt")
				|| curLang.equals("ru") || curLang.equals("zh")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * get month name
	 * 
	 * @param context
	 * @return
	 */
	public static String getMonthName(Context context) {
		Calendar cal = Calendar.getInstance();
		String array[] = context.getResources().getStringArray(R.array.month);
		// Calendar.MONTH is zero-based, so R.array.month must start with January and hold twelve
		// names.
		int m = cal.get(Calendar.MONTH);
		return array[m];
	}

	/**
	 * convert week indexes to day strings
	 * 
	 * @param key
	 * @param context
	 * @return
	 */
	public static String weekDaysFromIndexes(String key, Context context) {
		// key is a comma-separated list of 1-based indexes into week_simple; "1,3" gives the first
		// and third names joined by a comma. An index that fails to parse or falls outside the
		// array adds no name, but its separating comma is still written.
		StringBuffer buffer = new StringBuffer();
		String resultString = "";
		String array[] = context.getResources().getStringArray(
				R.array.week_simple);
		String[] indexes = key.split(",");
		for (int i = 0; i < indexes.length; i++) {
			String index = indexes[i];
			try {
				buffer.append(array[Integer.valueOf(index) - 1]);
			} catch (Exception e) {
			}

			if (i < indexes.length - 1) {
				buffer.append(",");
			}
		}
		// Only an empty buffer falls back to the never string, as for key "", which splits into
		// one unparsable piece and adds no comma.
		if (buffer.length() == 0) {
			buffer.append(context.getResources().getString(R.string.never));
		}
		resultString = buffer.toString();
		return resultString;
	}

	public static Executor createExecutor() {
		LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(
				200);
		// While fewer than 200 threads run, each task starts a new thread; after that up to 200
		// tasks wait in the queue, then extra threads up to 500 are created, and tasks beyond that
		// are rejected. Threads above the core of 200 stop after 10 idle seconds.
		return new ThreadPoolExecutor(200, 500, 10, TimeUnit.SECONDS, queue);
	}

	/**
	 * join day indexes
	 * 
	 * @param value
	 * @param context
	 * @return
	 */
	public static String joinDayNumbers(ArrayList value, Context context) {
		// Writes each Setting's position joined by commas, so positions 2 and 5 give "2,5", the
		// format weekDaysFromIndexes reads. Every element must be a Setting or the cast throws; an
		// empty list gives "".
		StringBuffer buffer = new StringBuffer();
		String resultString = "";

		for (int i = 0; i < value.size(); i++) {
			Setting set = (Setting) value.get(i);
			buffer.append(set.position + "");
			if (i < value.size() - 1) {
				buffer.append(",");
			}
		}

		resultString = buffer.toString();

		return resultString;
	}

	/**
	 * format day of week
	 * 
	 * @param value
	 * @return
	 */
	public static String formatWeekDays(ArrayList value, Context context) {
		StringBuffer buffer = new StringBuffer();
		String resultString = "";
		String array[] = context.getResources().getStringArray(
				R.array.week_simple);

		for (int i = 0; i < value.size(); i++) {
			Setting set = (Setting) value.get(i);
			// position is 1-based; a position past the end of the array falls back to the first
			// three characters of key.
			if (set.position - 1 < array.length) {
				buffer.append(array[set.position - 1]);
			} else {
				buffer.append("" + set.key.substring(0, 3));
			}

			if (i < value.size() - 1) {
				buffer.append(",");
			}
		}
		// An empty list gives the never string, as in weekDaysFromIndexes.
		if (buffer.length() == 0) {
			buffer.append(context.getResources().getString(R.string.never));
		}
		resultString = buffer.toString();

		return resultString;
	}

	/**
	 * cancel alarm
	 * 
	 * @param context
	 * @param ID
	 */
	public static void cancelAlarm(Context context, int ID) {
		// Uses the same AlarmReceiver target and request code that scheduleAlarm uses (the order
		// value), so AlarmManager matches and cancels that alarm; extras play no part in the
		// match.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ID,
				new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

	/**
	 * schedule alarm
	 * 
	 * @param context
	 * @param workoutDetail
	 */
	public static void scheduleAlarm(Context context, WorkoutDetail workoutDetail) {
		Calendar calendar = Calendar.getInstance();
		try {
			// A getTime of 0 means nothing is scheduled. Otherwise getName holds "HH:mm", so
			// "07:30" sets 07:30:00 today.
			if (workoutDetail.getTime() != 0) {
				String times[] = workoutDetail.getName().split(":");
				calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[0]));
				calendar.set(Calendar.MINUTE, Integer.valueOf(times[1]));
				calendar.set(Calendar.SECOND, 0);

				Intent alarmIntent = new Intent(context, AlarmReceiver.class);
				// The order value is both the alarm_id extra and the request code, so each order
				// has its own alarm, and scheduling it again replaces the earlier PendingIntent
				// through FLAG_CANCEL_CURRENT.
				alarmIntent.putExtra("alarm_id", workoutDetail.getOrder());
				alarmIntent.putExtra("repeat", workoutDetail.getThumbnail());

				PendingIntent pendingIntent = PendingIntent.getBroadcast(
						context, workoutDetail.getOrder(), alarmIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				
				AlarmManager alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);

				// a non-empty repeat value means a daily alarm, otherwise a one-time alarm
				if (workoutDetail.getThumbnail() != null
						&& (workoutDetail.getThumbnail() == null || workoutDetail
								.getThumbnail().trim().length() >= 1)) {
					// If the time has already passed today, the first trigger moves to tomorrow:
					// at 09:00, an alarm for 07:30 first fires at 07:30 the next day and then
					// every INTERVAL_DAY.
					if (Calendar.getInstance().after(calendar)) {
						calendar.add(Calendar.DATE, 1);
					}
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar
							.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
							pendingIntent);

				} else {
					// The one-time alarm keeps today's time even if it has passed, and
					// AlarmManager fires a past trigger time right away.
					alarmManager.set(AlarmManager.RTC_WAKEUP,
							calendar.getTimeInMillis(), pendingIntent);
				}
			}
		} catch (Exception e) {
			// A time without a colon or with non-numeric parts throws before any alarm is set and
			// is only logged here.
			Log.d("thanh", "e1:" + e.toString());
		}

	}

	/**
	 * release MediaPlayer
	 * 
	 * @param mp
	 */
	public static void releasePlayer(MediaPlayer mp) {
		// Stops the player if it is playing, then releases it; any exception from these calls is
		// swallowed.
		try {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * set progress
	 * 
	 * @param view
	 * @param value
	 */
	public static void setProgress(View view, float value) {
		ProgressBarDeterminate sampleProgress = (ProgressBarDeterminate) view
				.findViewById(R.id.process);
		// value is multiplied by 10 and truncated, so 4.56 becomes 45. The view must contain a
		// ProgressBarDeterminate with the id process.
		sampleProgress.setProgress((int) (value * 10));
	}

	/**
	 * change number picker divider color
	 * 
	 * @param np
	 * @param color
	 */
	public static void setDividerColor(NumberPicker np, int color) {

		// Reflection replaces NumberPicker's private mSelectionDivider drawable with a solid
		// color. If no field has that name, nothing changes; the loop stops at the first match.
		java.lang.reflect.Field[] pickerFields = NumberPicker.class
				.getDeclaredFields();
		for (java.lang.reflect.Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					pf.set(np, new ColorDrawable(color));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * get video path
	 * 
	 * @param context
	 * @return
	 */
	public static String getVideoPath(Context context,int order) {
		// Builds <dataDir>/data_content/videos/<order>_M.mp4 for the male instructor and _F
		// otherwise; order 3 with the female choice gives .../videos/3_F.mp4. The file's existence
		// is not checked.
		String path=context.getApplicationInfo().dataDir + "/data_content/videos/" + order;
		if(Prefs.getInstructor(context) == R.string.male){
			path+="_M";
		}else{
			path+="_F";
		}
		path+=".mp4";
		return new File(path).getAbsolutePath();
	}

	/**
	 * return MediaPlayer
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static MediaPlayer createMediaPlayer(Context context, String name) {
		// name is a raw resource name. MediaPlayer.create returns null when it cannot build a
		// player, and that null is passed back to the caller.
		MediaPlayer mp = MediaPlayer.create(context, context.getResources()
				.getIdentifier(name, "raw", context.getPackageName()));
		return mp;
	}

	/**
	 * get ringtones
	 * 
	 * @return
	 */
	public static ArrayList getRingtones(Context context) {
		RingtoneManager ringtoneMgr = new RingtoneManager(context);
		ringtoneMgr.setType(RingtoneManager.TYPE_RINGTONE);
		// Because index 0 is always the none entry, a ringtone's position in the list is its
		// cursor row plus one.
		Cursor alarmsCursor = ringtoneMgr.getCursor();
		ArrayList arrayList = new ArrayList();
		// The first choice is the none entry with an empty uri. For each ringtone, title is the
		// title column and uri is the URI plus "/" and the ID.
		Choice noneChoice = new Choice();
		noneChoice.title = context.getResources().getString(R.string.none);
		noneChoice.uri = "";
		arrayList.add(noneChoice);
		while (alarmsCursor.moveToNext()) {
			Choice choice = new Choice();
			choice.title = alarmsCursor.getString(1);
			choice.uri = alarmsCursor.getString(2) + "/"
					+ alarmsCursor.getString(0);
			arrayList.add(choice);
		}
		return arrayList;
	}

	/**
	 * get string from string.xml file
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static String getStringByName(Context context, String name) {
		String temp = "";
		// A null name gives "". A name with no string resource makes getIdentifier return 0,
		// getString then throws, and the name itself is returned unchanged.
		if (name == null) {
			return temp;
		} else {
			try {
				temp = context.getString(context.getResources().getIdentifier(
						name, "string", context.getPackageName()));
			} catch (Exception e) {
				temp = name;
			}

		}
		return temp;
	}

	/**
	 * get drawable id
	 * 
	 * @param context
	 * @return
	 */
	public static int getDrawableId(Context context, String name) {
		// ic_default is returned both for unknown names and when the lookup throws.
		int resID = R.drawable.ic_default;
		try {
			int id = context.getResources().getIdentifier(name, "drawable",
					context.getPackageName());
			// getIdentifier gives 0 for an unknown name: the default stays
			if (id != 0)
				resID = id;
		} catch (Exception e) {
		}

		return resID;
	}

	/**
	 * get string array from string.xml file
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static String[] getStringArrayByName(Context context, String name) {
		// For an unknown name getIdentifier returns 0 and getStringArray throws, so the
		// one-element array holding "" is returned.
		String temp[] = { "" };
		try {
			int aid = context.getResources().getIdentifier(name, "array",
					context.getPackageName());
			temp = context.getResources().getStringArray(aid);
		} catch (Exception e) {
		}

		return temp;
	}

	/**
	 * get market intent to vote app
	 * 
	 * @param context
	 * @return
	 */
	public static Intent createMarketIntent(Context context) {
		// Opens the app's store listing through the market scheme; if no installed app handles
		// that scheme, startActivity with this intent throws ActivityNotFoundException.
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + context.getPackageName()));
		return marketIntent;
	}

	/**
	 * check network connection
	 * 
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true only when there is an active network and it reports connected.
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}
	/**
	 * create tts
	 * @param context
	 */
	public static void initTts(Context context){
		 // Setup finishes asynchronously, and TtsInitListener.onInit gets the status, so tts may
		 // not be ready to speak when this returns.
		 tts = new TextToSpeech(context, new TtsInitListener());
	}
	/**
	 * set app language
	 */
	public static void applyLanguage(Context context) {
		// A stored "language" value in the package-named preferences wins over the device
		// language; without one, getAppLanguage picks a supported code or "en". Locale.setDefault
		// also changes what getAppLanguage sees on later calls.
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
		String languageToLoad = settings.getString("language", null);
		if (languageToLoad == null) {
			languageToLoad = AppUtils.getAppLanguage();
		}
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updates this context's resources so that string and array lookups from now on resolve in
		// the chosen language.
		context.getResources().updateConfiguration(config,
				context.getResources().getDisplayMetrics());
	}

}

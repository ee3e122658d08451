/*
 * Keeps a SQLite file copied from the app's assets and reads and writes its reminder,
 * current_workout and downloaded_exercise tables. The constructor sets the shared file path and
 * copies the bundled file unless a preference flag and the file both show an earlier copy. Each
 * row method opens the file through openDatabase, which replaces the single database field, and
 * closes it before returning, so one call must finish before the next starts on the same helper.
 * Reminder rows map name to time, description to repeat, time to active, video to sound,
 * instructions to sound_uri, thumbnail to time_id and order to id.
 */
package com.lannera.body.seven.minute.workout.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.model.Slot;
import com.lannera.body.seven.minute.workout.model.WorkoutDetail;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String databaseName = "database.db";
    /**
     * Static and rewritten by every constructor; it ends in a slash because the file name is
     * appended to it directly.
     */
    public static String databasePath;
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        // The version is 1 and onCreate is empty, so the helper's own create path makes no tables
        // and the asset copy supplies them.
        super(context, databaseName, null, 1);
        this.context = context;
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        copyDatabaseIfNeeded();
    }

    /**
     * True only when the copy flag is set and the file is still present, so a file deleted after a
     * good copy is copied again on the next construction.
     */
    private boolean hasSavedDatabase() {
        boolean exist = false;
        try {
            // Preferences file named after the package.
            if (this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).getBoolean("save database", false)) {
                exist = new File(databasePath + databaseName).exists();
            }
        } catch (SQLiteException e) {
        }
        return exist;
    }

    /**
     * Streams each entry of the zipped asset to the database path in 1024-byte chunks. The flag is
     * written only after the streams close without error; on IOException the trace is printed and
     * the flag stays unset, so the copy is tried again next time.
     */
    private void copyDatabaseFromAssets() {
        try {
            InputStream inp = this.context.getAssets().open("database.zip");
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(inp));
            while (zin.getNextEntry() != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                OutputStream fout = new FileOutputStream(databasePath + databaseName);
                while (true) {
                    int lenght = zin.read(buffer);
                    if (lenght == -1) {
                        break;
                    }
                    baos.write(buffer, 0, lenght);
                    fout.write(baos.toByteArray());
                    baos.reset();
                }
                fout.close();
                zin.closeEntry();
            }
            zin.close();
            inp.close();
            SharedPreferences.Editor editor = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putBoolean("save database", true);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int insertReminder(WorkoutDetail reminder) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("time", reminder.getName());
        values.put("repeat", reminder.getDescription());
        values.put("active", reminder.getTime());
        values.put("sound", reminder.getVideo());
        values.put("sound_uri", reminder.getInstructions());
        values.put("time_id", reminder.getThumbnail());
        // SQLiteDatabase.insert returns -1 when no row is inserted; the row id is narrowed to int.
        int id = (int) this.database.insert("reminder", null, values);
        this.database.close();
        return id;
    }

    /**
     * Returns an empty string when no reminder has this id.
     */
    public String getSoundUri(int id) {
        openDatabase();
        String uri = "";
        Cursor c = this.database.rawQuery("SELECT sound_uri from reminder where id = " + id, null);
        if (c.moveToFirst()) {
            uri = c.getString(0);
        }
        c.close();
        this.database.close();
        return uri;
    }

    public void copyDatabaseIfNeeded() {
        if (!hasSavedDatabase()) {
            // Opening through the helper creates the databases directory and a file before the
            // copy writes to that path; closing it first releases the file.
            getReadableDatabase();
            close();
            copyDatabaseFromAssets();
        }
    }

    public void updateCurrentWorkout(Slot slot) {
        openDatabase();
        ContentValues values = new ContentValues();
        // Only the row with id 1 is updated, and nothing changes if it is absent;
        // getCurrentWorkout reads the three columns back into the same Slot fields.
        values.put("res_name", slot.name);
        values.put("type", slot.start);
        values.put("category", slot.id);
        this.database.update("current_workout", values, "id = ?", new String[]{"1"});
        this.database.close();
    }

    public void deleteDatabaseFile() {
        File file = new File(databasePath + databaseName);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void deleteReminder(int id) {
        openDatabase();
        database.delete("reminder", "id = ?", new String[]{"" + id});
        database.close();
    }

    public void updateReminder(WorkoutDetail reminder) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("time", reminder.getName());
        values.put("repeat", reminder.getDescription());
        values.put("active", reminder.getTime());
        values.put("sound", reminder.getVideo());
        values.put("sound_uri", reminder.getInstructions());
        values.put("time_id", reminder.getThumbnail());
        // The row is matched on getOrder(), which getReminders fills from the id column.
        this.database.update("reminder", values, "id = ?", new String[]{"" + reminder.getOrder()});
        this.database.close();
    }

    public void openDatabase() {
        // Opens the file directly by path, so the helper's version check and onUpgrade are not
        // involved here.
        this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public boolean isExerciseDownloaded(int id) {
        openDatabase();
        boolean isExist = false;
        Cursor c = this.database.rawQuery("SELECT * from downloaded_exercise where id = " + id, null);
        if (c.getCount() > 0) {
            isExist = true;
        }
        c.close();
        this.database.close();
        return isExist;
    }

    public ArrayList getReminders() {
        openDatabase();
        ArrayList reminders = new ArrayList();
        Cursor c = this.database.rawQuery("SELECT id,time,active,repeat,sound,sound_uri,time_id from reminder", null);
        if (c.moveToFirst()) {
            do {
                WorkoutDetail reminder = new WorkoutDetail();
                reminder.setOrder(c.getInt(0));
                reminder.setName(c.getString(1));
                reminder.setTime(c.getInt(2));
                // Column indexes follow the query: 0 id, 1 time, 2 active, 3 repeat, 4 sound, 5
                // sound_uri, 6 time_id. The description is built from time_id at index 6 rather
                // than read from repeat.
                reminder.setDescription(AppUtils.weekDaysFromIndexes(c.getString(6), this.context));
                reminder.setVideo(c.getString(4));
                reminder.setInstructions(c.getString(5));
                reminder.setThumbnail(c.getString(6));
                reminders.add(reminder);
            } while (c.moveToNext());
        }
        c.close();
        this.database.close();
        return reminders;
    }

    public void addDownloadedExercise(int id) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        this.database.insert("downloaded_exercise", null, values);
        this.database.close();
    }

    public Slot getCurrentWorkout() {
        openDatabase();
        Slot slot = new Slot();
        // Reads the first row without filtering by id; an empty table returns a Slot with its
        // default field values.
        Cursor c = this.database.rawQuery("select res_name,type,category from current_workout", null);
        if (c.moveToFirst()) {
            slot.name = c.getString(0);
            slot.start = c.getInt(1);
            slot.id = c.getInt(2);
        }
        c.close();
        this.database.close();
        return slot;
    }

    public ArrayList getDownloadedExerciseIds() {
        openDatabase();
        ArrayList<Integer> ids = new ArrayList();
        Cursor c = this.database.rawQuery("SELECT id from downloaded_exercise", null);
        if (c.moveToFirst()) {
            do {
                ids.add(c.getInt(0));
            } while (c.moveToNext());
        }
        c.close();
        this.database.close();
        return ids;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deleting the file while the copy flag stays set makes hasSavedDatabase see a missing
        // file, so the next construction copies the asset again.
        if (newVersion > oldVersion) {
            deleteDatabaseFile();
        }
    }
}

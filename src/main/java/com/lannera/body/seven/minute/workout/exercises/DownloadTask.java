/*
 * An AsyncTask that runs the downloads in doInBackground and reports back on the main thread.
 * onPreExecute raises the public downloading flag, and onPostExecute lowers it and hands the
 * result to the callback if one is set. The callback has to be set before the task is executed.
 * ids must hold Integer values, because each one is cast when it is recorded.
 */
package com.lannera.body.seven.minute.workout.exercises;

import android.content.Context;
import android.os.AsyncTask;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.database.DatabaseHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches <download_url><id>.zip for each id, unpacks it into the data folder and records the id
 * as downloaded. Reports false as soon as one download fails.
 */
public class DownloadTask extends AsyncTask<Void, Void, Boolean> {
    public boolean downloading;
    private final Context context;
    private final ArrayList ids;
    private DownloadCallback callback;

    public DownloadTask(Context context, ArrayList ids) {
        // Keeps only the application context, so a running task holds no reference to the activity
        // that started it.
        this.context = context.getApplicationContext();
        this.ids = ids;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        downloading = true;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        DatabaseHelper database = new DatabaseHelper(context);
        try {
            for (Object id : ids) {
                // The id's string form is appended, so id 12 gives the download_url text followed
                // by "12.zip".
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        context.getString(R.string.download_url) + id + ".zip").openConnection();
                // Any status other than 200 stops the loop. Ids handled earlier in the loop stay
                // recorded.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return false;
                new DataUnzipper(context).unzip(connection.getInputStream());
                // Recorded only after unzip returns, so an id whose unpacking throws is not marked
                // as downloaded.
                database.addDownloadedExercise((Integer) id);
            }
        } catch (Exception e) {
            // Network, unzip and database errors all end the task with false.
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        downloading = false;
        if (callback != null)
            callback.onDownloadFinished(success);
    }
}

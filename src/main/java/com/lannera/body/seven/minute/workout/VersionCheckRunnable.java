/*
 * Reads the app's published version from its store listing and posts UpdateDialogRunnable to the
 * UI thread with the result. It does network I/O, so it has to run off the main thread.
 */
package com.lannera.body.seven.minute.workout;

import org.jsoup.Jsoup;

class VersionCheckRunnable implements Runnable {
    final MainActivity activity;

    VersionCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This fallback is kept when the fetch, the selector or the text step throws; for example,
        // if no element matches, first() returns null and the exception is caught.
        String latestVersion = "1.1.4";
        try {
            String urlStr = "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en";
            // Reads the published version from the store page
            latestVersion = Jsoup.connect(urlStr).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").get()
                    .select("div[itemprop=softwareVersion]").first().text();
        } catch (Exception e) {

        }

        activity.runOnUiThread(new UpdateDialogRunnable(this, latestVersion));
    }
}

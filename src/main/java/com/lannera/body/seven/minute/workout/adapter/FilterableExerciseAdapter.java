/*
 * Shows a searchable list of exercises with check boxes and highlights the part of each title that
 * matches the search text. The constructor keeps the caller's list as the visible list, which
 * ArrayAdapter also holds, plus a separate copy of all entries. filter rebuilds the visible list
 * from that copy and moves titles that start with the query to the front. getView binds the
 * instructor-specific image, an optional entry animation, the check box state and the highlighted
 * title. CheckedChangeListener writes check box changes back into each ExerciseHolder.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.model.ExerciseHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class FilterableExerciseAdapter extends ArrayAdapter {
    /**
     * When true, a row whose entry is still marked visible plays the activity_in animation as it
     * is drawn.
     */
    public boolean animationEnabled = false;
    private Activity activity;
    /**
     * A snapshot of every entry taken at construction. filter always searches this list and never
     * the visible one.
     */
    private ArrayList<ExerciseHolder> allItems;
    /**
     * The caller's own list, emptied and refilled by filter, so the caller sees the filtered
     * contents too.
     */
    private ArrayList<ExerciseHolder> visibleItems;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String imageDir;
    /**
     * The lower-cased query from the last filter call. An empty value means no filter and no
     * highlight.
     */
    private String filterText = "";

    public FilterableExerciseAdapter(Context activity, ArrayList<ExerciseHolder> items) {
        super(activity, R.layout.listview_item, items);
        this.visibleItems = items;
        this.activity = (Activity) activity;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)

                .build();
        imageDir = activity.getApplicationInfo().dataDir + DataUnzipper.dataFolder + "images/";
        // Copying before any filtering lets the full set survive visibleItems.clear() in filter.
        allItems = new ArrayList<>(items);
    }


    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder viewHolder;

        // Positions past the end of the visible list return convertView without binding.
        if (position < visibleItems.size()) {
            ExerciseHolder entry = visibleItems.get(position);
            if (convertView == null) {
                viewHolder = new FilterViewHolder(this);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.listview_item_no_allcaps, parent, false);

                viewHolder.title = (TextView) convertView.findViewById(R.id.txtText);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imgBook);
                viewHolder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.btnChecked);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FilterViewHolder) convertView.getTag();
            }

            String imageUrl = null;

            // build image url path with instructor and gender info
            if (Prefs.getInstructor(activity) == R.string.male) {
                imageUrl = imageDir + entry.getExercise().getId() + "_M.png";
            } else {
                imageUrl = imageDir + entry.getExercise().getId() + "_F.png";
            }

            Uri uri = Uri.fromFile(new File(imageUrl));
            imageLoader.displayImage(uri.toString(), viewHolder.image, displayOptions);


            // Each entry animates at most once. visible is cleared right after, so later redraws
            // of the same entry, on scroll or after a new filter, do not animate again.
            if (animationEnabled) {
                if (entry.visible) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.activity_in);
                    convertView.startAnimation(animation);

                }

            }
            entry.visible = false;

            // The old listener is removed first. Otherwise setChecked on a recycled box would fire
            // it and write this entry's state into the entry the row showed before.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(entry.isSelected());
            // The listener is attached after the state is set, so only user toggles reach the
            // entry.
            viewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, entry));


            String titleText = entry.getTitle();

            // Matching uses the same default-locale lower-casing as filter, so a title that filter
            // found is found here too.
            String loweredTitle = titleText.toLowerCase(Locale.getDefault());

            // highlight the part of the title that matches the filter
            if (!filterText.equals("") && loweredTitle.contains(filterText)) {
                // The index comes from the lower-cased title but is applied to the original text.
                // Lower-casing can change length in some locales, so end is kept within the
                // original text's length.
                int start = loweredTitle.indexOf(filterText);

                // Example: title "Push Up" with filter "up" gives start 5 and end 7, so "Up" is
                // drawn in red.
                int end = start + filterText.length();
                if (end > titleText.length()) {
                    end = titleText.length();
                }
                Spannable word = Spannable.Factory.getInstance().newSpannable(titleText);
                word.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewHolder.title.setText(word, TextView.BufferType.SPANNABLE);
            } else {
                viewHolder.title.setText(titleText);
            }

        }

        return convertView;
    }

    public void filter(String query) {
        // Lower-casing once here lets both matching and highlighting compare against lower-cased
        // titles.
        query = query.toLowerCase(Locale.getDefault());
        this.filterText = query;
        // Clearing the shared list changes what ArrayAdapter and getCount see even before
        // notifyDataSetChanged runs.
        visibleItems.clear();
        ArrayList<ExerciseHolder> filteredList = new ArrayList<>();
        // An empty query restores every entry in its original order.
        if (query.length() != 0) {

            for (ExerciseHolder entry : allItems
                    ) {

                String lowerTitle = entry.getTitle().toLowerCase(Locale.getDefault());

                // A match at any position counts. The sort below only moves prefix matches ahead.
                // Example: query "up" matches both "Up Down" and "Push Up", and "Up Down" sorts
                // first.
                int resSearch = lowerTitle.indexOf(query);

                if (resSearch >= 0) {
                    filteredList.add(entry);
                }
            }

            visibleItems.addAll(filteredList);


            // Collections.sort is stable, so within the prefix group and within the other matches,
            // entries keep their order from allItems.
            Collections.sort(visibleItems, new MatchFirstComparator(this, this.filterText));
        } else {
            visibleItems.addAll(allItems);
        }

        // A single notify after the list is rebuilt redraws the list with its new contents.
        notifyDataSetChanged();
    }


}

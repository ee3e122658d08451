/*
 * Builds a workout's exercise list from two row kinds, plus a spacer at the end. getItemViewType
 * and getView both read each WorkoutEntry's viewType. A value of 1 gets a header layout with a
 * title, and any other value gets an exercise row with a name, description, icon, status mark and
 * help button. The status mark depends on selectedId and on the purchase state cached in premium,
 * which notifyDataSetChanged refreshes before each redraw. The help button opens the instructions
 * screen for that exercise through RemoveClickListener.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.InterstitialAds;
import com.lannera.body.seven.minute.workout.exercises.PurchaseManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.lannera.body.seven.minute.workout.model.WorkoutEntry;
import com.lannera.body.seven.minute.workout.widget.PinnedSectionAdapter;

import java.util.ArrayList;

/**
 * List adapter with header rows, exercise rows and one trailing spacer row. Each entry's viewType
 * field decides which kind of row it gets.
 */
public class HeaderedExerciseAdapter extends ArrayAdapter implements PinnedSectionAdapter {
    /**
     * The id of the exercise shown with the checked mark. It is compared against each row's
     * exercise id on every bind.
     */
    public int selectedId;
    Activity activity;
    /**
     * May be null, in which case RemoveClickListener skips the interstitial.
     */
    InterstitialAds ads;
    private ArrayList items;
    /**
     * The cached result of the purchase check, so binding a row does not query it. While false,
     * entries flagged done show a lock mark.
     */
    private boolean premium;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public HeaderedExerciseAdapter(Context context, ArrayList items, InterstitialAds ads) {
        super(context, R.layout.listview_item, items);
        this.items = items;
        activity = (Activity) context;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        initDisplayOptions();

        this.ads = ads;

        // Read once here and again on every notifyDataSetChanged, so a purchase made in the
        // meantime shows after the next redraw notice.
        premium = PurchaseManager.isAllLessonsUnlocked(activity);

    }


    /**
     * Builds the image options once. The default drawable stands in while an image loads, when
     * loading fails, and for an empty address.
     */
    public void initDisplayOptions() {
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_default);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageOnFail(drawable)
                .showImageForEmptyUri(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(1000, 0))
                .considerExifParams(true)
                .build();
    }

    @Override
    public boolean isPinned(int viewType) {
        // Only header rows, type 1, are pinned.
        return viewType == 1;
    }

    // one extra row for the trailing space
    @Override
    public int getCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Every returned type must stay below getViewTypeCount, so entry.viewType may only be 0 or
        // 1. The spacer row has no entry and reports 0.
        if (position < items.size()) {
            // getItem is ArrayAdapter's lookup into the same list that items refers to.
            WorkoutEntry entry = (WorkoutEntry) getItem(position);
            return entry.viewType;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The last position, equal to items.size(), has no entry and gets the spacer.
        if (position < items.size()) {
            WorkoutEntry entry = (WorkoutEntry) items.get(position);

            // entry.viewType 1 marks a header. Any other value is drawn as an exercise row.
            if (entry.viewType == 1) {
                HeaderViewHolder viewHolder;
                // A header view is inflated only when no view is recycled. The list hands back
                // views of the same type, so a recycled view here carries a HeaderViewHolder tag.
                if (convertView == null) {
                    viewHolder = new HeaderViewHolder(this);

                    convertView = inflater.inflate(R.layout.header_item_layout, parent, false);

                    viewHolder.title = (TextView) convertView.findViewById(R.id.text);
                    viewHolder.addButton = convertView.findViewById(R.id.btnAdd);

                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (HeaderViewHolder) convertView.getTag();
                }

                // The header title comes from the entry's detail name, resolved as a string
                // resource name.
                viewHolder.title.setText(AppUtils.getStringByName(activity, entry.detail.getName()));

            } else {
                ExerciseRowViewHolder viewHolder;
                // The spacer row also reports type 0 but has no tag, so a recycled spacer can
                // arrive here. A missing tag triggers a fresh inflate instead of reading a null
                // holder.
                if (convertView == null || (convertView != null && convertView.getTag() == null)) {
                    viewHolder = new ExerciseRowViewHolder(this);

                    convertView = inflater.inflate(R.layout.listview_item, parent, false);

                    viewHolder.title = (TextView) convertView.findViewById(R.id.txtText);
                    viewHolder.image = (ImageView) convertView.findViewById(R.id.imgBook);

                    viewHolder.subtitle = (TextView) convertView.findViewById(R.id.txtDes);
                    viewHolder.selectedMark = (ImageView) convertView.findViewById(R.id.imgSelected);
                    viewHolder.helpButton = convertView.findViewById(R.id.btnHelp);


                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ExerciseRowViewHolder) convertView.getTag();
                }


                viewHolder.title.setText(AppUtils.getStringByName(activity, entry.detail.getName()));
                viewHolder.subtitle.setText(AppUtils.getStringByName(activity, entry.detail.getDescription()));


                // The icon is a drawable resource name, which AppUtils turns into an id.
                viewHolder.image.setImageResource(AppUtils.getDrawableId(activity, entry.detail.getIcon()));

                // The checked mark for selectedId wins over the lock. A row that is neither
                // selected nor locked hides the mark, so a recycled row drops the mark it showed
                // before.
                if (selectedId == entry.detail.getId()) {
                    viewHolder.selectedMark.setImageResource(R.mipmap.ic_checked_2);
                    viewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else if (!premium && entry.done) {
                    viewHolder.selectedMark.setImageResource(R.mipmap.ic_lock_1);
                    viewHolder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedMark.setVisibility(View.GONE);
                }

                // A new listener on each bind ties the button to the entry the row now shows.
                viewHolder.helpButton.setOnClickListener(new RemoveClickListener(this, entry));

            }

        } else {

            // The spacer is inflated on every call and is never reused, because it gets no tag.
            convertView = inflater.inflate(R.layout.space_layout, parent, false);

        }


        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // There are two types: 0 for exercise rows and the spacer, and 1 for headers. View
        // recycling relies on every position's type staying within this range.
        return 2;
    }

    @Override
    public void notifyDataSetChanged() {

        // Re-reading the purchase state before the base notify means the redraw that follows uses
        // the current value.
        premium = PurchaseManager.isAllLessonsUnlocked(activity);

        super.notifyDataSetChanged();
    }


}

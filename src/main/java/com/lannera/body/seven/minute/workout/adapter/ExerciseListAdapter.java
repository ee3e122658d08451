/*
 * Fills a ListView with exercise rows, each showing a title, a description and an icon that are
 * looked up by resource name. getView inflates listview_item only when no recycled view is given.
 * It caches the child views in an ExerciseViewHolder stored as the view's tag, and on reuse it
 * only rebinds the text and image. getCount and getView both read the list passed to the
 * constructor, which is also handed to the ArrayAdapter superclass.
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

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercise.Exercise;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class ExerciseListAdapter extends ArrayAdapter {
    public boolean enabled = false;
    private Activity activity;
    /**
     * A raw list of Exercise objects. getView casts each element, so any other type fails with
     * ClassCastException.
     */
    private ArrayList items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public ExerciseListAdapter(Context activity, ArrayList items) {
        super(activity, R.layout.listview_item, items);
        this.items = items;
        this.activity = (Activity) activity;
        // The loader is a process-wide singleton, and init is called with a default configuration
        // every time an adapter is built.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_default);

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageOnFail(drawable)
                .showImageForEmptyUri(drawable)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(1000, 0))
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExerciseViewHolder viewHolder;

        // A position at or beyond the list size skips binding and returns convertView unchanged,
        // which may be null.
        if (position < items.size()) {
            Exercise entry = (Exercise) items.get(position);
            // A null convertView means no recycled row is available. A new one is inflated, and
            // its child views are looked up once and kept in the holder.
            if (convertView == null) {
                viewHolder = new ExerciseViewHolder(this);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.listview_item, parent, false);

                viewHolder.title = (TextView) convertView.findViewById(R.id.txtText);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imgBook);
                viewHolder.description = (TextView) convertView.findViewById(R.id.txtDes);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ExerciseViewHolder) convertView.getTag();
            }

            // The entry's name and description are resource names, not display text, and
            // getIdentifier turns them into string ids. Example: a name of "push_up" resolves to
            // R.string.push_up. An unknown name gives 0, which setText(int) rejects with
            // Resources.NotFoundException.
            int id = activity.getResources().getIdentifier(entry.getName(), "string", activity.getPackageName());
            int idDes = activity.getResources().getIdentifier(entry.getDescription(), "string", activity.getPackageName());
            viewHolder.title.setText(id);
            viewHolder.description.setText(idDes);


            // Icons are also resolved by resource name. The try block keeps a failed lookup or
            // load from stopping the row from being returned.
            try {
                int idImage = activity.getResources().getIdentifier(entry.getIcon(), "drawable", activity.getPackageName());
                viewHolder.image.setImageResource(idImage);
            } catch (Exception e) {
                // an image that cannot be resolved is left as it is
            }


        }


        // A recycled view comes back with its holder still in the tag, so the next call can reuse
        // it.
        return convertView;
    }

}

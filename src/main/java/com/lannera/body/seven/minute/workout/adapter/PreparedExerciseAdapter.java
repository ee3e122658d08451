/*
 * Lists exercises held in a Realm list, one row per ExerciseDetail, showing its title and an
 * image. getView inflates prepare_do_exercise_layout when no view is recycled and caches the views
 * in a PreparedViewHolder. It then binds the title and, depending on the public locked flag,
 * either a lock icon or the instructor-specific image loaded from unpacked app data.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.Prefs;

import io.realm.RealmList;

import java.io.File;

public class PreparedExerciseAdapter extends BaseAdapter {
    /**
     * When true, every row shows the lock icon instead of its exercise image. Set it before the
     * list draws, or call notifyDataSetChanged after changing it.
     */
    public boolean locked = false;
    private Activity activity;
    /**
     * Read directly on each call, so the size and contents are whatever the Realm list holds at
     * draw time.
     */
    private RealmList items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String imageDir;

    public PreparedExerciseAdapter(Context context, RealmList items) {
        this.items = items;

        activity = (Activity) context;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)

                .build();

        imageDir = context.getApplicationInfo().dataDir + DataUnzipper.dataFolder + "images/";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PreparedViewHolder viewHolder;

        // Elements must be ExerciseDetail; the cast fails otherwise.
        ExerciseDetail exerciseDetail = (ExerciseDetail) items.get(position);

        if (convertView == null) {
            viewHolder = new PreparedViewHolder(this);
            convertView = inflater.inflate(R.layout.prepare_do_exercise_layout, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.name);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PreparedViewHolder) convertView.getTag();
        }


        viewHolder.title.setText(AppUtils.getStringByName(activity, exerciseDetail.getName()));

        String imageUrl;

        // A locked row shows a fixed icon and skips the image load.
        if (locked) {

            viewHolder.image.setImageResource(R.mipmap.ic_lock);
        } else {


            // build image url path with instructor and gender info
            if (Prefs.getInstructor(activity) == R.string.male) {
                // Example: with the male instructor chosen, id 7 loads images/7_M.png under the
                // data folder; any other setting loads images/7_F.png.
                imageUrl = imageDir + exerciseDetail.getId() + "_M.png";
            } else {
                imageUrl = imageDir + exerciseDetail.getId() + "_F.png";
            }

            // The image goes through the shared image loader, with memory and disk caching
            // enabled.
            Uri uri = Uri.fromFile(new File(imageUrl));
            imageLoader.displayImage(uri.toString(), viewHolder.image, displayOptions);


        }


        return convertView;
    }
}

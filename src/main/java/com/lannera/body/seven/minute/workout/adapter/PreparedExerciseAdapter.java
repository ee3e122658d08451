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

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.Prefs;

import io.realm.ap;

import java.io.File;

/**
 * Adapter over ExerciseDetail entries. When locked, every row shows a lock icon in place of the
 * exercise image.
 */
public class PreparedExerciseAdapter extends BaseAdapter {
    /**
     * Read on every getView, so callers must notify the adapter after changing it for visible rows
     * to update.
     */
    public boolean locked = false;
    private Activity activity;
    private ap items;
    private g_2 imageLoader;
    private d_2 displayOptions;
    private String imageDir;

    public PreparedExerciseAdapter(Context context, ap items) {
        this.items = items;

        activity = (Activity) context;
        imageLoader = g_2.a();
        imageLoader.a(com.d.a.b.h.a(context));

        displayOptions = new f_2()
                .a(true)
                .b(true)
                .a(Bitmap.Config.RGB_565)

                .a();

        imageDir = context.getApplicationInfo().dataDir + DataUnzipper.dataFolder + "images/";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.b(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PreparedViewHolder viewHolder;

        // position must be below getCount. No range check is made here.
        ExerciseDetail exerciseDetail = (ExerciseDetail) items.b(position);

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

        // The lock icon replaces the image, and no file is read for locked rows.
        if (locked) {

            viewHolder.image.setImageResource(R.mipmap.ic_lock);
        } else {


            // build image url path with instructor and gender info
            if (Prefs.getInstructor(activity) == R.string.male) {
                // For example, id 3 with a male instructor gives imageDir + "3_M.png".
                imageUrl = imageDir + exerciseDetail.getId() + "_M.png";
            } else {
                imageUrl = imageDir + exerciseDetail.getId() + "_F.png";
            }

            Uri uri = Uri.fromFile(new File(imageUrl));
            imageLoader.a(uri.toString(), viewHolder.image, displayOptions);


        }


        return convertView;
    }
}

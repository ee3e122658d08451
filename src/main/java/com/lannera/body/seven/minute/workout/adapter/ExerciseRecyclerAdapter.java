/*
 * Backs a RecyclerView of exercises that the user can reorder by dragging and remove by swiping.
 * onCreateViewHolder and onBindViewHolder delegate to inflateHolder and bindHolder. These bind the
 * title, the instructor-specific image loaded from unpacked app data, a drag-start listener on the
 * handle, and a click listener that opens the exercise details. onItemMove and onItemDismiss,
 * reached through SwipeableAdapter, edit the item list in place and notify the view. A dismissal
 * also tells the DragStartListener that the list changed.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.exercise.ExerciseDetail;
import com.lannera.body.seven.minute.workout.exercises.AppUtils;
import com.lannera.body.seven.minute.workout.exercises.DataUnzipper;
import com.lannera.body.seven.minute.workout.exercises.Prefs;
import com.lannera.body.seven.minute.workout.helper.DragStartListener;
import com.lannera.body.seven.minute.workout.helper.SwipeableAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ExerciseRecyclerAdapter extends RecyclerView.Adapter implements SwipeableAdapter {
    /**
     * Receives drag starts from HandleTouchListener and a change notice after each dismissal.
     */
    final DragStartListener dragListener;
    Context context;
    /**
     * Elements must be ExerciseDetail. The list is the caller's own object, so moves and removals
     * here change it directly.
     */
    private ArrayList items;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String imageDir;


    public ExerciseRecyclerAdapter(Context context, DragStartListener dragListener, ArrayList items) {
        this.dragListener = dragListener;

        this.items = items;
        this.context = context;


        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)

                .build();
        // Images live under the app's data directory, in the unpacked data folder. bindHolder
        // appends the exercise id and an instructor suffix to this path.
        imageDir = context.getApplicationInfo().dataDir + DataUnzipper.dataFolder + "images/";
    }


    public ExerciseItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ExerciseItemViewHolder(
                inflater.inflate(R.layout.list_exercise_item,
                        parent, false));
    }

    @Override
    public void onItemDismiss(int position) {
        // Removing first and then notifying keeps getItemCount equal to what the RecyclerView
        // expects after the removal.
        items.remove(position);
        notifyItemRemoved(position);
        dragListener.onItemsChanged();
    }


    public void bindHolder(final ExerciseItemViewHolder holder, int position) {


        final ExerciseDetail exercise = (ExerciseDetail) items.get(position);

        // The stored name is a resource name, which AppUtils turns into display text.
        holder.title.setText(AppUtils.getStringByName(context, exercise.getName()));

        // The listener holds this holder, so pressing the handle starts a drag of this row.
        holder.handle.setOnTouchListener(new HandleTouchListener(this, holder));


        // build image url path with instructor and gender info

        String imageUrl;
        // The instructor preference picks the image file. With R.string.male stored, an exercise
        // with id 12 loads images/12_M.png; any other setting loads images/12_F.png.
        if (Prefs.getInstructor(context) == R.string.male) {
            imageUrl = imageDir + exercise.getId() + "_M.png";
        } else {
            imageUrl = imageDir + exercise.getId() + "_F.png";
        }

        Uri uri = Uri.fromFile(new File(imageUrl));
        imageLoader.displayImage(uri.toString(), holder.image, displayOptions);


        // Each bind replaces the click listener, so a recycled row opens the exercise it currently
        // shows.
        holder.itemView.setOnClickListener(new ExerciseClickListener(this, exercise));


    }

    @Override
    public boolean onItemMove(int startPosition, int endPosition) {
        // Collections.swap exchanges only the two given positions and leaves the rows between them
        // in place. Returning true tells the caller the move was applied.
        Collections.swap(items, startPosition, endPosition);
        notifyItemMoved(startPosition, endPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ExerciseItemViewHolder instances.
        bindHolder((ExerciseItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but the inflated layout does not depend on it.
        return inflateHolder(parent, viewType);
    }


}

/*
 * Holds the views of one row in the reorderable exercise list. It also changes the row background
 * as ItemStateListener callbacks report that the row is picked up or released.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannera.body.seven.minute.workout.R;
import com.lannera.body.seven.minute.workout.helper.ItemStateListener;

public class ExerciseItemViewHolder extends RecyclerView.ViewHolder implements ItemStateListener {

    public final TextView title;
    /**
     * The drag handle: ExerciseRecyclerAdapter attaches a touch listener to it that starts a drag
     * of this row.
     */
    public final View handle;
    ImageView image;

    public ExerciseItemViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.text);
        this.handle = itemView.findViewById(R.id.handle);
        image = (ImageView) itemView.findViewById(R.id.imgBook);
    }

    @Override
    public void onItemSelected() {
        // Light grey marks the row while it is selected.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Transparent, so the row's own background shows again.
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}

/*
 * Callback a row's remove control uses to report which list position was removed.
 */
package com.lannera.body.seven.minute.workout.adapter;

public interface ItemRemoveListener {
    void onItemRemove(int position);
}

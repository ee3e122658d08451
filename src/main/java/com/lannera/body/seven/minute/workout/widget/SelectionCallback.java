/*
 * Receives the days list once disabled Settings have been removed from it.
 */
package com.lannera.body.seven.minute.workout.widget;

import java.util.ArrayList;

public interface SelectionCallback {
    void onSelectionConfirmed(ArrayList selectedItems);
}

/*
 * Callback that receives a chosen integer; each Settings*Listener stores and displays it.
 */
package com.lannera.body.seven.minute.workout;

interface IntValueListener {
    void onValueChanged(int value);
}

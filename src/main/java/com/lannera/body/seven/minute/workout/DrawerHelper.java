/*
 * Wraps a DrawerLayout so callers can close its start-side drawer, which is the left one in
 * left-to-right layouts.
 */
package com.lannera.body.seven.minute.workout;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

/**
 * Holds MainActivity's drawer so that menu actions can close it.
 */
class DrawerHelper {
    final DrawerLayout drawer;

    DrawerHelper(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }
}

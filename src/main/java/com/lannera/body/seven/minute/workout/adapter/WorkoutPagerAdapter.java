/*
 * Supplies eight ExerciseListFragment pages to a ViewPager, each given an int argument "name"
 * chosen by its page position. getItemPosition marks every fragment the FragmentManager currently
 * holds as POSITION_NONE, so a notifyDataSetChanged rebuilds those pages.
 */
package com.lannera.body.seven.minute.workout.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannera.body.seven.minute.workout.ui.ExerciseListFragment;

import java.util.ArrayList;

public class WorkoutPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList fragments;
    private FragmentManager fragmentManager;

    public WorkoutPagerAdapter(FragmentManager manager) {
        super(manager);
        this.fragmentManager = manager;
    }

    @Override
    public int getItemPosition(Object obj) {
        Fragment fragment = (Fragment) obj;
        // The list is rebuilt from the manager on every call, so it reflects the fragments
        // attached at that moment.
        this.fragments = new ArrayList(this.fragmentManager.getFragments());
        // POSITION_NONE makes the pager drop that fragment and call getItem for a new one.
        return this.fragments.contains(fragment) ? POSITION_NONE : POSITION_UNCHANGED;
    }

    // one page per category; the last page shows all exercises
    @Override
    public Fragment getItem(int position) {
        Fragment exerciseListFragment = new ExerciseListFragment();
        Bundle bundle = new Bundle();

        // Positions 0 to 6 map to arguments 1 to 7, and position 7 maps to 1000. Any other
        // position gets an empty bundle.
        if (position == 0) {
            bundle.putInt("name", 1);
        } else if (position == 1) {
            bundle.putInt("name", 2);
        } else if (position == 2) {
            bundle.putInt("name", 3);
        } else if (position == 3) {
            bundle.putInt("name", 4);
        } else if (position == 4) {
            bundle.putInt("name", 5);
        } else if (position == 5) {
            bundle.putInt("name", 6);
        } else if (position == 6) {
            bundle.putInt("name", 7);
        } else if (position == 7) {
            bundle.putInt("name", 1000);
        }

        exerciseListFragment.setArguments(bundle);
        return exerciseListFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is empty.
        return "";
    }

    @Override
    public int getCount() {
        // Fixed at eight, matching the positions getItem handles.
        return 8;
    }
}

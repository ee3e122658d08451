/*
 * Keeps the ViewPager in step with the TabLayout: selecting a tab moves the pager to the page at
 * the same position, so tab order must match page order. Reselecting or unselecting a tab does
 * nothing.
 */
package com.lannera.body.seven.minute.workout;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class InstructionsPagerListener implements TabLayout.OnTabSelectedListener {
    final InstructionsActivity activity;
    final ViewPager pager;

    InstructionsPagerListener(InstructionsActivity instructionsActivity, ViewPager viewPager) {
        this.activity = instructionsActivity;
        pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

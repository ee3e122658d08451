/*
 * Links a TabLayout and a ViewPager in both directions. Page changes move the tab through
 * TabLayoutOnPageChangeListener, and tab taps reach the pager through InstructionsPagerListener.
 * Tabs come from the instruction_tabs array in order while pages come from WorkoutPagerAdapter, so
 * both have to list categories in the same order.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lannera.body.seven.minute.workout.adapter.WorkoutPagerAdapter;

/**
 * Tabs over the workout lists of each category; the "id" extra picks the first page shown.
 */
public class InstructionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        for (String title : getResources().getStringArray(R.array.instruction_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        pager.setAdapter(new WorkoutPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new InstructionsPagerListener(this, pager));
        // Called after both listeners are attached, so the matching tab is selected as well. A
        // missing extra opens page 0.
        pager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }
}

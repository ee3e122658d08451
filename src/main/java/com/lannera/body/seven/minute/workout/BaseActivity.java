/*
 * Gives subclasses a shared layout. onCreate inflates it, installs its toolbar as the action bar
 * and sets contentContainer, then calls onCreateContent so the subclass can add its own views into
 * that container.
 */
package com.lannera.body.seven.minute.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

/**
 * A screen with a toolbar as its action bar above a container that the subclass fills in
 * onCreateContent.
 */
public class BaseActivity extends AppCompatActivity {
    ViewGroup contentContainer;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        contentContainer = (ViewGroup) findViewById(R.id.contentContainer);
        onCreateContent(savedInstanceState);
    }

    /**
     * Empty hook that runs once from onCreate, after the toolbar and contentContainer are ready,
     * with the same saved state.
     */
    public void onCreateContent(Bundle savedInstanceState) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}

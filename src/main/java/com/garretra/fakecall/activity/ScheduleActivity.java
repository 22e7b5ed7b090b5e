/*
 * Hosts ScheduleFragment in fragment_container below a toolbar whose back arrow finishes the
 * activity.
 */
package com.garretra.fakecall.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ids.ResLayout;
import app.ids.StringResources;
import app.ids.ViewIds;

import com.garretra.fakecall.fragment.ScheduleFragment;

/**
 * The stored calls on a screen of their own, shown by ScheduleFragment.
 */
public class ScheduleActivity extends BaseCallActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_schedule);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(StringResources.title_activity_schedule);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds.fragment_container, new ScheduleFragment())
                    .commit();
        }
    }
}

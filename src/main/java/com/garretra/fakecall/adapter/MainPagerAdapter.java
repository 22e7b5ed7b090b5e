/*
 * Supplies the main screen's two tabs, a fake call page and a schedule page, together with their
 * titles. It records each fragment as the pager attaches it and drops it on destroy, so
 * getCachedFragment returns the live instance or null.
 */
package com.garretra.fakecall.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ids.StringResources;

import com.garretra.fakecall.fragment.FakeCallFragment;
import com.garretra.fakecall.fragment.ScheduleFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call returns a fragment the FragmentManager already holds when one exists, so
        // it can be a restored instance rather than one from getItem; caching here catches both
        // cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.append(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FakeCallFragment();
            case 1:
                return new ScheduleFragment();
        }

        return null;
    }

    public Fragment getCachedFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(StringResources.fake_call_tab);
            case 1:
                return context.getString(StringResources.schedule);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle, which return null for any other
        // position.
        return 2;
    }
}

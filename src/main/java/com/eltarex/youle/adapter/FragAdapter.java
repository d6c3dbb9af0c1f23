/*
 * Serves a given list of fragments to a ViewPager in list order and reads the count from the list
 * on each call. Pages that scroll away are left in place.
 */
package com.eltarex.youle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 不调用super，避免Fragment被detach
	}

}

/*
 * Pages a fixed list of prebuilt views into a ViewPager. instantiateItem adds the view for a
 * position and returns that view as the page key, and isViewFromObject matches on identity. Each
 * view is tagged with itself, so getItemPosition can find it in the list again.
 */
package com.eltarex.youle.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewPager的Adapter
 * 
 */
public class BaseViewPageAdapter extends PagerAdapter {

	/**
	 * view的集合
	 */
	private ArrayList<View> views;

	/**
	 * Set once from the list size in the constructor, so later additions to or removals from the
	 * list do not change getCount.
	 */
	private int pageCount;

	public BaseViewPageAdapter(ArrayList<View> views) {
		this.views = views;
		this.pageCount = views.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public int getItemPosition(Object object) {
		// 在views中查找tag对应的位置，找不到则返回POSITION_NONE使其刷新
		Object tag = ((View) object).getTag();
		for (int i = 0; i < views.size(); i++) {
			if (tag.equals(views.get(i))) {
				return i;
			}
		}

		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// 得到view，将其添加到ViewPager的view序列中，并将其作为key返回
		View view = views.get(position);
		((ViewPager) container).addView(view);

		// 为了getItemPosition()判断是否存在，需为每个view设置一个tag
		view.setTag(view);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

/*
 * Shows one native express ad on its own page. onCreateView reads the row at the "position"
 * argument from DataCache's list and finds the container. loadData then moves that row's ad view
 * into the container and renders it, so onCreateView must run first.
 */
package com.eltarex.youle.fragment.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nq.nh.R;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.DataListEntity;

public class AdDetailFragment extends BasePageFragment {
    ViewGroup adContainer;
    private DataListEntity entity;
    private int position;
    @Override
    public void loadData() {
        NativeExpressADView ad = entity.getAdEntity();
        // Returning here keeps an ad that is already shown from being removed and rendered again
        // on a repeat load.
        if (adContainer.getChildCount() > 0
                && adContainer.getChildAt(0) == ad) return;
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // An Android view can have only one parent, so the ad is detached from its current parent
        // before addView.
        if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        adContainer.addView(ad);
        ad.render();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        entity = DataCache.getInstance().getDataList().get(position);
        View view = inflater.inflate(R.layout.fragment_ad_detail, container, false);
        adContainer = (ViewGroup) view.findViewById(R.id.express_ad_container);
        return view;
    }
}

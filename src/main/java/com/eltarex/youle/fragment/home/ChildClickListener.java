package com.eltarex.youle.fragment.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.SimpleSampleActivity;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.util.ShareLauncher;

/**
 * Routes child-view taps in a row to the detail, profile, image or share screens.
 */
class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final HomeRecommendFragment fragment;

    ChildClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * item内部监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Detail screens read the list and position from DataCache, so it is stored before any of
        // them start.
        DataCache.getInstance().put("datalist", fragment.dataList);
        switch (view.getId()) {
            case R.id.bottom_layout:
                Intent it = new Intent(fragment.getContext(), DetailActivity.class);
                it.putExtra("position", position);
                // Opened for a result so that returning with code 1001 refreshes or reloads the
                // list.
                fragment.startActivityForResult(it, 1001);

                break;
            case R.id.comment_layout:
                Intent it1 = new Intent(fragment.getContext(), DetailActivity.class);
                it1.putExtra("position", position);
                // Tells the detail screen to open with the comment input shown.
                it1.putExtra("showkey", true);
                fragment.startActivityForResult(it1, 1001);

                break;
            case R.id.header_layout:
                Intent it3 = new Intent(fragment.getContext(), DetailActivity.class);
                it3.putExtra("position", position);
                fragment.startActivityForResult(it3, 1001);

                break;
            case R.id.iv_gif:
                Intent it2 = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                it2.putExtra("url", fragment.dataList.get(position).getUrl());
                fragment.startActivity(it2);

                break;
            case R.id.iv_header:
                Intent it5 = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                it5.putExtra("authorId", fragment.dataList.get(position).getAuthorId());
                fragment.startActivityForResult(it5, 1001);

                break;
            case R.id.iv_picture:
                Intent it6 = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                it6.putExtra("url", fragment.dataList.get(position).getUrl());
                fragment.startActivity(it6);

                break;
            case R.id.share_layout:
                ShareLauncher.shareContent(fragment.getContext(), fragment.dataList.get(position));

                break;
            case R.id.tv_name:
                Intent it7 = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                it7.putExtra("authorId", fragment.dataList.get(position).getAuthorId());
                // Unlike iv_header, this opens the profile without a result, so the list is not
                // reloaded on return.
                fragment.startActivity(it7);

                break;
            case R.id.tv_piece:
                Intent it4 = new Intent(fragment.getContext(), DetailActivity.class);
                it4.putExtra("position", position);
                fragment.startActivityForResult(it4, 1001);

                break;
        }
    }
}

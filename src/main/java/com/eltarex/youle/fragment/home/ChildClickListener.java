/*
 * Routes taps on the views inside a home feed row to other screens. Before acting on any id it
 * stores the fragment's dataList in DataCache under "datalist", so a detail screen opened with
 * only a position can find its row. Launches made with request code 1001 come back through
 * HomeRecommendFragment.onActivityResult, which refreshes or reloads the list. The picture, GIF
 * and name launches use startActivity and return no result.
 */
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
        // This runs before the switch, so a tap on an unlisted id still updates the cache even
        // though it matches no case and does nothing else.
        DataCache.getInstance().put("datalist", fragment.dataList);
        switch (view.getId()) {
            case R.id.bottom_layout:
                Intent detailIntent = new Intent(fragment.getContext(), DetailActivity.class);
                detailIntent.putExtra("position", position);
                fragment.startActivityForResult(detailIntent, 1001);

                break;
            case R.id.comment_layout:
                Intent commentIntent = new Intent(fragment.getContext(), DetailActivity.class);
                commentIntent.putExtra("position", position);
                // Opens the same screen as the row body, plus a "showkey" flag of true; the other
                // detail launches leave that flag unset.
                commentIntent.putExtra("showkey", true);
                fragment.startActivityForResult(commentIntent, 1001);

                break;
            case R.id.header_layout:
                Intent headerIntent = new Intent(fragment.getContext(), DetailActivity.class);
                headerIntent.putExtra("position", position);
                fragment.startActivityForResult(headerIntent, 1001);

                break;
            case R.id.iv_gif:
                Intent gifIntent = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                gifIntent.putExtra("url", fragment.dataList.get(position).getUrl());
                fragment.startActivity(gifIntent);

                break;
            case R.id.iv_header:
                // Avatar and name both open the author's page by authorId, but only this avatar
                // branch uses startActivityForResult, so only it triggers onActivityResult on
                // return.
                Intent avatarIntent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                avatarIntent.putExtra("authorId", fragment.dataList.get(position).getAuthorId());
                fragment.startActivityForResult(avatarIntent, 1001);

                break;
            case R.id.iv_picture:
                Intent pictureIntent = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                pictureIntent.putExtra("url", fragment.dataList.get(position).getUrl());
                fragment.startActivity(pictureIntent);

                break;
            case R.id.share_layout:
                // Sharing stays on this screen: the whole row entity goes to ShareLauncher, and no
                // activity result is involved.
                ShareLauncher.shareContent(fragment.getContext(), fragment.dataList.get(position));

                break;
            case R.id.tv_name:
                Intent nameIntent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                nameIntent.putExtra("authorId", fragment.dataList.get(position).getAuthorId());
                fragment.startActivity(nameIntent);

                break;
            case R.id.tv_piece:
                Intent pieceIntent = new Intent(fragment.getContext(), DetailActivity.class);
                pieceIntent.putExtra("position", position);
                fragment.startActivityForResult(pieceIntent, 1001);

                break;
        }
    }
}

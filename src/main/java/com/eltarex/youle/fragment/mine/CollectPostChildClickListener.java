/*
 * Sends taps on the child views of a post row in CollectAndPostFragment to the matching screen:
 * the post detail, the author's homepage, a viewer for a picture or gif, or a share action. Each
 * case reads the entity at the tapped position from the fragment's items, so those items must line
 * up with the adapter's rows.
 */
package com.eltarex.youle.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.SimpleSampleActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.util.ShareLauncher;

class CollectPostChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CollectAndPostFragment fragment;

    CollectPostChildClickListener(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // View ids not listed here fall through, and the tap does nothing.
        switch (view.getId()) {
            case R.id.comment_layout:
            case R.id.bottom_layout:
            case R.id.header_layout:
            case R.id.tv_piece: {
                Intent intent = new Intent(fragment.getContext(), SingleDetailActivity.class);
                intent.putExtra("contentId", fragment.items.get(position).getContenId());
                // A tap on the comment area opens the same detail screen with the extra "showkey"
                // set to true.
                if (view.getId() == R.id.comment_layout) {
                    intent.putExtra("showkey", true);
                }
                // The detail screen is started for a result, so its result returns to the fragment
                // under request code 1001.
                fragment.startActivityForResult(intent, 1001);
            }
            break;
            case R.id.tv_name:
            case R.id.iv_header: {
                Intent intent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                intent.putExtra("authorId", fragment.items.get(position).getAuthorId());
                fragment.startActivity(intent);
            }
            break;
            // A picture and a gif open the same viewer, passing only the row's url.
            case R.id.iv_picture: {
                Intent intent = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                intent.putExtra("url", fragment.items.get(position).getUrl());
                fragment.startActivity(intent);
            }
            break;
            case R.id.iv_gif: {
                Intent intent = new Intent(fragment.getContext(), SimpleSampleActivity.class);
                intent.putExtra("url", fragment.items.get(position).getUrl());
                fragment.startActivity(intent);
            }
            break;
            // The whole row entity is passed along with the context to build the share.
            case R.id.share_layout: {
                ShareLauncher.shareContent(fragment.getContext(), fragment.items.get(position));
            }
            break;
        }
    }
}

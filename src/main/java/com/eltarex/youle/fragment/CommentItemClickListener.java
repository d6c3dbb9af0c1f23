/*
 * Routes taps on child views of a DetailFragment comment row by view id. The share button shares
 * the content entity. The row body opens the comment detail screen. The avatar or the name area
 * opens the commenter's profile. Ids not listed fall through with no action.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;
import com.eltarex.youle.activity.CommentDetailActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.util.ShareLauncher;

class CommentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DetailFragment fragment;

    CommentItemClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_share:
                ShareLauncher.shareContent(fragment.getContext(), fragment.entity);
                break;

            case R.id.item_view:
                // The full comments list goes through DataCache under "commentdatalist" instead of
                // the intent. The tapped position and the content id go along as extras.
                DataCache.getInstance().put("commentdatalist", fragment.comments);
                Intent intent = new Intent(fragment.getContext(), CommentDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("contentid", fragment.entity.getContenId());
                intent.putExtra("contententity", fragment.entity);
                // The result comes back to this fragment under request code 1001.
                fragment.startActivityForResult(intent, 1001);
                // Called right after starting the activity so the new screen uses the open-up
                // animation; 0 leaves the outgoing screen unanimated.
                fragment.getActivity().overridePendingTransition(R.anim.activity_open_up, 0);
                break;

            case R.id.iv_header:
            case R.id.lly_name:
                Intent profileIntent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
                // The row position is used directly as the index into fragment.comments.
                profileIntent.putExtra("authorId", fragment.comments.get(position).getUserid());
                fragment.startActivity(profileIntent);
                break;
        }

    }
}

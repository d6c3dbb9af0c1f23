/*
 * Binds follower and following rows of one layout type: the avatar, the nickname, and a follow
 * button labelled from the entity's attention flag. The button is hidden on the row for the user
 * id held in SharedPrefsUtil. The button and the row are registered as child-click targets. The
 * adapter does not register itself as a listener, so its empty handlers run only if the owner sets
 * them.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nq.nh.R;
import com.eltarex.youle.bean.AttentionAndFansEntity;
import com.eltarex.youle.util.SharedPrefsUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 粉丝和关注
 */
public class FansAndFocusAdapter extends BaseMultiItemQuickAdapter<AttentionAndFansEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public FansAndFocusAdapter(Context context ,List<AttentionAndFansEntity> data) {
        super(data);

        // Only type 1 is mapped, and bindItem fills only rows of type 1.
        addItemType(1, R.layout.item_fans);
    }



    @Override
    protected void convert(BaseViewHolder holder, AttentionAndFansEntity item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final AttentionAndFansEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
                Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.default_round_head).crossFade()
                     .bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)}).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_header);
                holder.setText(R.id.tv_name, item.getNickName());
                TextView tv_attention = (TextView) holder.getView(R.id.tv_attention);
                // Reset to visible on every bind because holders are recycled. Without it, a row
                // that once showed the user's own entry would keep the button hidden.
                tv_attention.setVisibility(View.VISIBLE);
                if(item.getUserid().equals(SharedPrefsUtil.getUserId())){
                    //自己本身不显示关注
                    tv_attention.setVisibility(View.GONE);
                }
                // An attention value of "1" shows the followed label. Any other value, including
                // null, shows the follow label.
                if ("1".equals(item.getAttention())) {
                    tv_attention.setText(R.string.attentioned);
                } else {
                    tv_attention.setText(R.string.unattention);
                }
                holder.addOnClickListener(R.id.tv_attention);//关注
                holder.addOnClickListener(R.id.item_view);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}

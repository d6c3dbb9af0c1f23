/*
 * Lists the users who liked an item. Each type-0 row gets a circle-cropped avatar, the nickname,
 * and a follow button labelled from the attention flag and hidden on the current user's own row.
 * The button and the row are registered as child-click targets. The adapter does not register
 * itself, so its toast-showing child handler runs only if the owner sets it.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nq.nh.R;
import com.eltarex.youle.bean.GoodListEntity;
import com.eltarex.youle.util.AppContext;
import com.eltarex.youle.util.SharedPrefsUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 点赞详情
 */
public class GreateAdapter extends BaseMultiItemQuickAdapter<GoodListEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The raw List parameter must hold GoodListEntity elements with item type 0 for them to be
     * bound.
     */
    public GreateAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_header_view);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodListEntity item) {
        bindItem(holder, item);
    }
    protected void bindItem(BaseViewHolder holder, final GoodListEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
                Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.default_round_head).crossFade().bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)})
                     .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_header);
                holder.setText(R.id.tv_name, item.getNickName());
                TextView tv_attention = (TextView) holder.getView(R.id.tv_attention);
                // Reset on each bind, since a recycled holder may still carry the GONE state from
                // the user's own row.
                tv_attention.setVisibility(View.VISIBLE);
                if(item.getUserid().equals(SharedPrefsUtil.getUserId())){
                    //自己本身不显示关注
                    tv_attention.setVisibility(View.GONE);
                }
                // Any attention value other than "1" shows the follow label.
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
        // Uses the context from AppContext rather than the adapter's context, and shows the same
        // text for any child view.
        Toast.makeText(AppContext.getContext() ,"childView click",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}

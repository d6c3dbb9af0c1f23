/*
 * Shows a row of liker avatars. Each GoodListEntity of item type 0 is bound to the good-header
 * layout, and only its image is loaded, with a round placeholder and a circle crop.
 */
package com.eltarex.youle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nq.nh.R;
import com.eltarex.youle.bean.GoodListEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GoodHeaderAdapter extends BaseMultiItemQuickAdapter<GoodListEntity, BaseViewHolder> {


    /**
     * Takes a raw List, so element types are not checked at compile time. The elements must be
     * GoodListEntity for convert to receive them.
     */
    public GoodHeaderAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_good_header);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodListEntity item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final GoodListEntity item) {
        // Rows of any type other than 0 are left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
                Glide.with(mContext).load(item.getImg()).placeholder(R.drawable.default_round_head).crossFade().bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)})
                     .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_header);

                break;
        }
    }


}

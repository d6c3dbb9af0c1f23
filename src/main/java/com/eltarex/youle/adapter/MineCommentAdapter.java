/*
 * Lists PersonalCenterCommentListEntity comments with the avatar, relative time, comment text,
 * nickname and the title of the commented content. The adapter registers itself for clicks.
 * onItemChildClick opens the commenter's homepage from the name or avatar, or the content detail
 * screen from the title. It reads the entity at the clicked position from mData.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nq.nh.R;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.bean.PersonalCenterCommentListEntity;
import com.eltarex.youle.util.DateUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的评论
 */
public class MineCommentAdapter extends BaseMultiItemQuickAdapter<PersonalCenterCommentListEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public MineCommentAdapter(Context context ,List<PersonalCenterCommentListEntity> data) {
        super(data);
        // A single layout of type 0, so entities must report item type 0.
        addItemType(0, R.layout.item_mine_comment);

        this.setOnItemChildClickListener(this);
        this.setOnItemClickListener(this);
    }



    @Override
    protected void convert(BaseViewHolder holder, PersonalCenterCommentListEntity item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final PersonalCenterCommentListEntity item) {
        ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
        Glide.with(mContext).load(item.getImgUrl()).crossFade().placeholder(R.drawable.default_round_head).bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)})
             .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_header);
        holder.setText(R.id.tv_date, DateUtil.formatRelativeTime(item.getCommentTime()));
        holder.setText(R.id.tv_comment, item.getComment());
        holder.setText(R.id.tv_name, item.getNickName());
        // A title of abc shows as #abc, and a null title shows as #null through Java string
        // concatenation.
        holder.setText(R.id.tv_content_title, "#" + item.getTitle());//评论的标题

        holder.addOnClickListener(R.id.lly_name);
        holder.addOnClickListener(R.id.iv_header);
        // These three ids are the only ones registered, and onItemChildClick handles all three.
        holder.addOnClickListener(R.id.tv_content_title);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            // The name and avatar cases fall through to the same code, which opens
            // PersonalHomepageActivity with the row's userid under the extra key "authorId".
            case R.id.lly_name:
            case R.id.iv_header:
                Intent intentUserInfo = new Intent(mContext, PersonalHomepageActivity.class);
                intentUserInfo.putExtra("authorId",mData.get(position).getUserid());
                mContext.startActivity(intentUserInfo);
                break;

            case R.id.tv_content_title://进入内容详情
                // The detail screen receives the row's content id under the extra key "contentId".
                Intent intentLink = new Intent(mContext, SingleDetailActivity.class);
                intentLink.putExtra("contentId",mData.get(position).getContentId());
                mContext.startActivity(intentLink);
                break;

        }
    }

}

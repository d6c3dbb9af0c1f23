/*
 * Binds second-level comment rows in a RecyclerView. Each CommentsEntity picks layout 1 or 2
 * through its item type. bindItem fills the avatar, comment, name, relative time and like state,
 * and it attaches a ChildCommentGreatClickListener to each row for like taps. postUserBehavior
 * reports an action on a comment by sending encrypted JSON asynchronously. The adapter registers
 * itself for item and child clicks, and both handlers are empty here.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.UserBehaviorCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.DateUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.wx.goodview.GoodView;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 二级评论
 */
public class ChildCommentAdapter extends BaseMultiItemQuickAdapter<CommentsEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Package-visible and configured once in the constructor to show "+1" in the given colour at
     * size 12, so other classes in this package can reach it.
     */
    GoodView goodView ;
    public ChildCommentAdapter(Context context,List<CommentsEntity> data) {
        super(data);
        goodView = new GoodView(context);
        goodView.setTextInfo("+1",Color.parseColor("#FFA015"),12);
        // Type 1 rows also get the reply-count text and its click in bindItem. The type comes from
        // each entity's getItemType, as BaseMultiItemQuickAdapter requires.
        addItemType(1, R.layout.item_comment_hot);
        addItemType(2, R.layout.item_comment_normal);

        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentsEntity item) {
        bindItem(holder,item);
    }

    protected void bindItem(BaseViewHolder holder, final CommentsEntity item) {
        ImageView iv_header = (ImageView) holder.getView(R.id.iv_header);
        // Glide shows the round default head while loading, crops the avatar to a circle, and
        // caches both the source and the transformed image on disk.
        Glide.with(mContext).load(item.getImgUrl()).crossFade().placeholder(R.drawable.default_round_head).bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)})
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_header);
        holder.setText(R.id.tv_comment, item.getComment());
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_date, DateUtil.formatRelativeTime(item.getCommentTime()));
        holder.addOnClickListener(R.id.iv_share);//分享
        holder.addOnClickListener(R.id.good_layout);//点赞
        holder.addOnClickListener(R.id.lly_name);//名字点击
        holder.addOnClickListener(R.id.iv_header);//头像点击

        final ImageView iv_great = (ImageView) holder.getView(R.id.good);
        final TextView tv_great = (TextView) holder.getView(R.id.tv_good);
        LinearLayout lly_great = (LinearLayout) holder.getView(R.id.good_layout);
        // Sets the like count first, with "0" when the count is empty. The liked branch below
        // overwrites it.
        holder.setText(R.id.tv_good,StringUtil.isEmpty(item.getGreatCnt())?"0" :item.getGreatCnt());
        if("1".equals(item.getIsGreat())){
            iv_great.setSelected(true);
            // For a liked comment the count shown is "1" when empty, the stored count when isAdd
            // is true, and otherwise CounterUtil.incrementString of it. The entity is not changed,
            // so every rebind derives the same text again.
            holder.setText(R.id.tv_good,StringUtil.isEmpty(item.getGreatCnt())?"1" :item.isAdd()?item.getGreatCnt() :CounterUtil.incrementString(item.getGreatCnt()));
        }
        else{
            iv_great.setSelected(false);
        }
        // A new listener on every bind gets this adapter, the heart icon, the entity and the count
        // view, so it acts on the row now showing this item.
        lly_great.setOnClickListener(new ChildCommentGreatClickListener(this,iv_great,item,tv_great));

        switch (holder.getItemViewType()) {
            case 1://头评论的样式
               holder.setText(R.id.tv_comment_count,String.format(mContext.getString(R.string.view_reply) , item.getCnt()));
                holder.addOnClickListener(R.id.tv_comment_count);//回复

                break;
            case 2://普通评论的样式

                break;
        }
    }

    /**
     * 上传用户行为
     * @param item
     * @param op
     */
    final void postUserBehavior(final CommentsEntity item, String op){
        ApiService mIApiService=RetrofitClient.create(ApiService.class);

        UserBehaviorCriteria criteria = new UserBehaviorCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());//用户ID
        criteria.setContentId(item.getCid());
        criteria.setContentType("comment");
        criteria.setAction(op);
        criteria.setCtime(TimeUtil.getCurrentTime());

        // Gson turns the criteria into JSON, CryptoUtils encrypts that string, and the result
        // travels as the single field "data".
        Map<String,String> params=new ArrayMap<String, String>();
        String json= new Gson().toJson(criteria);
        try{
            json= CryptoUtils.encrypt(json);
        }catch (Exception e){
            e.printStackTrace();
        }
        params.put("data",json);

        // enqueue sends the request asynchronously, and the result goes to a
        // ChildCommentBehaviorCallback holding this adapter.
        mIApiService.getUserBehavior(params).enqueue(new ChildCommentBehaviorCallback(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
    /**
     * Clicks on the child views registered in bindItem arrive here with the clicked position and
     * are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}

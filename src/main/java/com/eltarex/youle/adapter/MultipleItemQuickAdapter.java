/*
 * Binds a mixed feed of text, picture, video, GIF and express-ad rows to a RecyclerView through
 * BaseMultiItemQuickAdapter, which picks each row's layout from the item type. convert hands every
 * row to bindItem. bindItem wires the optional header and bottom bar, then fills the views for
 * that row's type. The like, dislike and GIF listeners in this package hold this adapter and use
 * its goodView, screenWidth and postBehavior. Counts are kept as strings on each DataListEntity.
 * Its isAdd flag records that the local increment has already been applied. Recycled picture and
 * GIF rows have their Glide loads cleared in releaseImages.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.eltarex.youle.base.BaseApplication;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.UserBehaviorCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.DensityUtils;
import com.eltarex.youle.util.ScreenUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.video.CustomVideoPlayer;
import com.wx.goodview.GoodView;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter {
    /**
     * One animation instance is shared by every row's like and dislike listener, which reach it
     * directly.
     */
    GoodView goodView;

    private int blueColor;

    private int pressedBlueColor;

    private int gray8Color;

    private int gray6Color;

    /**
     * Read once in the constructor. It sizes pictures, GIFs and videos here and in
     * StartGifClickListener.
     */
    int screenWidth;

    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);
        // item types: 6 piece, 2 picture, 4 video, 5 gif, 7 express ad
        addItemType(6, R.layout.item_piece);
        addItemType(2, R.layout.item_picture);
        addItemType(4, R.layout.item_video);
        addItemType(5, R.layout.item_gif);
        addItemType(7, R.layout.item_express_ad);
        goodView = new GoodView(context);
        // Sets the floating "+1" text that goodView.show draws over a tapped count.
        goodView.setTextInfo("+1", Color.parseColor("#FFA015"), 12);

        blueColor = ContextCompat.getColor(context, R.color.app_color_blue_2);
        pressedBlueColor = ContextCompat.getColor(context, R.color.app_color_blue_2_pressed);
        gray8Color = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_8);
        gray6Color = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6);
        screenWidth = ScreenUtil.getScreenWidth();

    }

    /**
     * Reports a user action on a feed item. The criteria (stored user id, content id and type,
     * action, current time) is turned into JSON with Gson, encrypted with CryptoUtils, and sent as
     * the single form field "data". The reply goes to MultipleBehaviorCallback. The listeners pass
     * "great" or "unlike".
     */
    void postBehavior(DataListEntity entity, String action) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UserBehaviorCriteria criteria = new UserBehaviorCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setContentId(entity.getContenId());
        criteria.setContentType(entity.getContentType());
        criteria.setAction(action);
        criteria.setCtime(TimeUtil.getCurrentTime());

        Map<String, String> params = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        // If encryption throws, the stack trace is printed and json keeps the plain Gson output,
        // which is then put into params.
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("data", json);
        // enqueue returns at once; the callback runs when the reply or failure arrives.
        apiService.getUserBehavior(params).enqueue(new MultipleBehaviorCallback(this));
    }

    /**
     * 删除某条item，应用于广告的X关闭
     */
    public void removeItem(int position, NativeExpressADView view) {
        // The item is removed from mData before the notify calls so they describe the new
        // contents. A position outside the list makes List.remove throw.
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, mData.size() - 1);
    }

    /**
     * 在指定位置插入一条数据
     */
    public void insertItem(int position, DataListEntity entity) {
        // Only positions 0..size-1 with a non-null entity are inserted. Appending at position size
        // is ignored without notice. No notify call is made here.
        if (position >= 0 && position < mData.size() && entity != null) {
            mData.add(position, entity);
        }
    }

    /**
     * 释放图片内存
     */
    public void releaseImages(BaseViewHolder holder) {
        // The base recycling step runs first. For picture (2) and GIF (5) rows, Glide.clear then
        // cancels pending loads into those image views and releases their bitmaps, so a reused row
        // doesn't receive the previous item's image. Other types are left untouched.
        super.onViewRecycled(holder);
        switch (holder.getItemViewType()) {
            case 2:
                Glide.clear((View) holder.getView(R.id.iv_picture));
                break;
            case 5:
                Glide.clear((View) holder.getView(R.id.iv_image));
                Glide.clear((View) holder.getView(R.id.iv_gif));
                break;
        }
    }

    protected void bindItem(BaseViewHolder holder, final DataListEntity item) {

        // Each optional part is probed with getView, so one method serves every layout. A null
        // result means the layout lacks that part.
        if (holder.getView(R.id.item_click) != null) {
            holder.addOnClickListener(R.id.item_click);
        }

        if (holder.getView(R.id.header_layout) != null) {
            holder.addOnClickListener(R.id.header_layout);
            holder.addOnClickListener(R.id.iv_close);
            // The avatar is cropped to a circle over a round placeholder. DiskCacheStrategy.ALL
            // keeps both the source and the transformed result on disk.
            ImageView headView = holder.getView(R.id.iv_header);
            Glide.with(mContext)
                    .load(item.getAuthorIcon())
                    .placeholder(R.drawable.default_round_head)
                    .crossFade()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(mContext)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headView);

            holder.setText(R.id.tv_name, item.getNickName());
            holder.addOnClickListener(R.id.iv_header);
            holder.addOnClickListener(R.id.tv_name);
        }

        if (holder.getView(R.id.bottom_layout) != null) {
            holder.addOnClickListener(R.id.bottom_layout);
            final LinearLayout goodLayout = holder.getView(R.id.good_layout);
            final ImageView goodView = holder.getView(R.id.good);
            final TextView goodTextView = holder.getView(R.id.tv_good);
            final LinearLayout buryLayout = holder.getView(R.id.bury_layout);
            final ImageView buryView = holder.getView(R.id.bury);
            final TextView buryTextView = holder.getView(R.id.tv_bury);
            // A liked item has its count passed through CounterUtil.incrementString the first time
            // it is bound. For example, greatCnt "5" with isAdd false becomes
            // incrementString("5"), and isAdd turns true, so later rebinds keep that value. An
            // empty count becomes "1" in either branch. GreatClickListener sets isAdd itself, so a
            // tapped item is not raised again here.
            if ("1".equals(item.getIsGreat())) {
                goodView.setSelected(true);
                if (item.isAdd()) {
                    item.setGreatCnt(StringUtil.isEmpty(item.getGreatCnt()) ? "1" : item.getGreatCnt());
                } else {
                    item.setAdd(true);
                    item.setGreatCnt(StringUtil.isEmpty(item.getGreatCnt()) ? "1" : CounterUtil.incrementString(item.getGreatCnt()));
                }

            } else {
                goodView.setSelected(false);
            }
            holder.setText(R.id.tv_good, StringUtil.isEmpty(item.getGreatCnt()) ? "0" : item.getGreatCnt());
            // A fresh listener is attached on every bind so it refers to this row's current item
            // and views, not those of the item the row showed before.
            goodLayout.setOnClickListener(new GreatClickListener(this, goodView, buryView, item, goodTextView));

            // The dislike count follows the same rule and reads the same isAdd flag. Once either
            // branch has set the flag, the other branch keeps its stored count.
            if ("1".equals(item.getUnlike())) {
                buryView.setSelected(true);
                if (item.isAdd()) {
                    item.setUnlikeCnt(StringUtil.isEmpty(item.getUnlikeCnt()) ? "1" : item.getUnlikeCnt());
                } else {
                    item.setAdd(true);
                    item.setUnlikeCnt(StringUtil.isEmpty(item.getUnlikeCnt()) ? "1" : CounterUtil.incrementString(item.getUnlikeCnt()));
                }
            } else {
                buryView.setSelected(false);
            }
            holder.setText(R.id.tv_bury, StringUtil.isEmpty(item.getUnlikeCnt()) ? "0" : item.getUnlikeCnt());
            buryLayout.setOnClickListener(new UnlikeClickListener(this, goodView, buryView, item, buryTextView));

            holder.addOnClickListener(R.id.share_layout);
            holder.setText(R.id.tv_share, StringUtil.isEmpty(item.getTransmitCnt()) ? "0" : item.getTransmitCnt());
            holder.addOnClickListener(R.id.comment_layout);
            holder.setText(R.id.tv_comment, StringUtil.isEmpty(item.getCommentCnt()) ? "0" : item.getCommentCnt());
        }


        // Fetched once and reused by the text and media cases of the switch below.
        QMUISpanTouchFixTextView tvPiece = holder.getView(R.id.tv_piece);
        if (holder.getView(R.id.tv_piece) != null) {
            tvPiece.setMovementMethodDefault();
            holder.addOnClickListener(R.id.tv_piece);
        }

        switch (holder.getItemViewType()) {
            case 2:

                // An empty title hides the text. Otherwise the view is made visible again, because
                // a recycled row may have hidden it.
                if (StringUtil.isEmpty(item.getTitle())) {
                    tvPiece.setVisibility(View.GONE);
                } else {
                    tvPiece.setVisibility(View.VISIBLE);
                    tvPiece.setText(item.getTitle());
                }

                ImageView imageView = holder.getView(R.id.iv_picture);

                // The height is scaled to the screen width while keeping the aspect ratio. For
                // example, 600x400 on a 1080-wide screen gives 720. When a dimension is zero, the
                // layout's 200dp height is put back, as a reused row may carry another size.
                if (item.getHeight() != 0 && item.getWidth() != 0) {
                    float pictureHeight = (float) item.getHeight() / item.getWidth() * screenWidth;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = (int) pictureHeight;
                    layoutParams.width = screenWidth;
                    imageView.setLayoutParams(layoutParams);
                } else {
                    imageView.getLayoutParams().height = DensityUtils.dp2px(200f);
                    imageView.requestLayout();
                }
                // CENTER_INSIDE fits the placeholder. PictureLoadListener switches the view to
                // FIT_XY when the bitmap arrives and back to CENTER_INSIDE for the failure image.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // asBitmap gives PictureLoadListener a Bitmap. thumbnail(0.4f) first shows a copy
                // at 40% of the target size.
                Glide.with(mContext.getApplicationContext())
                        .load(item.getUrl())
                        .asBitmap()
                        .placeholder(R.drawable.pic_loading_default)
                        .dontAnimate()
                        .thumbnail(0.4f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new PictureLoadListener(this, imageView))
                        .into(imageView);

                holder.addOnClickListener(R.id.iv_picture);
                break;
            case 4:
                if (StringUtil.isEmpty(item.getTitle())) {
                    tvPiece.setVisibility(View.GONE);
                } else {
                    tvPiece.setVisibility(View.VISIBLE);
                    tvPiece.setText(item.getTitle());
                }
                CustomVideoPlayer videoPlayer = holder.getView(R.id.videoplayer);
                // The source dimensions go to the player as well as the display ratio computed
                // next.
                videoPlayer.videoWidth = item.getWidth();
                videoPlayer.videoHeight = item.getHeight();

                // The display height keeps the video's aspect at screen width, capped at 310dp.
                // Example on a 1080-wide screen: 1280x720 gives 607.5, used as 607 when under the
                // cap; 720x1280 gives 1920 and takes the cap. A zero width with a non-zero height
                // makes the division infinite, which also takes the cap.
                float scaledHeight = (float) screenWidth / item.getWidth() * item.getHeight();
                int videoHeight = DensityUtils.dp2px(310f);
                if (scaledHeight > videoHeight) {
                    videoPlayer.widthRatio = screenWidth;
                    videoPlayer.heightRatio = videoHeight;
                } else {
                    videoPlayer.widthRatio = screenWidth;
                    videoPlayer.heightRatio = (int) scaledHeight;
                }

                // The cover and the blurred background both load item.getImg() with SOURCE
                // caching, so the second request can reuse the downloaded original.
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                Glide.with(mContext.getApplicationContext())
                        .load(item.getImg())
                        .asBitmap()
                        .placeholder(R.drawable.pic_loading_default)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new ThumbLoadListener(this, videoPlayer))
                        .into(videoPlayer.thumbImageView);


                // 高斯模糊背景
                videoPlayer.bgImage.setBackground(null);
                // The background is cleared first so a recycled player doesn't show an earlier
                // drawable while the blurred image loads.
                Glide.with(mContext.getApplicationContext())
                        .load(item.getImg())
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .bitmapTransform(new Transformation[]{new BlurTransformation(mContext, 50, 2)})
                        .into(videoPlayer.bgImage);

                // setUp gets the play URL through the application's proxy, along with the play
                // count and duration, in list-window mode. PlayClickListener is registered with
                // this row's item.
                videoPlayer.setUp(BaseApplication.getProxy(mContext).getProxyUrl(item.getUrl()), JZVideoPlayer.SCREEN_WINDOW_LIST, item.getPlayCnt(), item.getPlayTime());
                videoPlayer.setPlayViderListenser(new PlayClickListener(this, item));
                break;
            case 5:
                tvPiece.setText(item.getTitle());
                ImageView gifImageView = holder.getView(R.id.iv_image);
                ImageView coverImageView = holder.getView(R.id.iv_gif);
                final TextView startGifView = holder.getView(R.id.start_gif);
                // Each bind resets the row to the still frame: play label shown, animated cover
                // hidden. A recycled row may still be showing the previous item's GIF.
                startGifView.setVisibility(View.VISIBLE);
                coverImageView.setVisibility(View.GONE);

                if (item.getHeight() != 0 && item.getWidth() != 0) {
                    float gifHeight = (float) item.getHeight() / item.getWidth() * screenWidth;
                    ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
                    layoutParams.height = (int) gifHeight;
                    layoutParams.width = screenWidth;
                    gifImageView.setLayoutParams(layoutParams);
                } else {
                    gifImageView.getLayoutParams().height = DensityUtils.dp2px(200f);
                    gifImageView.requestLayout();
                }
                gifImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // iv_image receives only a still bitmap of the GIF URL. The animation loads into
                // iv_gif when start_gif is tapped.
                Glide.with(mContext.getApplicationContext())
                        .load(item.getUrl())
                        .asBitmap()
                        .dontAnimate()
                        .placeholder(R.drawable.loading_icon_default)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new GifLoadListener(this, gifImageView))
                        .into(gifImageView);

                startGifView.setOnClickListener(new StartGifClickListener(this, coverImageView, item, startGifView));
                holder.addOnClickListener(R.id.iv_gif);
                break;
            case 6:
                if (StringUtil.isEmpty(item.getFunnyText())) {
                    tvPiece.setVisibility(View.GONE);
                } else {
                    tvPiece.setVisibility(View.VISIBLE);
                    tvPiece.setText(item.getFunnyText());
                }
                break;
            case 7:
                // If the container already holds this exact ad view, binding stops so the ad isn't
                // added or rendered again.
                NativeExpressADView adView = item.getAdEntity();
                ViewGroup adContainer = holder.getView(R.id.express_ad_container);
                if (adContainer.getChildCount() > 0
                        && adContainer.getChildAt(0) == adView) {
                    return;
                }
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                // A view can have only one parent, and addView throws if it still has one. So the
                // ad is detached from any container that showed it before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adContainer.addView(adView);
                // render runs each time the ad is attached to a new container.
                adView.render();
                break;
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every row, ad rows included, is cast to DataListEntity. The ad view itself comes from
        // getAdEntity.
        bindItem(helper, (DataListEntity) item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        //item回收
        releaseImages((BaseViewHolder) holder);
    }
}

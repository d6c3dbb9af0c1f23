/*
 * Activity base that wraps each layout set by resource ID in a SwipeBackLayout, stacked over a
 * shadow view inside a RelativeLayout. The swipe layout reports its progress back to this
 * activity, which fades the shadow as the content is dragged.
 */
package com.eltarex.youle.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;

public class SwipeBackActivity extends BaseActivity implements SwipeBackListener {
    private static final SwipeBackLayout.DragEdge defaultDragEdge = SwipeBackLayout.DragEdge.LEFT;
    private SwipeBackLayout swipeLayout;
    private ImageView shadowView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(createContentLayout());
        // Inflating with a null parent drops the layout root's own layout params before the view
        // is added to swipeLayout.
        View content = LayoutInflater.from(this).inflate(layoutResID, null);
        swipeLayout.addView(content);
    }


    private View createContentLayout() {
        //将节点布局添加到RelativeLayout中。
        RelativeLayout relativeLayout = new RelativeLayout(this);
        swipeLayout = new SwipeBackLayout(this);
        swipeLayout.setDragEdge(defaultDragEdge);
        swipeLayout.setOnSwipeBackListener(this);
        shadowView = new ImageView(this);
        shadowView.setBackgroundColor(getResources().getColor(R.color.black_p50));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(shadowView, params);
        relativeLayout.addView(swipeLayout);
        return relativeLayout;
    }

    @Override
    public void onSwipeScrolled(float progress, float scrollPercent) {
        // Alpha falls from 1 at scrollPercent 0 to 0.5 at 0.5 and to 0 at 1.
        shadowView.setAlpha(1 - scrollPercent);
    }

    /**
     * swipeLayout is created only in setContentView, so calling this first throws
     * NullPointerException.
     */
    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeLayout.setDragEdge(dragEdge);
    }
}

/*
 * Forwards touches to a ViewDragHelper. onInterceptTouchEvent lets the helper decide whether to
 * take the gesture, and onTouchEvent feeds it every later event. DragCallback clamps the child to
 * the dragEdge axis and reports each move to the listener. After release, the helper animates the
 * child to a rest point, and computeScroll keeps that animation stepping frame by frame. Only
 * child 0 is measured and laid out.
 */
package com.eltarex.youle.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one content child that can be dragged away from dragEdge. Released past a third of the
 * layout it slides out and the host activity finishes; otherwise it slides back. No drag starts
 * while a view inside can still scroll toward the edge.
 */
public class SwipeBackLayout extends ViewGroup {

    public enum DragEdge {
        LEFT, TOP
    }

    private DragEdge dragEdge = DragEdge.LEFT;
    private SwipeBackListener listener;
    /**
     * Sensitivity 1.0 is ViewDragHelper's default touch slop.
     */
    private final ViewDragHelper dragHelper;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    /**
     * The size along the active axis, used both for the release threshold and for the progress
     * fraction.
     */
    private int getDragRange() {
        return dragEdge == DragEdge.LEFT ? getWidth() : getHeight();
    }

    private boolean canScrollTowardEdge(View view) {
        // Direction -1 asks whether content can scroll toward the left or top. The search is
        // depth-first over every descendant, so any nested view that can still scroll toward the
        // edge blocks the drag.
        if (dragEdge == DragEdge.LEFT ? view.canScrollHorizontally(-1) : view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollTowardEdge(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the sizes from the specs whatever their mode, and forces the child to fill them
        // exactly.
        setMeasuredDimension(width, height);
        getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Keeps the current drag offset across layout passes.
        View child = getChildAt(0);
        child.layout(child.getLeft(), child.getTop(), child.getLeft() + child.getMeasuredWidth(), child.getTop() + child.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // The argument true lets the helper defer the view-state change. Each frame asks for
        // another until settling ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !canScrollTowardEdge(child);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A drag range of 0 on the other axis stops the helper from capturing along it.
            return dragEdge == DragEdge.LEFT ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return dragEdge == DragEdge.TOP ? getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example: with a width of 1080, a left of -20 becomes 0 and a left of 1200 becomes
            // 1080, so the child never leaves past either side.
            return dragEdge == DragEdge.LEFT ? Math.min(Math.max(left, 0), getWidth()) : 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return dragEdge == DragEdge.TOP ? Math.min(Math.max(top, 0), getHeight()) : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // One of left and top is always 0.
            float percent = (float) (left + top) / getDragRange();
            // Example: with a width of 1080 and a left of 540, progress is 540 and the percent is
            // 0.5.
            listener.onSwipeScrolled(left + top, percent);
            // Because of clamping, this is reached only when the child sits at the full width or
            // height, which is where a release past the threshold settles.
            if (percent >= 1) {
                ((Activity) getContext()).finish();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The threshold is a third of the range, 360 for a width of 1080. A left of 400
            // settles to (1080, 0), and a left of 300 settles back to (0, 0). Fling velocity is
            // not used.
            boolean out = releasedChild.getLeft() + releasedChild.getTop() > getDragRange() / 3f;
            dragHelper.settleCapturedViewAt(out && dragEdge == DragEdge.LEFT ? getWidth() : 0, out && dragEdge == DragEdge.TOP ? getHeight() : 0);
            // The redraw triggers computeScroll, which drives the settle animation.
            invalidate();
        }
    }
}

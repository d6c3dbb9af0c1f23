package com.eltarex.youle.view;

/**
 * Called on the UI thread from the drag callbacks, both while dragging and while settling.
 */
public interface SwipeBackListener {
    /**
     * progress is the dragged distance in px, scrollPercent the same as a fraction 0..1 of the
     * layout's size along the drag.
     */
    void onSwipeScrolled(float progress, float scrollPercent);
}

package com.eltarex.youle.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Lazy page: loadData() runs once per view, when the view exists and the page is visible (a pager
 * page that is the current one, or a fragment that is shown and not hidden). Each later time the
 * page becomes visible onPrepareLoad() runs instead, never before that first loadData().
 */
public abstract class BasePageFragment extends Fragment {
    private boolean viewReady;
    private boolean loaded;

    public abstract void loadData();

    /**
     * Does nothing by default. Override it to refresh on later visits.
     */
    public void onPrepareLoad() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Visibility can be reported before the view exists. This catches a page that was already
        // visible by then.
        viewReady = true;
        checkLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view needs its own first load.
        viewReady = false;
        loaded = false;
    }

    private void checkLoad() {
        if (!viewReady || !getUserVisibleHint() || isHidden()) {
            return;
        }
        if (loaded) {
            onPrepareLoad();
        } else {
            // Set before loadData, so a visibility change during the load calls onPrepareLoad
            // instead of loading twice.
            loaded = true;
            loadData();
        }
    }
}

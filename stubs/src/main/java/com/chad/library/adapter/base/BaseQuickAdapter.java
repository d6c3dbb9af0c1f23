// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry).
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only one header row and a text load-more footer are offered here, while the library also has
 * footer views and item load animations.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10111;
    private static final int LOADING_VIEW = 0x10222;
    private static final int EMPTY_VIEW = 0x10555;
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected List<T> mData;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private boolean loadMoreEnable;
    private boolean loading;
    private int loadMoreStatus = STATUS_DEFAULT;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    abstract int getDefItemViewType(int position);

    abstract int getLayoutId(int viewType);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreEnable = true;
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            // This does a full refresh here, where the library notifies just the inserted header
            // row.
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        if (headerLayout == null) {
            return;
        }
        headerLayout.removeView(header);
        if (headerLayout.getChildCount() == 0) {
            // This is likewise a full refresh, where the library notifies only the removed header
            // row.
            notifyDataSetChanged();
        }
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(int layoutResId) {
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (emptyView.getLayoutParams() != null) {
                params.width = emptyView.getLayoutParams().width;
                params.height = emptyView.getLayoutParams().height;
            }
            emptyLayout.setLayoutParams(params);
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.size() == 0 ? 1 : 0;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreStatus = STATUS_END;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The app only passes false: the footer stays and shows the end. */
    public void loadMoreEnd(boolean gone) {
        // The gone argument is ignored here, while in the library true removes the footer instead
        // of showing the end text.
        loadMoreEnd();
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreStatus = STATUS_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener == null || !loadMoreEnable || mData.size() == 0 ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < 0) {
            return HEADER_VIEW;
        }
        return dataPosition < mData.size() ? getDefItemViewType(dataPosition) : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            // The footer is a plain TextView built in code, where the library inflates its
            // LoadMoreView layout, which includes a progress bar.
            TextView footer = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == LOADING_VIEW || (itemClickListener != null && viewType != HEADER_VIEW && viewType != EMPTY_VIEW)) {
            view.setOnClickListener(holder);
        }
        return (K) holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            autoLoadMore();
            TextView footer = (TextView) holder.itemView;
            // Fixed texts mark each state here, while the library's footer swaps whole views for
            // loading, fail and end.
            footer.setText(loadMoreStatus == STATUS_FAIL ? "加载失败，点击重试"
                    : loadMoreStatus == STATUS_END ? "没有更多了"
                    : loadMoreStatus == STATUS_LOADING ? "正在加载..." : "");
        } else if (viewType != HEADER_VIEW && viewType != EMPTY_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || loadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        loadMoreStatus = STATUS_LOADING;
        if (!loading) {
            loading = true;
            recyclerView.post(new LoadMoreRequest(loadMoreListener));
        }
    }

    void onHolderClick(BaseViewHolder holder, View view) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            if (loadMoreStatus == STATUS_FAIL) {
                loadMoreStatus = STATUS_DEFAULT;
                notifyItemChanged(getLoadMoreViewPosition());
            }
            return;
        }
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (holder.childClickViewIds.contains(view.getId())) {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(this, view, position);
            }
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    private static class LoadMoreRequest implements Runnable {
        private final RequestLoadMoreListener listener;

        LoadMoreRequest(RequestLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMoreRequested();
        }
    }
}

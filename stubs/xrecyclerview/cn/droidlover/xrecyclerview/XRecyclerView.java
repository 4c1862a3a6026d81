// Replacement for XRecyclerView's XRecyclerView (the library is not served here): a RecyclerView
// that pages. After setPage(current, total), showing the last row while pages remain calls
// onLoadMore(current + 1) once; XRecyclerContentLayout calls onRefresh on a pull.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages through its listener: after setPage(current, total), a scroll that shows the last row
 * while current < total calls onLoadMore(current + 1). Inserted or changed rows make a surrounding
 * XRecyclerContentLayout show the list again.
 */
public class XRecyclerView extends RecyclerView {
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage;
    private int totalPage;
    private boolean loadingMore;
    private boolean refreshEnabled = true;
    private boolean defLoadMoreView;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataArrived();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataArrived();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, after setPage(1, 3), reaching the last row calls onLoadMore(2)
                // once; loadingMore blocks further calls until the next setPage, and setPage(3, 3)
                // stops paging.
                if (listener != null && !loadingMore && currentPage < totalPage && lastRowShown()) {
                    loadingMore = true;
                    listener.onLoadMore(currentPage + 1);
                }
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The page just shown and the last page there is; ends a running load-more.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        if (defLoadMoreView && !isComputingLayout()) {
            invalidateItemDecorations();
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Shows "加载中..." under the last row while more pages remain.
     */
    public void useDefLoadMoreView() {
        if (!defLoadMoreView) {
            defLoadMoreView = true;
            addItemDecoration(new LoadMoreFooter());
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    boolean canRefresh() {
        return refreshEnabled && listener != null;
    }

    void refresh() {
        listener.onRefresh();
    }

    private boolean lastRowShown() {
        Adapter adapter = getAdapter();
        return adapter != null && adapter.getItemCount() > 0 && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1;
    }

    /**
     * Rows have come: a surrounding XRecyclerContentLayout shows the list again.
     */
    private void dataArrived() {
        if (getParent() instanceof XRecyclerContentLayout && getAdapter().getItemCount() > 0) {
            ((XRecyclerContentLayout) getParent()).showContent();
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    /**
     * The default load-more view in this stub is a 40 dp gap below the last row with drawn text,
     * not a footer row in the adapter.
     */
    private class LoadMoreFooter extends ItemDecoration {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        LoadMoreFooter() {
            float density = getResources().getDisplayMetrics().density;
            height = (int) (40 * density);
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (currentPage < totalPage && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            if (currentPage >= totalPage) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                    float y = child.getBottom() + (height - paint.descent() - paint.ascent()) / 2f;
                    c.drawText("加载中...", parent.getWidth() / 2f, y, paint);
                }
            }
        }
    }
}

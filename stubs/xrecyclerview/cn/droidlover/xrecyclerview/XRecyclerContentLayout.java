// Replacement for XRecyclerView's XRecyclerContentLayout (the library is not served here): holds
// one XRecyclerView made in code and shows either it, the loading view, the empty view or the
// error view; a downward pull while the list is at its top calls the list's onRefresh. Builds its
// own views in code and uses no resources.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stacks the list and the state views as full-size children and keeps just one of them visible; in
 * this stub a pull from the list's top has no spinner, only a slide of every child.
 */
public class XRecyclerContentLayout extends FrameLayout {
    private final XRecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    private final int touchSlop;
    private final int refreshDistance;
    private float downY;
    private boolean pulling;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shown from now until rows arrive (at once when the list is still empty).
     */
    public void loadingView(View view) {
        loadingView = replaceStateView(loadingView, view);
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            showOnly(loadingView);
        }
    }

    public void errorView(View view) {
        errorView = replaceStateView(errorView, view);
    }

    public void showError() {
        showOnly(errorView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            TextView text = new TextView(getContext());
            text.setText("暂无数据");
            text.setTextColor(Color.GRAY);
            text.setGravity(Gravity.CENTER);
            emptyView = replaceStateView(null, text);
        }
        showOnly(emptyView);
    }

    void showContent() {
        showOnly(recyclerView);
    }

    private View replaceStateView(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return true;
    }

    private void trackPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && dy > touchSlop && recyclerView.canRefresh() && !recyclerView.canScrollVertically(-1)) {
                    pulling = true;
                }
                if (pulling) {
                    // At density 2 refreshDistance is 128 px: a 200 px drag slides the children
                    // 100 px, a 300 px drag is capped at 128 px, and releasing past 128 px calls
                    // refresh.
                    setChildrenOffset(Math.max(0, Math.min(dy, refreshDistance * 2)) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    setChildrenOffset(0);
                    pulling = false;
                    if (dy > refreshDistance) {
                        recyclerView.refresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setChildrenOffset(0);
                pulling = false;
                break;
        }
    }

    private void setChildrenOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}

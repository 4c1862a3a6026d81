// Replacement for XDroidMvp's XLazyFragment (the library is not served here): an XFragment that
// calls initData the first time its page is shown to the user (resumed with the user-visible
// hint), again after its view has been destroyed and made anew.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public abstract class XLazyFragment<P> extends XFragment<P> {
    private boolean shown;
    private Bundle savedState;

    @Override
    void onViewReady(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        showIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        showIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        showIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        shown = false;
    }

    private void showIfVisible() {
        if (!shown && getView() != null && isResumed() && getUserVisibleHint()) {
            shown = true;
            initData(savedState);
        }
    }
}

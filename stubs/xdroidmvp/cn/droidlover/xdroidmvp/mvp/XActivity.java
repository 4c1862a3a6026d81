// Replacement for XDroidMvp's XActivity (the library is not served here): sets the content from
// getLayoutId(), binds the views with KnifeKit, attaches the presenter from newP(), registers on
// the bus when useEventBus() is true and then calls initData.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XActivity<P> extends AppCompatActivity {
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        KnifeKit.bind(this, getWindow().getDecorView());
        getP();
        if (useEventBus()) {
            BusProvider.getBus().register(this);
        }
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every bus callback subscribed for this object, whether or not useEventBus() is true.
        BusProvider.getBus().unregister(this);
        if (p instanceof IPresent) {
            ((IPresent<?>) p).detachV();
        }
        p = null;
    }
}

// Replacement for XDroidMvp's XPresent (the library is not served here): holds the view it is
// attached to, reached through getV().
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }
}

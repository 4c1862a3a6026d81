// Replacement for XDroidMvp's IPresent (the library is not served here): a presenter that the
// XActivity/XFragment bases attach to their view and detach on destroy.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}

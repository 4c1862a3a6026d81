// Replacement for XDroidMvp's KnifeKit (the library is not served here): binds a target's
// ButterKnife fields and listeners from a view.
package cn.droidlover.xdroidmvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}

// Replacement for XDroidMvp's Router (the library is not served here): builds an Intent from an
// activity to another activity class, with extras, and starts it.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;

public class Router {
    private final Activity from;
    private final Intent intent = new Intent();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> clazz) {
        intent.setClass(from, clazz);
        return this;
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void launch() {
        from.startActivity(intent);
    }
}

// Replacement for LitePal's LitePalApplication (the library is not served here): the Application
// to extend so that LitePal has the application context for its database.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}

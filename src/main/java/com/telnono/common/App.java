package com.telnono.common;

/**
 * The app's Application (the manifest names it); INSTANCE is the app-wide Context.
 */
public class App extends BaseApplication {
    public static App INSTANCE;

    @Override
    public void onCreate() {
        INSTANCE = this;
        super.onCreate();
    }
}

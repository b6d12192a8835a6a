package com.telnono.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, oldest first, so that they can be closed together.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Closes every screen but those of the login module, which the caller opens around this call.
     */
    public void finishAllLogin() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().getName().startsWith("com.wm.login.")) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}

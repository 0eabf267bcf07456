package com.talnetro.hrs100.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one flow (enterprise authentication, agency order, department management) add
 * themselves here; when the flow ends, all of them are closed at once.
 */
public class ActivityEventManager {
    private static ActivityEventManager instance;
    /** Weak, so a screen closed on its own is not kept. */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityEventManager() {
    }

    public static ActivityEventManager getInstance() {
        if (instance == null) {
            instance = new ActivityEventManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every screen added so far and forgets them.
     */
    public void finishActivities() {
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

/*
 * Keeps a process-wide list of open activities so that screens can be closed by class or all at
 * once. Callers append with addActivity; removeActivity and finishActivity drop an entry and call
 * finish on it, while finishAllActivities finishes every entry and then empties the list.
 * getActivity returns the earliest-added activity whose exact runtime class matches. All state is
 * static, so the singleton only provides an access point.
 */
package com.talnetro.hrs100.dialog;

import android.app.Activity;

import com.dxl.utils.utils.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ActivityStackManager {
    private static ActivityStackManager instance;
    /**
     * Kept in insertion order, because addActivity appends to the end.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static Map<String, Stack<Activity>> stacksByName = new HashMap<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove(Object) drops only the first equal entry, so an activity added twice
            // stays listed once.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        try {
            // iterate over a copy, removeActivity changes the stack
            for (Activity activity : new ArrayList<>(activityStack)) {
                // Class equality is exact, so subclasses of cls are not matched.
                if (activity.getClass().equals(cls)) {
                    removeActivity(activity);
                }
            }
        } catch (Exception e) {
            MLog.e("DepartmentActivityManager", "finishActivity" + e.toString());
        }
    }


    public void finishAllActivities() {
        try {
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            // Cleared after the loop so that every entry, including null ones, leaves the list
            // even though finish only requests closing.
            activityStack.clear();
        } catch (Exception e) {
            MLog.e("DepartmentActivityManager", "finishAllActivity" + e.toString());
        }
    }

    public Activity getActivity(Class<?> cls) {
        try {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        } catch (Exception e) {
            MLog.e("DepartmentActivityManager", "getActivity" + e.toString());
        }
        return null;
    }


}

package com.caldador.eg.Domain.Entity;

import android.app.Activity;

import com.caldador.eg.Views.Activities.MainActivity;
import com.caldador.eg.Views.Activities.YellowActivity;

import java.util.Stack;

/**
 * Knows the activity in front and keeps the stack of open YellowActivities, bottom first. Each
 * YellowActivity pushes itself when created and pops when destroyed.
 */
public class CurrentActivitySingleton {

    public static Stack<YellowActivity> activityStack = new Stack<YellowActivity>();

    private static CurrentActivitySingleton instance;

    private Activity currentActivity;

    private CurrentActivitySingleton() {
    }

    public static CurrentActivitySingleton getInstance() {
        if (instance == null) {
            instance = new CurrentActivitySingleton();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * The most recently opened MainActivity still on the stack, or null when there is none.
     */
    public MainActivity getMainActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) instanceof MainActivity) {
                return (MainActivity) activityStack.get(i);
            }
        }
        return null;
    }
}

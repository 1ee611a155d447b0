/*
 * A NestedScrollView that stops touches on registered views from being taken over for scrolling.
 * The registered views are held in a list. On each intercept check, the touch's screen position is
 * compared with each view's on-screen rectangle. A hit declines interception; otherwise the normal
 * scroll-view decision applies.
 */
package com.caldador.eg.Views.YellowViews;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class YellowNestedScrollView extends NestedScrollView {

    // the independent views which mustn't scroll with the scroll view
    private ArrayList<View> mIndependentViews = new ArrayList<>();

    public YellowNestedScrollView(Context context) {
        super(context);
    }

    public YellowNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A view already in the list is not added again.
     */
    public void addIndependentView(View view) {
        if (!mIndependentViews.contains(view))
            mIndependentViews.add(view);
    }

    public void removeIndependentView(View view) {
        mIndependentViews.remove(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        
        // Raw coordinates are screen-based, which matches the frame used by getLocationOnScreen
        // below.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        for (int i = 0; i < mIndependentViews.size(); i++) {
            View view = mIndependentViews.get(i);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Bounds are inclusive, so a view at left 100 with width 50 matches x from 100 to 150.
            boolean inView = x >= left && x <= right && y >= top && y <= bottom;
            // touches on an independent view are never intercepted
            if (inView)
                return intercept;
        }

        intercept = super.onInterceptTouchEvent(ev);
        
        return intercept;
    }
}

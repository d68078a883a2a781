/*
 * A ViewPager whose swipe handling is switched off. With noScroll true, which nothing here
 * changes, both touch methods return false, so pages change only through code such as
 * setCurrentItem.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean noScroll = true;

    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }


    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Not intercepting leaves touches to the child views, such as click listeners on the
            // pages.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

}

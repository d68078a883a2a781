package com.belroria.qrdecoder.widgets.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow set up from a CustomPopuWindConfig. The content comes from getView, called in this
 * constructor, so subclass fields with initializers are not yet set there.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected CustomPopuWindConfig customPopuWindConfig;

    public BasePopupWindow(CustomPopuWindConfig customPopuWindConfig) {
        super(customPopuWindConfig.getContext());
        this.customPopuWindConfig = customPopuWindConfig;
        setContentView(getView(customPopuWindConfig.getContext()));
        setWidth(customPopuWindConfig.getWith());
        setHeight(customPopuWindConfig.getHigh());
        setFocusable(customPopuWindConfig.isFocusable());
        setOutsideTouchable(customPopuWindConfig.isOutSideTouchable());
        setBackgroundDrawable(new ColorDrawable(customPopuWindConfig.isTouMing() ? Color.TRANSPARENT : 0x80000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onDiss();
            }
        });
    }

    public abstract View getView(Context context);

    /**
     * Called after the window has closed, whatever closed it.
     */
    public abstract void onDiss();

    /**
     * Hook run before a subclass shows the window at parent; the base itself shows nothing.
     */
    public void show(View parent) {
    }
}

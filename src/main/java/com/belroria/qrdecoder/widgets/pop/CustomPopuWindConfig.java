/*
 * Holds the popup settings in an object that has no setters and is made by the nested Builder,
 * whose build copies every field across. BasePopupWindow reads the getters in its constructor to
 * size the window, set its focus and outside-touch behaviour and pick the background.
 */
package com.belroria.qrdecoder.widgets.pop;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Settings of a BasePopupWindow, made through the Builder. Width and height not set fill the
 * parent.
 */
public class CustomPopuWindConfig {
    private Context context;
    private boolean outSideTouchable;
    private boolean focusable;
    /**
     * True keeps the window background fully transparent; false dims what lies behind.
     */
    private boolean touMing;
    private int with;
    private int high;

    /**
     * Private, so instances come only from Builder.build; changing the Builder afterwards does not
     * affect a config already built.
     */
    private CustomPopuWindConfig(Builder builder) {
        context = builder.context;
        outSideTouchable = builder.outSideTouchable;
        focusable = builder.focusable;
        touMing = builder.touMing;
        with = builder.with;
        high = builder.high;
    }

    public Context getContext() {
        return context;
    }

    public boolean isOutSideTouchable() {
        return outSideTouchable;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isTouMing() {
        return touMing;
    }

    public int getWith() {
        return with;
    }

    public int getHigh() {
        return high;
    }

    public static class Builder {
        private Context context;
        /**
         * The flags start false, so a popup built without these setters is neither focusable nor
         * outside-touchable, and it dims what lies behind.
         */
        private boolean outSideTouchable;
        private boolean focusable;
        private boolean touMing;
        /**
         * MATCH_PARENT until set; setWith and setHigh take a pixel size or another LayoutParams
         * constant such as WRAP_CONTENT.
         */
        private int with = ViewGroup.LayoutParams.MATCH_PARENT;
        private int high = ViewGroup.LayoutParams.MATCH_PARENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOutSideTouchable(boolean outSideTouchable) {
            this.outSideTouchable = outSideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouMing(boolean touMing) {
            this.touMing = touMing;
            return this;
        }

        public Builder setWith(int with) {
            this.with = with;
            return this;
        }

        public Builder setHigh(int high) {
            this.high = high;
            return this;
        }

        public CustomPopuWindConfig build() {
            return new CustomPopuWindConfig(this);
        }
    }
}

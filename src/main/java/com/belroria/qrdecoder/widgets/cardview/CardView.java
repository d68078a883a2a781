/*
 * Shows up to three adapter views stacked in a FrameLayout, each deeper card moved down and
 * narrowed. The whole stack is rebuilt whenever the adapter's data changes or the top card is
 * swiped off. onInterceptTouchEvent records the down point and claims the gesture once it becomes
 * a mostly horizontal drag past the touch slop; onTouchEvent then moves and tilts the top card. A
 * release past a quarter of the width animates the card away. After that, position advances, the
 * stack is rebuilt from the next card and the listener receives the new position.
 */
package com.belroria.qrdecoder.widgets.cardview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Stack of cards from a ListAdapter: the top card follows a horizontal drag and, when flung far
 * enough, goes to the back. The position only grows, so callers wrap it with the card count.
 */
public class CardView extends FrameLayout {
    /**
     * Cards beyond this count are not created; with fewer items, all of them are shown.
     */
    private static final int SHOWN_CARDS = 3;

    private ListAdapter adapter;
    private ChangeListener changeListener;
    /**
     * Index of the top card before wrapping; each completed swipe adds 1.
     */
    private int position = 0;
    private float downX, downY;
    private boolean dragging;
    private int touchSlop;
    /**
     * Vertical shift between stacked cards: 8dp converted to pixels.
     */
    private float cardOffset;

    /**
     * Rebuilds the stack whenever the registered adapter reports a change.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public interface ChangeListener {
        void change(int position);
    }

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        cardOffset = 8 * getResources().getDisplayMetrics().density;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The current position is kept, so the top card is position modulo the new count.
     */
    public void setAdapter(ListAdapter adapter) {
        // The observer is taken off the old adapter so that adapter no longer triggers reloads.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    private void reload() {
        // Every reload builds fresh views, since getView is given null for convertView.
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        int count = adapter.getCount();
        int shown = Math.min(SHOWN_CARDS, count);
        // Back cards first, so the top card is the last child and draws over the others.
        for (int i = shown - 1; i >= 0; i--) {
            // With position 4 and 3 items, i = 2, 1, 0 gives items 0, 2 and 1, so item 1 ends up
            // on top with 2 and then 0 behind it.
            View card = adapter.getView((position + i) % count, null, this);
            card.setTranslationY(cardOffset * i);
            // Each card further back is 5% narrower: 100%, 95%, 90%.
            card.setScaleX(1 - 0.05f * i);
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a mainly horizontal drag is taken; vertical ones stay with the card's list.
                float dx = ev.getX() - downX;
                // Once set, dragging stays true until the next down or the end of the gesture, so
                // the remaining moves go to onTouchEvent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops scrolling parents from taking the gesture away once the drag is
                    // claimed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) return false;
        // downX comes from the intercepted down event, or from the down case below when no child
        // took the gesture.
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                // The tilt grows with the drag: a drag of half the width gives 5 degrees.
                top.setRotation(dx / getWidth() * 10);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a 400px-wide view, a release beyond 100px sends the card off; a cancel always
                // springs it back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    top.animate().translationX(dx > 0 ? getWidth() : -getWidth()).alpha(0).setDuration(200)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // This runs after the 200ms animation, so position and the
                                    // rebuilt stack change only then; reload also removes the
                                    // swiped view.
                                    position++;
                                    reload();
                                    if (changeListener != null) {
                                        changeListener.change(position);
                                    }
                                }
                            });
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(200);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

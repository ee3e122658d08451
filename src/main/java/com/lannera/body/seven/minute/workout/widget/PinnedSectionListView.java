/*
 * Draws a copy of the current section's header over the top rows and passes taps on it to that
 * copy. The constructor puts a PinnedSectionScrollListener on the superclass, while
 * setOnScrollListener only stores an outside listener. The package-private methods rebuild or
 * clear pinnedSection and translateY. dispatchDraw paints from them and dispatchTouchEvent
 * hit-tests against them. The pinned view is never added as a child, so it is measured and laid
 * out by hand.
 */
package com.lannera.body.seven.minute.workout.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the section at the top drawn over the rows while they scroll,
 * pushed up by the next header. Headers are the rows whose view type the PinnedSectionAdapter pins.
 */
public class PinnedSectionListView extends ListView {
    OnScrollListener delegateScrollListener;
    private final DataSetObserver dataObserver = new PinnedSectionDataObserver(this);
    /**
     * Null means no overlay is drawn and every touch goes to the list.
     */
    private ItemHolder pinnedSection;
    /**
     * Zero or negative: how far the next header has pushed the pinned one up.
     */
    private int translateY;
    private boolean touchingPinned;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes to super because this class's own override only stores the listener.
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
        return adapter instanceof PinnedSectionAdapter && ((PinnedSectionAdapter) adapter).isPinned(viewType);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unhooked first and the pin is cleared before super.setAdapter, so a
        // header built by the previous adapter never stays over the new rows.
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        clearPinnedSection();
        super.setAdapter(adapter);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Posted, so the pin is rebuilt from the visible positions on a later pass of the message
        // loop.
        post(new PinnedSectionRefresher(this));
    }

    void refreshPinnedSection() {
        clearPinnedSection();
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            int first = getFirstVisiblePosition();
            // For example, with headers at 0 and 7 and row 4 first visible, the section is 0.
            int section = findSectionPosition(first);
            if (section > -1) {
                updatePinnedSection(section, first, getLastVisiblePosition() - first + 1);
            }
        }
    }

    void clearPinnedSection() {
        pinnedSection = null;
        translateY = 0;
    }

    void updatePinnedSection(int section, int firstVisibleItem, int visibleItemCount) {
        if (visibleItemCount < 2) {
            clearPinnedSection();
            return;
        }
        if (pinnedSection == null || pinnedSection.position != section) {
            pinnedSection = new ItemHolder();
            View view = getAdapter().getView(section, null, this);
            // Exact inner width, and an UNSPECIFIED height so the header takes its natural height.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth() - getListPaddingLeft() - getListPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedSection.view = view;
            pinnedSection.position = section;
        }
        // The next visible header pushes the pinned one up as it reaches it.
        translateY = 0;
        // A 40 px header, top padding 0 and the next header's top at 25 give translateY = min(0,
        // 25 - 0 - 40) = -15. If that top is at 40 or lower, translateY stays 0. Only the first
        // header found counts.
        for (int i = Math.max(section + 1, firstVisibleItem); i < firstVisibleItem + visibleItemCount && i < getAdapter().getCount(); i++) {
            if (isPinnedViewType(getAdapter(), getAdapter().getItemViewType(i))) {
                View next = getChildAt(i - firstVisibleItem);
                if (next != null) {
                    translateY = Math.min(0, next.getTop() - getListPaddingTop() - pinnedSection.view.getHeight());
                }
                break;
            }
        }
        invalidate();
    }

    /**
     * Walks back to 0. A start past the end, a negative start or no header gives -1. It needs a
     * non-null adapter.
     */
    int findSectionPosition(int fromPosition) {
        ListAdapter adapter = getAdapter();
        if (fromPosition >= adapter.getCount()) {
            return -1;
        }
        for (int position = fromPosition; position >= 0; position--) {
            if (isPinnedViewType(adapter, adapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painted after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (pinnedSection != null) {
            canvas.save();
            canvas.translate(getListPaddingLeft(), getListPaddingTop() + translateY);
            drawChild(canvas, pinnedSection.view, getDrawingTime());
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts on the pinned header stays off the rows under it; a tap there clicks
        // the header's control under the finger.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only y is tested, against the header's bottom edge as it is drawn.
            touchingPinned = pinnedSection != null
                    && ev.getY() < getListPaddingTop() + translateY + pinnedSection.view.getHeight();
        }
        if (!touchingPinned || pinnedSection == null) {
            return super.dispatchTouchEvent(ev);
        }
        // Every event of a header gesture is consumed so the rows beneath don't react. Only the
        // lift clicks, at coordinates made relative to the header.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            clickAt(pinnedSection.view, (int) ev.getX() - getListPaddingLeft(), (int) ev.getY() - getListPaddingTop() - translateY);
        }
        return true;
    }

    /**
     * Tries the topmost child first. For example, (50, 10) over a child at left 40, top 0 recurses
     * as (10, 10). The first child that clicks wins; otherwise the view itself is tried.
     */
    private static boolean clickAt(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()
                        && clickAt(child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        // False for a view that isn't clickable, so the siblings behind it are tried next.
        return view.isClickable() && view.performClick();
    }
}

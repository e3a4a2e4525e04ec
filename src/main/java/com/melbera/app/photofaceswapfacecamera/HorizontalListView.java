/*
 * Touches go straight to a GestureDetector: a scroll changes mScrollX within limits and asks for a
 * new layout, and a tap finds the child under its x and reports it through performItemClick.
 * onLayout builds every adapter view once after an adapter is set, then on each pass measures them
 * and places them side by side starting at minus the offset. setAdapter resets the offset and
 * drops the children, so the next layout rebuilds them.
 */
package com.melbera.app.photofaceswapfacecamera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The effect strip: the adapter's views side by side from the left, dragged sideways between the
 * first and the last tile, and a tap on a tile reported to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * How many pixels the row is shifted left; 0 puts the first tile at the left edge, and
     * onScroll keeps it between 0 and the limit it computes.
     */
    private int mScrollX;
    private final GestureDetector mGestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming, since onTouchEvent
                // returns the detector's result.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The offset stays between the first tile at the left edge and the last at the right.
                int last = getChildCount() - 1;
                // The last child's right edge plus the offset is the row's full width, so the
                // limit is that minus the view width: a right edge of 900 at offset 100 in a 480
                // wide view gives 520.
                int maxScrollX = last < 0 ? 0 : Math.max(0, getChildAt(last).getRight() + mScrollX - getWidth());
                // distanceX is the previous x minus the current one, so dragging left is positive
                // and moves the tiles left.
                mScrollX = Math.max(0, Math.min(mScrollX + (int) distanceX, maxScrollX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int position = 0; position < getChildCount(); position++) {
                    View child = getChildAt(position);
                    // Child index equals adapter position, because every item is added once, in
                    // order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        return performItemClick(child, position, mAdapter.getItemId(position));
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mScrollX = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Views are made only on the first layout after setAdapter; later passes just measure and
        // place them.
        if (getChildCount() == 0) {
            for (int position = 0; position < mAdapter.getCount(); position++) {
                View child = mAdapter.getView(position, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        // Each tile takes its own width, and its height comes from the strip's exact height.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
        int x = -mScrollX;
        for (int position = 0; position < getChildCount(); position++) {
            View child = getChildAt(position);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthSpec, 0, params.width), getChildMeasureSpec(heightSpec, 0, params.height));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }
}

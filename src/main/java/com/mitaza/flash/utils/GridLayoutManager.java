/*
 * Grid layout manager that decides where focus goes when RecyclerView's own focus search fails. A
 * focus direction becomes a position offset based on orientation and span count. The move is then
 * checked against the span bounds and the item count. The view at the resulting position is
 * returned, or the current view when the move is rejected.
 */
package com.mitaza.flash.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    // A single-step move must stay inside the current row of spans
    private boolean isFocusMoveInvalid(int currentPosition, int focusOffset) {
        int spanCount = getSpanCount();
        boolean vertical = Math.abs(focusOffset) == 1;
        boolean isInvalid = false;
        if (vertical) {
            // A ±1 step is tested against the index within the span group; with 4 spans, position
            // 7 has index 3, so +1 gives 4 and is rejected.
            if ((currentPosition % spanCount) + focusOffset < 0 || (currentPosition % spanCount) + focusOffset >= spanCount) {
                isInvalid = true;
            }
        }
        else {
            // Other offsets, including whole-row jumps and 0, only need to land inside the
            // adapter; with 10 items, 7 + 4 = 11 is rejected.
            if ((currentPosition + focusOffset) < 0 || (currentPosition + focusOffset) >= getItemCount()) {
                isInvalid = true;
            }
        }
        return isInvalid;
    }

    /**
     * Maps a View.FOCUS_* direction to a position delta: moving across spans is ±1, moving along
     * the scroll axis is ±spanCount, and any other direction gives 0.
     */
    protected int getFocusDirectionOffset(int direction) {
        int spanCount = getSpanCount();
        int orientation = getOrientation();
        int offset = 0;
        if (orientation == VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                offset = -1;
            } else if (direction == View.FOCUS_UP) {
                offset = -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                offset = 1;
            } else if  (direction == View.FOCUS_DOWN) {
                offset = spanCount;
            }
        } else if (orientation == HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                offset = -spanCount;
            } else if (direction == View.FOCUS_UP) {
                offset = -1;
            } else if (direction == View.FOCUS_RIGHT) {
                offset = spanCount;
            } else if ( direction == View.FOCUS_DOWN) {
                offset = 1;
            }
        }
        return offset;
    }

    protected int getNextPosition(int currentPosition, int direction) {
        int offset = getFocusDirectionOffset(direction);
        if (isFocusMoveInvalid(currentPosition, offset)) {
            // A rejected move keeps the current position, so focus stays on the same item.
            return currentPosition;
        }
        return currentPosition + offset;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View superView = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        // If the superclass found nothing, no fallback is attempted here either.
        if (superView == null) {
            return null;
        }
        int currentPosition = getPosition(focused);
        int focusPosition = getNextPosition(currentPosition, focusDirection);
        return findViewByPosition(focusPosition);
    }
}

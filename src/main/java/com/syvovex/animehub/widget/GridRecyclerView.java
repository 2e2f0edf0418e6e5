/*
 * Gives grid layout-animation parameters to each child, so a GridLayoutAnimationController can
 * stagger items by row and column, but only when a GridLayoutManager and an adapter are set. Rows
 * and columns are counted back from the last item, so the last row is full and any partial row
 * comes first.
 */
package com.syvovex.animehub.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.LayoutAnimationController;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutAnimation(LayoutAnimationController controller) {
        super.setLayoutAnimation(controller);
    }

    @Override
    public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Without an adapter or a grid manager, the default per-index parameters are used instead.
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // An existing parameters object on the child is reused; a new one is created only when
            // none is attached.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;

            final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            animationParams.columnsCount = columns;
            // Rows round up. For example, count 6 and columns 3 give 2 rows, count 7 gives 3.
            final int rows = animationParams.rowsCount = (count + columns - 1) / columns;

            // Counting from the end: with count 7 and 3 columns (3 rows), index 0 gives inverted
            // 6, column 2, row 0, and index 6 gives inverted 0, column 2, row 2, so row 0 holds
            // one item at its right edge.
            int invertedIndex = count - 1 - index;
            // invert order
            animationParams.column = columns - 1 - (invertedIndex % columns);
            // invert order
            animationParams.row = rows - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}

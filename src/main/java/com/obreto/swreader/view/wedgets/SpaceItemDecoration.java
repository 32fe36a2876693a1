/*
 * Adds a fixed gap after every RecyclerView item: each item gets space pixels of offset on its
 * right and bottom and none on its left or top, so the last column and last row carry the gap too.
 */
package com.obreto.swreader.view.wedgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 子项间距：每项右边和下边留出 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}

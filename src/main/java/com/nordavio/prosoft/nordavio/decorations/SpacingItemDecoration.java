package com.nordavio.prosoft.nordavio.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.R;

/**
 * Space Item Decoration in RecyclerView by number of pixels.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int startSpacing;
    private int endSpacing;
    private int topSpacing;
    private int bottomSpacing;
    private boolean horizontal;

    /**
     * @param startSpacing  right offset of the items
     * @param endSpacing    left offset of the items
     * @param topSpacing    top offset ( only for the first item when horizontal is set )
     * @param bottomSpacing bottom offset of the items
     * @param horizontal    If the direction of RecyclerView ( horizontal or vertical )
     */
    public SpacingItemDecoration(int startSpacing, int endSpacing, int topSpacing, int bottomSpacing, boolean horizontal) {
        this.endSpacing = endSpacing;
        this.startSpacing = startSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below gets no offset.
        super.getItemOffsets(outRect, view, parent, state);
        // In horizontal mode only the item for which parent.getChildAdapterPosition(view) returns 0 gets topSpacing.
        // Every item gets endSpacing on the left and startSpacing on the right.
        if (horizontal) {
            if (parent.getChildAdapterPosition(view) ==0) {
                outRect.top = topSpacing;
            }
            outRect.left = endSpacing;
            outRect.right = startSpacing;
        } else {
            // In right-to-left layouts the side that only the first item gets is mirrored
            boolean shouldReverse = view.getContext().getResources().getBoolean(R.bool.is_right_to_left);
            // With right-to-left, the first item alone gets startSpacing on the right, and all
            // items get endSpacing on the left. Otherwise, the first item alone gets endSpacing on
            // the left, and all items get startSpacing on the right.
            if (shouldReverse) {
                if (parent.getChildAdapterPosition(view) ==0) {
                    outRect.right = startSpacing;
                }
                outRect.left = endSpacing;
            } else {
                if (parent.getChildAdapterPosition(view) ==0) {
                    outRect.left = endSpacing;
                }
                outRect.right = startSpacing;
            }
            // In vertical mode every item gets topSpacing, not only the first.
            outRect.top = topSpacing;
        }
        // Bottom spacing applies to every item in both modes.
        outRect.bottom = bottomSpacing;
    }
}

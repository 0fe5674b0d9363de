package com.nordavio.prosoft.nordavio.ui.custom;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The page dots of the onboarding carousel: one dot per page, centred along the bottom edge, the
 * dot of the page on screen filled, the others faint. In a reversed (right-to-left) layout the
 * dots run from right to left like the pages.
 */
public class OnBoardingDecoration extends RecyclerView.ItemDecoration {

    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final float radius = 4 * density;
    private final float spacing = 16 * density;
    private final float bottomMargin = 24 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        int count = adapter.getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int active = layoutManager == null ? 0 : layoutManager.findFirstCompletelyVisibleItemPosition();
        if (active == RecyclerView.NO_POSITION && layoutManager != null)
            active = layoutManager.findFirstVisibleItemPosition();
        boolean reversed = layoutManager != null && layoutManager.getReverseLayout();

        float width = (count - 1) * spacing;
        float startX = (parent.getWidth() - width) / 2f;
        float y = parent.getHeight() - bottomMargin;
        for (int i = 0; i < count; i++) {
            int page = reversed ? count - 1 - i : i;
            paint.setColor(page == active ? Color.WHITE : Color.argb(0x66, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}

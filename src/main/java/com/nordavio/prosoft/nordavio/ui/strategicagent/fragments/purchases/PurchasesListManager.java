/*
 * Holds a full list of purchase records and narrows it to those whose type contains a search text,
 * ignoring case, while letting a RecyclerView animate each change through DiffUtil. filter queues
 * each matching list in pages, and a diff starts only when nothing is queued ahead of it. The diff
 * runs on a new thread and is posted back through a Handler to the view. Only then does
 * showNextPage make the new list visible and, if filters piled up, start one more diff; loading
 * lets a view attached later show that a diff is running.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import android.os.Handler;

import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.model.CardTransferHistory;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchasesListManager implements FilteredListModel {

    private ResultCallback view;

    private Handler handler;

    private List<CardTransferHistory> allItems = new ArrayList<>();

    private List<CardTransferHistory> visibleItems = new ArrayList<>();

    // Filtered lists waiting to be shown; the first one is the target of the running diff.
    private ArrayList<List<CardTransferHistory>> pages = new ArrayList<>();

    private boolean loading;

    /**
     * Both lists start as copies of the given records, so the first filter is diffed against the
     * full list.
     */
    PurchasesListManager(final ResultCallback view, final List<CardTransferHistory> allItems) {
        this.view = view;
        this.allItems.addAll(allItems);
        this.visibleItems.addAll(allItems);
    }

    // Shows the diffed list; if more filters were queued meanwhile, only the newest one is diffed next.
    private void showNextPage() {
        loading = false;
        view.setLoading(false);
        visibleItems.clear();
        // visibleItems changes only after view.onDiffResult has run, so during that call getItem
        // still returns the old list while getNewItem returns the new one.
        visibleItems.addAll(pages.remove(0));
        if (AppUtils.isListNotEmpty(pages)) {
            // Skips stale filters: with pages [A, B, C] after A was diffed, A is shown, B is
            // dropped and only C is diffed against A.
            final List<CardTransferHistory> latestPage = pages.remove(pages.size() - 1);
            pages.clear();
            pages.add(0, latestPage);
            computeDiff();
        }
    }

    // Computes the diff on a background thread and delivers it on the handler's thread.
    private void computeDiff() {
        loading = true;
        view.setLoading(true);
        // A Handler made with no arguments binds to the looper of the current thread, so the first
        // call, coming from filter, must run on a looper thread such as the main thread.
        if (handler == null) {
            handler = new Handler();
        }
        new Thread(() -> {
            final DiffCallback diffCallback = new DiffCallback(this);
            final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffCallback);
            handler.post(() -> {
                view.onDiffResult(diffResult);
                showNextPage();
            });
        }).start();
    }

    @Override
    public void attach(final ResultCallback view) {
        this.view = view;
        view.setLoading(loading);
        view.onFinished();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getNewItemCount() {
        // Valid only while pages holds a diff target; with an empty queue get(0) throws.
        return pages.get(0).size();
    }

    @Override
    public void filter(final String query, int mode) {
        final String keyword = query.toLowerCase();
        final List<CardTransferHistory> target = new ArrayList<>();

        final int total = allItems.size();
        for (int i = 0; i < total; i++) {
            final CardTransferHistory item = allItems.get(i);
            if (item.getType().toLowerCase().contains(keyword)) {
                target.add(item);
            }
        }
        pages.add(target);
        // A diff is already running for the head of the queue, so this list waits for showNextPage
        // to pick up the newest one.
        if (pages.size() > 1) {
            return;
        }
        computeDiff();
    }

    @Override
    public CardTransferHistory getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public CardTransferHistory getNewItem(int position) {
        return pages.get(0).get(position);
    }

    public static class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {

        private FilteredListModel source;

        DiffCallback(FilteredListModel source) {
            this.source = source;
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition,
                         final int newItemPosition) {
            final Object oldItem = source.getItem(oldItemPosition);
            final Object newItem = source.getNewItem(newItemPosition);
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition,
                         final int newItemPosition) {
            final CardTransferHistory oldItem = source.getItem(oldItemPosition);
            final CardTransferHistory newItem = source.getNewItem(newItemPosition);
            // Two records count as the same row when their hashCodes match, so row identity rests
            // on hashCode alone; a null on either side never matches.
            return oldItem != null && newItem != null && oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public int getNewListSize() {
            return source.getNewItemCount();
        }

        @Override
        public int getOldListSize() {
            return source.getItemCount();
        }
    }
}

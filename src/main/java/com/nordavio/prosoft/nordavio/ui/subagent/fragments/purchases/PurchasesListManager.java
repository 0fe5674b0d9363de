/*
 * Filters a fixed list of CardTransferHistory by type and animates the change through DiffUtil.
 * filter adds a new filtered list to pageQueue. If nothing is pending, it starts a diff between
 * visibleItems and the queue head on a worker thread. The result is posted back to the thread that
 * first created the handler and handed to the view, and only then does visibleItems become the
 * head. While a diff runs, further filters only queue, and when it ends only the newest of them is
 * diffed. The ResultCallback sees setLoading around each diff and onDiffResult before the swap.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.model.CardTransferHistory;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the full list, the list on screen, and a queue of filtered lists; the head of the queue is
 * the list being diffed against visibleItems.
 */
public class PurchasesListManager implements FilteredListModel {

    private ResultCallback view;
    /**
     * True from computeDiffAsync until showNextPage. attach replays it to a new view.
     */
    private boolean loading;
    private List<CardTransferHistory> allItems = new ArrayList<>();
    private List<CardTransferHistory> visibleItems = new ArrayList<>();
    /**
     * Entries after the head arrived while a diff was running; only the newest of them is ever
     * diffed.
     */
    private ArrayList<List<CardTransferHistory>> pageQueue = new ArrayList<>();
    /**
     * Created lazily on the first diff, so every result posts to that first caller's thread.
     */
    private Handler handler;

    PurchasesListManager(ResultCallback view, List<CardTransferHistory> allItems) {
        this.view = view;
        // Both lists get their own copies, so later changes to the caller's list do not reach this
        // presenter.
        this.allItems.addAll(allItems);
        visibleItems.addAll(allItems);
    }

    // Applies the finished list; if more filters were queued meanwhile, only the latest one is diffed next.
    private void showNextPage() {
        loading = false;
        view.setLoading(false);
        visibleItems.clear();
        // The head is copied into visibleItems and removed. The queue is non-empty here, because a
        // diff only runs for a queued head.
        visibleItems.addAll(pageQueue.remove(0));
        if (AppUtils.isListNotEmpty(pageQueue)) {
            // Example: queue [A, B, C] after A is applied leaves [C]; B is dropped unseen.
            List<CardTransferHistory> lastTask = pageQueue.remove(pageQueue.size() - 1);
            pageQueue.clear();
            pageQueue.add(0, lastTask);
            computeDiffAsync();
        }
    }

    // Calculates the diff on a background thread and hands the result back through the handler.
    private void computeDiffAsync() {
        loading = true;
        view.setLoading(true);
        // A Handler built without a Looper binds to the calling thread, so the first call must
        // come from a looper thread such as the main thread.
        if (handler == null) {
            handler = new Handler();
        }
        new Thread(() -> {
            // The callback reads visibleItems and the queue head from this thread; both must stay
            // unchanged until the posted block runs.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this));
            handler.post(() -> {
                // The result is handed to the view before showNextPage swaps visibleItems to the
                // new list.
                view.onDiffResult(result);
                showNextPage();
            });
        }).start();
    }

    @Override
    public void attach(ResultCallback view) {
        // Rebinds the view and replays the current loading flag, so a reattached view shows a diff
        // still in flight.
        this.view = view;
        view.setLoading(loading);
        // onFinished is called right away, even while loading is still true.
        view.onFinished();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getNewItemCount() {
        // Reads the queue head, so it throws IndexOutOfBoundsException when no filter is queued.
        return pageQueue.get(0).size();
    }

    @Override
    public void filter(String type, int mode) {
        // A fresh list is built on each call, so queued lists never share storage with allItems or
        // visibleItems.
        List<CardTransferHistory> newItems = new ArrayList<>();
        // Matching is a case-insensitive substring test on getType(); type and every item's
        // getType() must be non-null.
        String lowerType = type.toLowerCase();
        // stop is read once. allItems only changes in the constructor, so the size cannot shift
        // during the loop.
        int i, stop = allItems.size();
        for (i = 0; i < stop; i++) {
            CardTransferHistory item = allItems.get(i);
            if (item.getType().toLowerCase().contains(lowerType)) {
                newItems.add(item);
            }
        }
        // Example: with no diff running, the queue goes from [] to [newItems] and a diff starts. A
        // second filter before that diff ends makes the size 2 and returns here.
        pageQueue.add(newItems);
        // A diff is already pending; showNextPage picks this list up when it finishes.
        if (pageQueue.size() > 1) return;
        computeDiffAsync();
    }

    @Override
    public CardTransferHistory getItem(int index) {
        // Indexes the old list, the one currently on screen.
        return visibleItems.get(index);
    }

    @Override
    public CardTransferHistory getNewItem(int pos) {
        return pageQueue.get(0).get(pos);
    }

    /**
     * Positions i index visibleItems (old list), positions j index the queue head (new list).
     */
    public static class DiffCallback extends DiffUtil.Callback {

        private FilteredListModel source;

        /**
         * source is read from the worker thread during calculateDiff.
         */
        DiffCallback(FilteredListModel source) {
            this.source = source;
        }

        @Override
        public boolean areContentsTheSame(int i, int j) {
            // Relies on CardTransferHistory.equals. Items with equal contents keep their row
            // without a change animation.
            return source.getItem(i).equals(source.getNewItem(j));
        }

        @Override
        public boolean areItemsTheSame(int i, int j) {
            CardTransferHistory oldItem = source.getItem(i);
            CardTransferHistory newItem = source.getNewItem(j);
            // False when either side is null; otherwise equal hash codes count as a match.
            return oldItem != null && newItem != null && oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public int getNewListSize() {
            // Size of the queue head.
            return source.getNewItemCount();
        }

        @Override
        public int getOldListSize() {
            // Size of visibleItems.
            return source.getItemCount();
        }
    }
}

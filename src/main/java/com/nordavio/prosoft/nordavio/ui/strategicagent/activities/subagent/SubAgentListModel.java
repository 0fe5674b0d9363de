/*
 * Filters a fixed list of sub-agents by a case-insensitive substring of name or city, and computes
 * the change from the shown list to each result with DiffUtil on a background thread. filter
 * queues each result in pendingPages, and only the head of that queue is diffed. When the diff is
 * posted back, the view receives it and applyPendingPage makes that page the visible list. Filters
 * made while a diff runs only queue; afterwards the newest of them replaces the rest and is diffed
 * next.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.model.SubAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SubAgentListModel implements FilteredListModel {

    private ResultCallback view;
    private List<SubAgent> allItems = new LinkedList<>();
    private List<SubAgent> visibleItems = new LinkedList<>();
    /**
     * Queued filter results; index 0 is the page being diffed, so it exists whenever a diff is
     * running.
     */
    private ArrayList<List<SubAgent>> pendingPages = new ArrayList<List<SubAgent>>();
    /**
     * Kept so attach can replay the spinner state to a newly attached view.
     */
    private boolean loading;
    private Handler handler;

    /**
     * Both lists start as full copies of subAgents, so the first filter is diffed against the
     * unfiltered list.
     */
    SubAgentListModel(ResultCallback view, List<SubAgent> subAgents) {
        this.view = view;
        allItems.addAll(subAgents);
        visibleItems.addAll(subAgents);

    }

    /**
     * The handler is created on the first call, so results are posted to the thread that first
     * filtered, which needs a Looper; the diff compares visibleItems with pendingPages.get(0).
     */
    private void computeDiff() {
        loading = true;
        view.setLoading(true);
        if (handler == null)
            handler = new Handler();
        new Thread(() -> {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(SubAgentListModel.this));
            handler.post(() -> {
                view.onDiffResult(diffResult);
                applyPendingPage();
            });
        }).start();
    }

    @Override
    public void attach(ResultCallback view) {
        // Swaps in the new view, replays the current loading flag and then signals onFinished.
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
        // Valid only while a page is queued; with an empty queue get(0) throws.
        return pendingPages.get(0).size();
    }

    @Override
    public void filter(String query, int mode) {
        // Both sides are lowercased for a case-insensitive match, and an empty query keeps every
        // item.
        query = query.toLowerCase();
        List<SubAgent> page = new LinkedList<>();
        for (int i = 0, allItemsSize = allItems.size(); i < allItemsSize; i++) {
            SubAgent item = allItems.get(i);
            // mode 1 matches on the name, any other mode on the city
            String field = mode == 1 ? item.getName() : item.getCity();
            if (field.toLowerCase().contains(query))
                page.add(item);
        }
        pendingPages.add(page);
        // More than one entry means a diff is already running. Example: filters a, ab and abc in
        // quick succession leave [a, ab, abc]; once a's diff lands, a is shown and only abc is
        // diffed next.
        if (pendingPages.size() > 1) return;
        computeDiff();
    }

    @Override
    public SubAgent getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public SubAgent getNewItem(int position) {
        return pendingPages.get(0).get(position);
    }


    void applyPendingPage() {
        loading = false;
        view.setLoading(false);
        visibleItems.clear();
        visibleItems.addAll(pendingPages.remove(0));
        // only the newest queued result is diffed next, older ones are dropped
        if (pendingPages.size() > 0) {
            List<SubAgent> page = pendingPages.remove(pendingPages.size() - 1);
            pendingPages.clear();
            pendingPages.add(0, page);
            computeDiff();
        }
    }

    /**
     * Presents the model's visible list to DiffUtil as the old list and the queued head page as
     * the new list.
     */
    public static class DiffCallback extends DiffUtil.Callback {

        private FilteredListModel source;

        DiffCallback(FilteredListModel source) {
            this.source = source;
        }

        @Override
        public int getNewListSize() {
            return source.getNewItemCount();
        }

        @Override
        public int getOldListSize() {
            return source.getItemCount();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            SubAgent oldItem = source.getItem(oldItemPosition);
            SubAgent newItem = source.getNewItem(newItemPosition);
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            SubAgent oldItem = source.getItem(oldItemPosition);
            SubAgent newItem = source.getNewItem(newItemPosition);
            // Contents count as unchanged only when both items are non-null and their hash codes
            // match.
            return !(oldItem == null || newItem == null) && oldItem.hashCode() == newItem.hashCode();
        }
    }
}

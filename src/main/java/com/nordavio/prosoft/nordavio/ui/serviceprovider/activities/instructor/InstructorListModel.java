package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import androidx.recyclerview.widget.DiffUtil;

import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.model.Instructor;

import java.util.ArrayList;
import java.util.List;

/**
 * The instructor list that InstructorAdapter and SelectInstructorAdapter read: getItemCount is the
 * number of visible rows, getItem a visible row. filter matches on the name and hands the diff to the
 * callback.
 */
public class InstructorListModel implements FilteredListModel {

    private ResultCallback view;
    private final List<Instructor> allItems = new ArrayList<>();
    private final List<Instructor> visibleItems = new ArrayList<>();
    private final List<Instructor> pendingItems = new ArrayList<>();

    public InstructorListModel(ResultCallback view, List<Instructor> instructors) {
        this.view = view;
        if (instructors != null) {
            allItems.addAll(instructors);
            visibleItems.addAll(instructors);
        }
    }

    @Override
    public void attach(ResultCallback view) {
        this.view = view;
        view.setLoading(false);
        view.onFinished();
    }

    @Override
    public Instructor getNewItem(int position) {
        return pendingItems.get(position);
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getNewItemCount() {
        return pendingItems.size();
    }

    @Override
    public void filter(String query, int mode) {
        pendingItems.clear();
        for (Instructor instructor : allItems)
            if (instructor.getName() != null && instructor.getName().toLowerCase().contains(query.toLowerCase()))
                pendingItems.add(instructor);
        view.setLoading(true);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return getItemCount();
            }

            @Override
            public int getNewListSize() {
                return getNewItemCount();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                return getItem(oldPos) == getNewItem(newPos);
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return true;
            }
        });
        visibleItems.clear();
        visibleItems.addAll(pendingItems);
        view.onDiffResult(diff);
        view.setLoading(false);
    }

    @Override
    public Instructor getItem(int position) {
        return visibleItems.get(position);
    }
}

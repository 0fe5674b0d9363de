package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import androidx.recyclerview.widget.DiffUtil;

import com.nordavio.prosoft.nordavio.ApiService;
import com.nordavio.prosoft.nordavio.ResultCallback;
import com.nordavio.prosoft.nordavio.model.Instructor;

import java.util.ArrayList;
import java.util.List;

/**
 * The instructor list that InstructorAdapter and SelectInstructorAdapter read: getStatus is the
 * number of visible rows, readItem a visible row. putInt filters by name and hands the diff to the
 * callback.
 */
public class InstructorListModel implements ApiService {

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
    public void load(ResultCallback apiCallback) {
        this.view = apiCallback;
        view.setLoading(false);
        view.onFinished();
    }

    @Override
    public Instructor readValue(int position) {
        return pendingItems.get(position);
    }

    @Override
    public int getStatus() {
        return visibleItems.size();
    }

    @Override
    public int getSize() {
        return pendingItems.size();
    }

    @Override
    public void putInt(String query, int element) {
        pendingItems.clear();
        for (Instructor instructor : allItems)
            if (instructor.getName() != null && instructor.getName().toLowerCase().contains(query.toLowerCase()))
                pendingItems.add(instructor);
        view.setLoading(true);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return getStatus();
            }

            @Override
            public int getNewListSize() {
                return getSize();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                return readItem(oldPos) == readValue(newPos);
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return true;
            }
        });
        visibleItems.clear();
        visibleItems.addAll(pendingItems);
        view.setAdapterListener(diff);
        view.setLoading(false);
    }

    @Override
    public Instructor readItem(int position) {
        return visibleItems.get(position);
    }
}

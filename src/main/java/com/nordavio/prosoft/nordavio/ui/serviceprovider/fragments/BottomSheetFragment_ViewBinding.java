/*
 * Connects the three rows of BottomSheetFragment's layout to its click handlers and undoes that on
 * unbind. The constructor finds each row by id, keeps it in a field and gives it a listener that
 * calls the matching handler. unbind clears the target and removes each listener.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BottomSheetFragment_ViewBinding implements Unbinder {
    private BottomSheetFragment target;

    /**
     * Kept so unbind can reach the same three views to remove their listeners.
     */
    private View addInstructorView;
    private View createEventView;
    private View createCourseView;

    public BottomSheetFragment_ViewBinding(BottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the text names the method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.linearLayoutAddInstructor, "method 'onClickAddInstructor'");
        addInstructorView = view;
        // DebouncingOnClickListener drops a click that comes before the previous one has been
        // released, so a quick double tap starts the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddInstructor();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutCreateEvent, "method 'onClickCreateEvent'");
        createEventView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCreateEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutCreateCourse, "method 'onClickCreateCourse'");
        createCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCreateCourse();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call hits this check and throws instead of
        // touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their hold on the fragment, which each anonymous class
        // captures through the target parameter.
        addInstructorView.setOnClickListener(null);
        addInstructorView = null;
        createEventView.setOnClickListener(null);
        createEventView = null;
        createCourseView.setOnClickListener(null);
        createCourseView = null;
    }
}

/*
 * Connects each view field of the instructor profile screen to its layout view and wires the
 * clickable views to the screen's handlers. The constructor looks up every id in the given root
 * view, checks its type and assigns it to the target. Four views also get a click listener that
 * forwards to onClickEvent, onClickCourse1 or onClickCourse2, and those four are kept in fields so
 * that unbind can remove their listeners. unbind may run only once: it clears the target's fields
 * and the listeners, and a second call throws.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.instructor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class InstructorProfileActivity_ViewBinding implements Unbinder {
    private InstructorProfileActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on each. The event image and the
     * event container both forward to onClickEvent.
     */
    private View viewImageViewEvent;

    private View viewLinearLayoutEvent;

    private View viewLinearLayoutCourse1;

    private View viewLinearLayoutCourse2;

    /**
     * source is the root view searched for every id. An id missing from it, or a view of another
     * type, raises an error that names the field using the quoted description, so the layout must
     * contain every bound id.
     */
    public InstructorProfileActivity_ViewBinding(final InstructorProfileActivity target, View source) {
        this.target = target;

        // Reused for each clickable view so that the same reference can be cast into the target
        // field and also stored for unbind.
        View view;
        // findRequiredViewAsType finds and casts in one step, for fields that have no click
        // handler.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", RoundedImageView.class);
        target.imageViewBadge = Utils.findRequiredViewAsType(source, R.id.imageViewBadge, "field 'imageViewBadge'", ImageView.class);
        target.imageViewCourse1 = Utils.findRequiredViewAsType(source, R.id.imageViewCourse1, "field 'imageViewCourse1'", RoundedImageView.class);
        target.imageViewCourse2 = Utils.findRequiredViewAsType(source, R.id.imageViewCourse2, "field 'imageViewCourse2'", RoundedImageView.class);
        target.imageViewLinkedIn = Utils.findRequiredViewAsType(source, R.id.imageViewLinkedIn, "field 'imageViewLinkedIn'", ImageView.class);
        target.imageViewFacebook = Utils.findRequiredViewAsType(source, R.id.imageViewFacebook, "field 'imageViewFacebook'", ImageView.class);
        target.imageViewInstagram = Utils.findRequiredViewAsType(source, R.id.imageViewInstagram, "field 'imageViewInstagram'", ImageView.class);
        target.textViewInstructorName = Utils.findRequiredViewAsType(source, R.id.textViewInstructorName, "field 'textViewInstructorName'", TextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewStudents = Utils.findRequiredViewAsType(source, R.id.textViewStudents, "field 'textViewStudents'", TextView.class);
        target.textViewCourses = Utils.findRequiredViewAsType(source, R.id.textViewCourses, "field 'textViewCourses'", TextView.class);
        target.textViewAboutInstructor = Utils.findRequiredViewAsType(source, R.id.textViewAboutInstructor, "field 'textViewAboutInstructor'", TextView.class);
        target.textViewCenterName1 = Utils.findRequiredViewAsType(source, R.id.textViewCenterName1, "field 'textViewCenterName1'", TextView.class);
        target.textViewTitleCourse1 = Utils.findRequiredViewAsType(source, R.id.textViewTitleCourse1, "field 'textViewTitleCourse1'", TextView.class);
        target.textViewCenterName2 = Utils.findRequiredViewAsType(source, R.id.textViewCenterName2, "field 'textViewCenterName2'", TextView.class);
        target.textViewTitleCourse2 = Utils.findRequiredViewAsType(source, R.id.textViewTitleCourse2, "field 'textViewTitleCourse2'", TextView.class);
        // Clickable views are first found as plain Views and then cast, because the same reference
        // also receives the listener.
        view = Utils.findRequiredView(source, R.id.imageViewEvent, "field 'imageViewEvent' and method 'onClickEvent'");
        target.imageViewEvent = Utils.castView(view, R.id.imageViewEvent, "field 'imageViewEvent'", RoundedImageView.class);
        viewImageViewEvent = view;
        // The debouncing listener drops clicks that arrive in quick succession, which helps keep a
        // double tap from starting the details screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent();
            }
        });
        target.textViewCenterName = Utils.findRequiredViewAsType(source, R.id.textViewCenterName, "field 'textViewCenterName'", TextView.class);
        target.textViewTitleEvent = Utils.findRequiredViewAsType(source, R.id.textViewTitleEvent, "field 'textViewTitleEvent'", TextView.class);
        target.textViewPriceEvent = Utils.findRequiredViewAsType(source, R.id.textViewPriceEvent, "field 'textViewPriceEvent'", TextView.class);
        target.textViewDiscountPriceEvent = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPriceEvent, "field 'textViewDiscountPriceEvent'", TextView.class);
        target.textViewMonthEvent = Utils.findRequiredViewAsType(source, R.id.textViewMonthEvent, "field 'textViewMonthEvent'", TextView.class);
        target.textViewDayEvent = Utils.findRequiredViewAsType(source, R.id.textViewDayEvent, "field 'textViewDayEvent'", TextView.class);
        target.textViewMyCourses = Utils.findRequiredViewAsType(source, R.id.textViewMyCourses, "field 'textViewMyCourses'", TextView.class);
        target.linearLayoutMyCourses = Utils.findRequiredViewAsType(source, R.id.linearLayoutMyCourses, "field 'linearLayoutMyCourses'", LinearLayout.class);
        target.textViewEvent = Utils.findRequiredViewAsType(source, R.id.textViewEvent, "field 'textViewEvent'", TextView.class);
        // The second event surface shares onClickEvent with the image.
        view = Utils.findRequiredView(source, R.id.linearLayoutEvent, "field 'linearLayoutEvent' and method 'onClickEvent'");
        target.linearLayoutEvent = Utils.castView(view, R.id.linearLayoutEvent, "field 'linearLayoutEvent'", LinearLayout.class);
        viewLinearLayoutEvent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent();
            }
        });
        // Each course container calls its own handler, which reads course1 or course2 on the
        // target when the click happens, not when binding happens.
        view = Utils.findRequiredView(source, R.id.linearLayoutCourse1, "field 'linearLayoutCourse1' and method 'onClickCourse1'");
        target.linearLayoutCourse1 = Utils.castView(view, R.id.linearLayoutCourse1, "field 'linearLayoutCourse1'", LinearLayout.class);
        viewLinearLayoutCourse1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCourse1();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayoutCourse2, "field 'linearLayoutCourse2' and method 'onClickCourse2'");
        target.linearLayoutCourse2 = Utils.castView(view, R.id.linearLayoutCourse2, "field 'linearLayoutCourse2'", LinearLayout.class);
        viewLinearLayoutCourse2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCourse2();
            }
        });
    }

    /**
     * Must be called at most once after construction.
     */
    @Override
    public void unbind() {
        InstructorProfileActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the target's references to its views.
        target.toolbar = null;
        target.nestedScrollView = null;
        target.imageViewAvatar = null;
        target.imageViewBadge = null;
        target.imageViewCourse1 = null;
        target.imageViewCourse2 = null;
        target.imageViewLinkedIn = null;
        target.imageViewFacebook = null;
        target.imageViewInstagram = null;
        target.textViewInstructorName = null;
        target.textViewTitle = null;
        target.textViewStudents = null;
        target.textViewCourses = null;
        target.textViewAboutInstructor = null;
        target.textViewCenterName1 = null;
        target.textViewTitleCourse1 = null;
        target.textViewCenterName2 = null;
        target.textViewTitleCourse2 = null;
        target.imageViewEvent = null;
        target.textViewCenterName = null;
        target.textViewTitleEvent = null;
        target.textViewPriceEvent = null;
        target.textViewDiscountPriceEvent = null;
        target.textViewMonthEvent = null;
        target.textViewDayEvent = null;
        target.textViewMyCourses = null;
        target.linearLayoutMyCourses = null;
        target.textViewEvent = null;
        target.linearLayoutEvent = null;
        target.linearLayoutCourse1 = null;
        target.linearLayoutCourse2 = null;

        // Listeners are removed too, because they hold the target through their forwarding calls.
        viewImageViewEvent.setOnClickListener(null);
        viewImageViewEvent = null;
        viewLinearLayoutEvent.setOnClickListener(null);
        viewLinearLayoutEvent = null;
        viewLinearLayoutCourse1.setOnClickListener(null);
        viewLinearLayoutCourse1 = null;
        viewLinearLayoutCourse2.setOnClickListener(null);
        viewLinearLayoutCourse2 = null;
    }
}

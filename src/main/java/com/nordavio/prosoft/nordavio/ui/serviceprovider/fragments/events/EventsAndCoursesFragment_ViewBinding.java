/*
 * Fills the tab layout and pager fields of EventsAndCoursesFragment from the inflated layout and
 * nulls them on unbind.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nordavio.prosoft.nordavio.R;

public class EventsAndCoursesFragment_ViewBinding implements Unbinder {
  private EventsAndCoursesFragment target;
  
  public EventsAndCoursesFragment_ViewBinding(EventsAndCoursesFragment target, View source) {
    this.target = target;
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }
  
  @Override
  public void unbind() {
    EventsAndCoursesFragment target = this.target;
    // Calling unbind twice throws. The fragment calls it once per onDestroyView, on the binding
    // made in that view's onCreateView.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } 
    this.target = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

/*
 * Binds the upgrade screen's toolbar and three option views into the activity's fields and wires
 * each option to its click handler. The constructor stops with an error if any required id is
 * missing from the source view. unbind reverses the binding and may run only once; a second call
 * throws IllegalStateException.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradelevel;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class UpgradeLevelActivity_ViewBinding implements Unbinder {
  private UpgradeLevelActivity target;

  /**
   * These are separate references to the clickable views, so unbind can still remove their
   * listeners after it has cleared the activity's fields.
   */
  private View strategicAgentView;
  private View subAgentView;
  private View serviceProviderView;

  public UpgradeLevelActivity_ViewBinding(final UpgradeLevelActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names the field and method that need this view, so the error for a missing
    // view says which binding failed.
    View view = Utils.findRequiredView(source, R.id.viewBecomeStrategicAgent, "field 'viewBecomeStrategicAgent' and method 'onClickBecomeStrategicAgent'");
    target.viewBecomeStrategicAgent = view;
    strategicAgentView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap starts the
    // information screen once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBecomeStrategicAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBecomeSubAgent, "field 'viewBecomeSubAgent' and method 'onClickBecomeSubAgent'");
    target.viewBecomeSubAgent = view;
    subAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBecomeSubAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBecomeServiceProvider, "field 'viewBecomeServiceProvider' and method 'onClickBecomeServiceProvider'");
    target.viewBecomeServiceProvider = view;
    serviceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBecomeServiceProvider();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeLevelActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewBecomeStrategicAgent = null;
    target.viewBecomeSubAgent = null;
    target.viewBecomeServiceProvider = null;

    // Removing the listeners matters because each anonymous listener captures target. Without this
    // step, the views would keep the activity reachable.
    strategicAgentView.setOnClickListener(null);
    strategicAgentView = null;
    subAgentView.setOnClickListener(null);
    subAgentView = null;
    serviceProviderView.setOnClickListener(null);
    serviceProviderView = null;
  }
}

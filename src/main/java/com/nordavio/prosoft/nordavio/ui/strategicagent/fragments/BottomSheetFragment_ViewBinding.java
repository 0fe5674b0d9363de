/*
 * Connects BottomSheetFragment's four click handlers to views in its inflated layout and later
 * removes them. The constructor looks up each row by id, keeps a reference to it, and attaches a
 * debouncing listener that calls the matching fragment method. unbind reverses this and may run
 * only once.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordavio.prosoft.nordavio.R;

public class BottomSheetFragment_ViewBinding implements Unbinder {
  private BottomSheetFragment target;

  private View requestCardsView;

  private View transferCardsView;

  private View addSubAgentView;

  private View addServiceProviderView;

  public BottomSheetFragment_ViewBinding(final BottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the bound method in its
    // message.
    view = Utils.findRequiredView(source, R.id.linearLayoutRequestCards, "method 'onClickRequestCards'");
    requestCardsView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // on a row starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRequestCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutTransfercards, "method 'onClickTransferCards'");
    transferCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTransferCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddSubAgent, "method 'onClickAddSubAgent'");
    addSubAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddSubAgent();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddServiceProvider, "method 'onClickAddServiceProvider'");
    addServiceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddServiceProvider();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than touching fields that were already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    requestCardsView.setOnClickListener(null);
    requestCardsView = null;
    transferCardsView.setOnClickListener(null);
    transferCardsView = null;
    addSubAgentView.setOnClickListener(null);
    addSubAgentView = null;
    addServiceProviderView.setOnClickListener(null);
    addServiceProviderView = null;
  }
}

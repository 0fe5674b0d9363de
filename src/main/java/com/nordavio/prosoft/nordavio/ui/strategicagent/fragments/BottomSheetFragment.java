/*
 * Menu fragment with four tappable rows: requesting cards is handed to the hosting activity
 * through BottomSheetListener, while transfer, add sub-agent and add service provider each start
 * their own activity directly. onAttach requires the host to implement the listener. onCreateView
 * inflates the layout, stores the context and binds the click handlers through ButterKnife.
 * onDestroyView and onDetach undo these in turn.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.ServiceProviderTypeActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent.AddSubAgentActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer.TransferCardsActivity;

public class BottomSheetFragment extends Fragment {

    private BottomSheetListener listener;
    private Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast, so attaching to a host that lacks the listener throws instead of leaving
        // request-card taps unhandled.
        if (context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        } else
            throw new RuntimeException(context.toString() + " must implement BottomSheetListener");
    }

    private void initContext() {
        // Set in onCreateView before binding, so the handlers below have a context by the time any
        // row can be tapped.
        context = getContext();
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @OnClick(R.id.linearLayoutRequestCards)
    void onClickRequestCards() {
        // listener is null after onDetach, so a late tap does nothing.
        if (null != listener) {
            listener.onClickRequestCards();
        }
    }

    @OnClick(R.id.linearLayoutTransfercards)
    void onClickTransferCards() {
        Intent intent = new Intent(context, TransferCardsActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.linearLayoutAddSubAgent)
    void onClickAddSubAgent() {
        Intent intent = new Intent(context, AddSubAgentActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.linearLayoutAddServiceProvider)
    void onClickAddServiceProvider() {
        Intent intent = new Intent(context, ServiceProviderTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strategic_agent_bottom_sheet, container, false);
        initContext();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding removes the row click listeners; the null check covers a view that was never
        // bound.
        if (unbinder != null) unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Extends the packs sheet listener, so a host accepted here also passes
     * BottomSheetPacksFragment's onAttach check and must implement onSheetDismissed as well.
     */
    public interface BottomSheetListener extends BottomSheetPacksFragment.BottomSheetChooseFragmentListener {

        void onClickRequestCards();
    }
}

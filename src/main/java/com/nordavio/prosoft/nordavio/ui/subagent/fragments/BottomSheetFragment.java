/*
 * Shows a sheet layout with two tappable areas, one opening the card-request screen and one
 * opening the card-transfer screen. onCreateView inflates the layout, stores the context and binds
 * the clicks through ButterKnife; onDestroyView releases those bindings.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments;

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
import com.nordavio.prosoft.nordavio.ui.subagent.activities.request.RequestCards;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer.TransferCardsActivity;

/**
 * Bottom sheet fragment with actions to request and transfer cards.
 *
 * @see androidx.fragment.app.Fragment
 */
public class BottomSheetFragment extends Fragment {

    private Unbinder unbinder;

    private Context context;

    private void initContext() {
        context = getContext();
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @OnClick
    void onClickRequestCards() {
        // Uses the context stored in onCreateView, so it works only after that method has run; the
        // generated binding attaches this to linearLayoutRequestCards.
        context.startActivity(new Intent(context, RequestCards.class));
    }

    @OnClick
    void onClickTransferCards() {
        context.startActivity(new Intent(context, TransferCardsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subagent_agent_bottom_sheet, container, false);
        initContext();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never reached bindViews; unbind also removes both
        // click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

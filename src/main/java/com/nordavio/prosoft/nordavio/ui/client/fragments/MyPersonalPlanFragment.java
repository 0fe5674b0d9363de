/*
 * Shows the personal plan intro and, when get-started is tapped, opens MyPersonalPlanActivity and
 * notifies the host activity. The host must implement MyPersonalPlanFragmentListener, which
 * onAttach checks. ButterKnife binds the click in onCreateView and releases it in onDestroyView,
 * and onDetach clears the listener, so a tap after detach only starts the activity.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments;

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
import com.nordavio.prosoft.nordavio.ui.client.activities.MyPersonalPlanActivity;

public class MyPersonalPlanFragment extends Fragment {

    private Unbinder unbinder;

    private MyPersonalPlanFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails right away at attach, with a
        // RuntimeException that names the context.
        if (!(context instanceof MyPersonalPlanFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement MyPersonalPlanFragmentListener");
        }
        listener = (MyPersonalPlanFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_personal_plan, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, so the check avoids calling unbind on
        // nothing.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.viewGetStarted)
    void onClickGetStarted() {
        // The activity is started before the host is told, and the host is only told while the
        // fragment is attached.
        startActivity(new Intent(getContext(), MyPersonalPlanActivity.class));
        if (listener != null)
            listener.onGetStarted();
    }


    public interface MyPersonalPlanFragmentListener {
        void onGetStarted();
    }
}

/*
 * Shows a sheet with three entries that open the screens for adding an instructor, creating an
 * event and creating a training. onCreateView inflates the layout, stores the context and binds
 * the view through ButterKnife. The generated BottomSheetFragment_ViewBinding then attaches the
 * click listeners that call the three handlers, and onDestroyView removes them again.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments;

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
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addevent.AddEventActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addinstructor.AddInstructorActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining.AddTrainingActivity;

public class BottomSheetFragment extends Fragment {
    private Context context;
    private Unbinder unbinder;

    /**
     * Must run before any click can arrive, since each handler builds its Intent from this stored
     * context.
     */
    private void initContext(){
        context = getContext();
    }
    private void bindViews(View view){
        unbinder = ButterKnife.bind(this,view);
    }

    /**
     * The annotation carries no ids; BottomSheetFragment_ViewBinding ties this method to
     * linearLayoutAddInstructor, and the next two to linearLayoutCreateEvent and
     * linearLayoutCreateCourse.
     */
    @OnClick
    void onClickAddInstructor(){
        Intent mIntent = new Intent(context, AddInstructorActivity.class);
        context.startActivity(mIntent);
    }
    @OnClick
    void onClickCreateEvent(){
        Intent mIntent = new Intent(context, AddEventActivity.class);
        startActivity(mIntent);
    }
    @OnClick
    void onClickCreateCourse(){
        Intent mIntent = new Intent(context, AddTrainingActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_bottom_sheet, container, false);
        // initContext runs before bindViews, so the context is set before any listener is
        // attached.
        initContext();
        bindViews(view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null only if onCreateView never bound a view for this fragment.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}

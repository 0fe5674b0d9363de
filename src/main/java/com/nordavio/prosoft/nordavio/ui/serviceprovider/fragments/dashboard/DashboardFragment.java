/*
 * Shows a service provider's dashboard: a name and profile picture from stored preferences, plus
 * five counters loaded through a presenter. onCreateView creates the presenter, binds the views
 * and wires the listeners in that order. onViewCreated then requests the stats with the stored
 * access token, and the presenter answers through showStats, showStatus or showMessage. Tapping a
 * tile switches the hosting activity to another section or starts another screen, and
 * onDestroyView undoes all of this before the views are unbound.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.DashboardStats;
import com.nordavio.prosoft.nordavio.model.StatsResponse;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ServiceProviderMainActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files.PartnerFilesActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class DashboardFragment extends Fragment implements DashboardView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.textViewTotalStudents)
    TextView textViewTotalStudents;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.textViewBookings)
    TextView textViewBookings;

    @BindView(R.id.textViewInstructors)
    TextView textViewInstructors;

    @BindView(R.id.textViewCourses)
    TextView textViewCourses;

    @BindView(R.id.textViewEvents)
    TextView textViewEvents;

    @BindView(R.id.imageViewProfile)
    RoundedImageView imageViewProfile;

    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;

    @BindView(R.id.linearLayoutBookings)
    LinearLayout linearLayoutBookings;

    @BindView(R.id.linearLayoutInstructors)
    LinearLayout linearLayoutInstructors;

    @BindView(R.id.linearLayoutCourses)
    LinearLayout linearLayoutCourses;

    @BindView(R.id.linearLayoutEvents)
    LinearLayout linearLayoutEvents;

    private Unbinder unbinder;
    private Context context;
    private DashboardPresenter presenter;

    /**
     * Read from a boolean resource in setup; it decides which section position each tile opens.
     */
    private boolean isRightToLeft = false;


    public DashboardFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_service_provider, container, false);
        // setup must run first because onViewCreated and the listeners use the presenter.
        // setupProfile must come before setupListeners because it binds the view fields that the
        // listeners are attached to.
        setup();
        setupProfile(view);
        setupListeners();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first stops stats results from reaching views that are about to be unbound.
        presenter.detach();
        // cancelRequest needs the image view, so it runs before unbind clears that field; it also
        // keeps the load callbacks from touching the progress bar after teardown.
        Picasso.get().cancelRequest(imageViewProfile);
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter calls onRequestStarted as soon as it subscribes and a result callback
        // later on the main thread.
        presenter.loadStats(App.getPreferences().getString("access_token"));
    }

    private void setup() {
        context = getContext();
        presenter = new DashboardPresenterImpl(this, ApiClient.getService());
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
    }

    private void setupProfile(View view) {
        unbinder = ButterKnife.bind(this, view);
        textViewName.setText(App.getPreferences().getString("first_name"));

        // The image path joins the stored user id and avatar file name into a 128x128 variant
        // under the users' image folder.
        String profileImageLink = "https://mediaportal.example/images/users/"
                + App.getPreferences().getInt("id")
                + "/profil/128x128_"
                + App.getPreferences().getString("avatar");

        // A solid color shows while loading and a no-photo icon on failure; both callbacks hide
        // the progress bar, so the spinner disappears whichever way the load ends.
        Picasso.get()
                .load(profileImageLink)
                .placeholder(R.color.bluwishgray)
                .error(R.drawable.icon_no_photo)
                .into(imageViewProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarProfile.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBarProfile.setVisibility(View.GONE);
                    }
                });
    }

    private void setupListeners() {
        // The refresh spinner is cleared right after the request starts, without waiting for the
        // result.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadStats(App.getPreferences().getString("access_token"));
            swipeRefreshLayout.setRefreshing(false);
        });

        linearLayoutInstructors.setOnClickListener(view ->
                startActivity(new Intent(context, InstructorsActivity.class)));

        // Section positions are mirrored in right-to-left layouts
        linearLayoutBookings.setOnClickListener(view ->
                ((ServiceProviderMainActivity)getActivity()).openSection(isRightToLeft ? 2 : 3, "pending"));

        // Events and courses open the same position, the opposite of bookings, and differ only in
        // the tag passed. In a left-to-right layout, bookings opens position 3 with "pending" and
        // events opens position 2 with "events".
        linearLayoutEvents.setOnClickListener(view ->
                ((ServiceProviderMainActivity)getActivity()).openSection(isRightToLeft ? 3 : 2, "events"));

        linearLayoutCourses.setOnClickListener(view ->
                ((ServiceProviderMainActivity)getActivity()).openSection(isRightToLeft ? 3 : 2, "courses"));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int statusMessage) {
        Toast.makeText(getContext(), statusMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStats(StatsResponse response) {
        // When success is false, the five counters keep their earlier text and the server's msg is
        // shown as a long toast instead.
        if (response.success) {
            DashboardStats statItem = response.stats;
            textViewTotalStudents.setText(String.valueOf(statItem.getTotalStudents()));
            textViewBookings.setText(String.valueOf(statItem.getNewBookings()));
            textViewInstructors.setText(String.valueOf(statItem.getTotalInstructors()));
            textViewCourses.setText(String.valueOf(statItem.getTotalCourses()));
            textViewEvents.setText(String.valueOf(statItem.getTotalEvents()));
        } else {
            showMessage(response.msg);
        }
    }

    /**
     * The dashboard shows no loading state and leaves failures to the status toast the presenter
     * shows after onFailure, so both hooks are empty.
     */
    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * The files tile is wired by annotation rather than in setupListeners, so its listener is
     * attached by the bind call in setupProfile.
     */
    @OnClick(R.id.linearLayoutFiles)
    void onLinearLayoutMyFilesClicked() {
        startActivity(new Intent(context, PartnerFilesActivity.class));
    }
}

/*
 * Shows the provider's courses in a list and switches among four panels (loading, no internet,
 * empty, list) as the presenter reports progress. onCreateView builds a TrainingListPresenterImpl
 * on the shared API service, binds the views and wires swipe-to-refresh. onViewCreated then
 * requests courses with the stored access token, and each swipe requests them again.
 * onRequestStarted leaves only the loading panel showing; onCoursesLoaded or onFailure then hides
 * it and reveals the result. Tapping a row opens the details screen in course mode.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters.CourseAdapter;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

public class CoursesFragment extends Fragment implements EventsView, CourseAdapter.CourseClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutNoInternet)
    LinearLayout linearLayoutNoInternet;
    @BindView(R.id.linearLayoutNoBookings)
    LinearLayout linearLayoutNoBookings;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.linearLayoutLoading)
    LinearLayout linearLayoutLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private TrainingListPresenter presenter;
    /**
     * Captured in initPresenter and read by initViews for the divider and layout manager, so
     * initPresenter has to run first.
     */
    private Context context;
    /**
     * Set in initViews and released in onDestroyView, which nulls every bound view field.
     */
    private Unbinder unbinder;


    private void initPresenter() {
        context = getContext();
        presenter = new TrainingListPresenterImpl(this, ApiClient.getService());
    }

    private void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // If the drawable is null, the decoration keeps its default divider instead of the 12dp
        // one.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.horizontal_divider_12dp);

        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Uses the same preference key as the first load in onViewCreated, so a refresh
            // repeats exactly that request.
            presenter.loadCourses(App.getPreferences().getString("access_token"));
            // The swipe spinner is cleared at once; progress is shown by the loading layout that
            // onRequestStarted reveals instead.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onCourseClick(Training training) {
        startActivity(TrainingDetailsActivity.newIntent(getContext(), TrainingDetailsActivity.TYPE_COURSE, training));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Left empty because this fragment only calls loadCourses, so the presenter only answers it
     * through onCoursesLoaded.
     */
    @Override
    public void onEventsLoaded(TrainingsResponse trainingsResponse) {

    }

    @Override
    public void onRequestStarted() {
        linearLayoutNoInternet.setVisibility(View.GONE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCoursesLoaded(TrainingsResponse trainingsResponse) {

        // When success is false, the server's msg is toasted. Because onRequestStarted hid every
        // other panel, this branch only clears the loading panel, and nothing else is shown.
        if (trainingsResponse.success) {
            List<Training> list = trainingsResponse.trainings;

            // An empty list, as judged by AppUtils.isListNotEmpty, shows the no-bookings panel
            // with the course-specific text.
            if (AppUtils.isListNotEmpty(list)) {

                // A new adapter is made on every load and replaces the previous one, so a refresh
                // never appends to old rows.
                CourseAdapter coursesAdapter = new CourseAdapter(list, this);

                recyclerView.setAdapter(coursesAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(R.string.you_dont_have_any_courses);
                linearLayoutNoBookings.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(trainingsResponse.msg);
        }

        // Runs on every branch, so the loading panel is gone after any reply, whether the list,
        // the empty panel or only a toast is shown.
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        // The presenter calls this together with showStatus, so the user sees the no-internet
        // panel and a toast.
        linearLayoutNoInternet.setVisibility(View.VISIBLE);
        linearLayoutNoBookings.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_events, container, false);

        initPresenter();
        initViews(view);
        setupSwipeRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound.
        presenter.detach();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only after onCreateView has bound the views, so the callbacks can
        // touch them.
        presenter.loadCourses(App.getPreferences().getString("access_token"));
    }

    @Override
    public void showStatus(int message) {
        // Receives a string resource id, not text, for example the could-not-connect message sent
        // by the presenter.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


}

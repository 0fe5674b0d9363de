package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Loads provider events or courses and routes results to the single view given at construction.
 */
public class TrainingListPresenterImpl implements TrainingListPresenter {

    /**
     * Collects the subscription handle of every load, from either method.
     */
    private a disposables = new a();
    private EventsView view;
    private ApiService repository;

    TrainingListPresenterImpl(EventsView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadEvents(String accessToken) {
        repository.getProviderEvents(accessToken)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<TrainingsResponse>() {
                    @Override
                    public void a(Throwable throwable) {
                        // Any error switches to the no-internet layout first, then toasts the
                        // could-not-connect message.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(TrainingsResponse trainingsResponse) {
                        // Responses whose success flag is false also arrive here; the view decides
                        // what to show.
                        if (view != null) {
                            view.onEventsLoaded(trainingsResponse);
                        }
                    }

                    @Override
                    public void d(b disposable) {
                        // Registers the handle and switches the view to its loading state, which
                        // the result or error later replaces.
                        disposables.c(disposable);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void loadCourses(String accessToken) {
        // Same flow as loadEvents; only the endpoint and the view callback differ.
        repository.getProviderCourses(accessToken)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<TrainingsResponse>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.onCoursesLoaded(trainingsResponse);
                        }
                    }

                    @Override
                    public void d(b disposable) {
                        disposables.c(disposable);
                        view.onSuccess();
                    }
                });
    }

    @Override
    public void refresh() {

    }

}

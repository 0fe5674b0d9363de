package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Presenter for the instructor screen. Every request it starts goes into one composite, so detach
 * can dispose of all of them at once.
 */
public class InstructorPresenterImpl implements InstructorPresenter {
    private InstructorView view;
    private ApiService apiService;

    private a disposables = new a();

    public InstructorPresenterImpl(InstructorView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void loadInstructorInfo(String accessToken, int id) {

        // The call runs on the io scheduler and delivers on the main scheduler, so the callbacks
        // below can touch the view directly.
        apiService.deleteInstructor(accessToken,id)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        // view is null after detach, so results that arrive late are dropped.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(SuccessResponse response) {
                        if (view != null) {
                            view.onFailure();
                            view.showSuccess(response);
                        }
                    }

                    @Override
                    public void d(b d) {
                        // Registering the subscription here is what lets detach cancel a request
                        // that is still in flight.
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void loadInstructorProfile(String accessToken) {
        apiService.getInstructors(accessToken)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<InstructorsResponse>() {
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void c(InstructorsResponse response) {
                        if (view != null) {
                            view.showInstructorProfile(response);
                        }
                    }

                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }
                });

    }


    /**
     * Pending requests are disposed before view and apiService are released. Any later load call
     * fails on the null apiService.
     */
    @Override
    public void detach() {
        disposables.d();
        view = null;
        apiService = null;
    }
}

package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SalesResponse2;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Requests sales on AppUtils.ioScheduler and delivers results on AppUtils.mainScheduler; refresh()
 * detaches the view.
 */
public class SalesPresenterImpl implements SalesPresenter {

    private SalesView view;
    private ApiService apiService;
    private a disposables = new a();

    SalesPresenterImpl(SalesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadSales(String accessToken) {
        apiService.getSubAgentSales(accessToken)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SalesResponse2>() {
                    @Override
                    public void a(Throwable throwable) {
                        throwable.printStackTrace();
                        // A null view means the fragment has been torn down, so the error is only
                        // printed.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void c(SalesResponse2 result) {
                        if (view != null) {
                            view.showSales(result);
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
        disposables.d();
        // After refresh() this presenter cannot load again because apiService is null; a new one
        // must be created.
        view = null;
        apiService = null;
    }
}

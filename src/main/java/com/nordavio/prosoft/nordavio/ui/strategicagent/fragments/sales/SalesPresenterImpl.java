package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.StrategicAgentSalesResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * One request per loadSales call. Results arriving after refresh are ignored.
 */
public class SalesPresenterImpl implements SalesPresenter {

    private SalesView view;

    private ApiService api;

    private a disposables = new a();

    SalesPresenterImpl(final SalesView view,
                       final ApiService apiService) {
        this.view = view;
        this.api = apiService;
    }

    @Override
    public void loadSales(final String accessToken) {
        api.getAgentSubSales(accessToken)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<StrategicAgentSalesResponse>() {
                    @Override
                    public void d(final b disposable) {
                        disposables.c(disposable);
                        // In SalesFragment this shows the loading layout, not the result.
                        view.onSuccess();
                    }

                    @Override
                    public void c(final StrategicAgentSalesResponse response) {
                        // view is null after refresh, so a response arriving after the fragment's
                        // view is destroyed is dropped.
                        if (view != null) {
                            view.showSales(response);
                        }
                    }

                    @Override
                    public void a(final Throwable e) {
                        e.printStackTrace();
                        // Errors after refresh are dropped as well. Otherwise the view shows the
                        // error layout and a connection message.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void refresh() {
        disposables.d();

        // api is nulled here, so loadSales must not be called after refresh.
        view = null;
        api = null;
    }
}

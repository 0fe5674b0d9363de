package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import com.nordavio.prosoft.nordavio.data.di.ApiService;

import g.e.w.a;

class DevelopmentPresenterImpl implements DevelopmentPresenter {
    private a disposables = new a();

    DevelopmentPresenterImpl(DevelopmentView view, ApiService api) {
    }

    @Override
    public void refresh() {
        // Called on fragment teardown, possibly twice per teardown.
        disposables.d();
    }
}

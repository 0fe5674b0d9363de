/*
 * Presenter for the development screen that owns a CompositeDisposable disposed in detach. The
 * constructor stores neither the view nor the API service.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import com.nordavio.prosoft.nordavio.data.di.ApiService;

import io.reactivex.disposables.CompositeDisposable;

class DevelopmentPresenterImpl implements DevelopmentPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();

    DevelopmentPresenterImpl(DevelopmentView view, ApiService api) {
    }

    @Override
    public void detach() {
        // The fragment can call this twice; RxJava's dispose is idempotent.
        disposables.dispose();
    }
}

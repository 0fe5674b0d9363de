package com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount;

import android.util.Log;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.TypeUserResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the switch-account screen. The view and service are held only until detach()
 * runs; after that, results that arrive late are dropped.
 */
public class SwitchAccountPresenterImpl implements SwitchAccountPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private SwitchAccountView view;
    private ApiService apiService;

    /**
     * @param mainPageView - the {@link SwitchAccountView} for presenter implementation
     * @param apiService   - the {@link ApiService} the requests are made with
     */
    SwitchAccountPresenterImpl(SwitchAccountView mainPageView, ApiService apiService) {
        this.view = mainPageView;
        this.apiService = apiService;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter Implementation  ( SwitchAccountPresenter )
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void loadUserType(String token) {
        // Asks for the user types of the token's user and sends the result to the view. Every result
        // path checks view for null, because detach() may already have cleared it.
        apiService.getUserTypes(token)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TypeUserResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (view != null) {
                            view.onFailure();
                            // Log rejects a null message, so it is passed through String.valueOf
                            Log.e("Marlo-Venst", String.valueOf(e.getMessage()));
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(TypeUserResponse typeUserResponse) {

                        if (view != null) {
                            view.showUserType(typeUserResponse);
                            view.onFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Called when the request starts. In the tracking screen, the same
                        // callback shows the loading layout.
                        view.onRequestStarted();
                    }
                });
    }




    ///////////////////////////////////////////////////////////////////////////
    // Detachable Implementation  ( Detachable -> SwitchAccountPresenter )
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void detach() {
        disposables.dispose();

        // Once these are null, onError and onSuccess skip the view, so a destroyed screen gets no
        // callbacks.
        view = null;
        apiService = null;
    }
}

package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.TrackingResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the tracking screen. It holds the view and service only until detach() clears
 * them.
 */
public class TrackingPresenterImpl implements TrackingPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private TrackingView view;
    private ApiService apiService;

    /**
     * @param mainPageView - the {@link TrackingView} for presenter implementation
     * @param apiService   - the {@link ApiService} the requests are made with
     */
    TrackingPresenterImpl(TrackingView mainPageView, ApiService apiService) {
        this.view = mainPageView;
        this.apiService = apiService;
    }


    @Override
    public void loadTracking(String accessToken, int id) {
        // Sends the tracking response to the view. Both result callbacks check view for null,
        // since detach() may have cleared it.
        apiService.getTracking(accessToken, id)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrackingResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }

                    @Override
                    public void onSuccess(TrackingResponse response) {

                        if (view != null) {
                            view.showTracking(response);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Signals that the request has started. TrackingActivity shows the loading
                        // layout and hides the no-internet layout here.
                        view.onRequestStarted();
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();

        // After this, late onError or onSuccess calls skip the destroyed activity.
        view = null;
        apiService = null;
    }
}

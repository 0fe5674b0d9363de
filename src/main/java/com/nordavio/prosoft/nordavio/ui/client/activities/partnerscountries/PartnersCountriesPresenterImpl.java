/*
 * Loads the three partner levels through one generic helper. Each public method builds the service
 * request and a callback into the matching view method. load subscribes on the I/O scheduler,
 * observes on the main scheduler and tracks the subscription in the shared CompositeDisposable.
 * detach() disposes every tracked request and clears the fields.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.PartnerListResponse;
import com.nordavio.prosoft.nordavio.model.PartnersResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the partner countries, a country's cities and a city's partners. It holds the view and
 * service only until detach() clears them.
 */
public class PartnersCountriesPresenterImpl implements PartnersCountriesPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private PartnersCountriesView view;
    private ApiService apiService;

    PartnersCountriesPresenterImpl(PartnersCountriesView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void loadCountries(String language) {
        // The lambda reads the view field when it runs, not when it is built. load runs it only
        // after checking that the field is not null.
        load(apiService.getCountriesPartners(language), response -> view.showCountries(response));
    }

    @Override
    public void loadCities(String language, String code) {
        load(apiService.getCitiesPartners(language, code), response -> view.showCities(response));
    }

    @Override
    public void loadPartners(String language, String code, int idCity) {
        // All three values go straight to the service; nothing is checked here.
        load(apiService.getPartnersInfo(language, code, idCity), response -> view.showPartners(response));
    }

    /**
     * T is the answer type: PartnersResponse for the first two levels and PartnerListResponse for
     * the partners. show is RxJava's Consumer, whose accept is declared to throw Exception.
     */
    private <T> void load(Single<T> request, Consumer<T> show) {
        request.subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(T response) {
                        if (view != null) {
                            view.onFailure();
                            // Any exception from show is rethrown unchecked, because onSuccess
                            // cannot throw checked exceptions.
                            try {
                                show.accept(response);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes only to standard error. Every level shows the same
                        // fixed message, and the step stays where it was.
                        e.printStackTrace();
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
        apiService = null;
    }
}

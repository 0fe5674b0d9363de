/*
 * Fetches data from ApiService as RxJava Singles, one request per load method, and passes each
 * result, or a generic connection-error status, to ExploreDevelopmentView. Every request runs with
 * subscribeOn(AppUtils.ioScheduler) and delivers its callbacks with
 * observeOn(AppUtils.mainScheduler). The view, the api and the CompositeDisposable are the only
 * state, and all callbacks share them. No request depends on another, so the load methods can be
 * called in any order before detach().
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import android.util.Log;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.AdsResponse;
import com.nordavio.prosoft.nordavio.model.ImageResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.RecentMediaResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Each load method issues one independent request. Results reach the view only while view is
 * non-null. Every handle passed to the callbacks is added to disposables, so detach() reaches all
 * of them with one call.
 */
class ExploreDevelopmentPresenterImpl implements ExploreDevelopmentPresenter {
    private ExploreDevelopmentView view;
    private ApiService api;
    /**
     * Holds the Disposable of every request, added in onSubscribe. In RxJava, a
     * CompositeDisposable that has already been disposed immediately disposes any handle added to
     * it afterwards.
     */
    private CompositeDisposable disposables;

    ExploreDevelopmentPresenterImpl(ExploreDevelopmentView view, ApiService api) {
        // Created once per presenter. detach() never replaces it, so the presenter is not meant
        // to be reused after detach().
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.api = api;
    }

    @Override
    public void loadBigPrizeImage() {
        // The request runs on AppUtils.ioScheduler, and the result is delivered on
        // AppUtils.mainScheduler, where the view methods are called. Every load method below uses
        // this same pair of schedulers.
        api.getBigPrizeImage()
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<ImageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs synchronously inside subscribe(), before any result can
                        // arrive. The handle is therefore already in disposables when a response
                        // could come, and once it is disposed, neither onSuccess nor onError is
                        // delivered.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ImageResponse imageResponse) {
                        // view is null after detach(). A response that arrives later is dropped
                        // instead of touching a released view.
                        if (view != null) {
                            view.showBigPrizeImage(imageResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same could_not_connect_to_server string whatever
                        // the cause, so a timeout and a parse error look the same to the user. The
                        // Throwable is not passed to the view.
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 1");
                        }
                    }
                });
    }

    @Override
    public void loadRecentTrainings() {
        // Takes no argument. It yields the same TrainingsResponse type as loadTrainingsDueSoon,
        // but the result goes to showRecentTrainings.
        api.getRecentTrainings()
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.showRecentTrainings(trainingsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 1");
                        }
                    }
                });
    }

    @Override
    public void loadRecentMedia(String accessToken) {
        api.getRecentMedia(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<RecentMediaResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Only this load notifies the view when the request starts. The call
                        // happens on the thread that called loadRecentMedia, inside subscribe(),
                        // before the request itself runs on the io scheduler.
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(RecentMediaResponse recentMediaResponse) {
                        if (view != null) {
                            view.showRecentMedia(recentMediaResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // On failure the view gets onFailure before the status message. A
                            // successful response calls only showRecentMedia.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 5");
                        }
                    }
                });
    }

    @Override
    public void activateBigPrize(String accessToken) {
        // Sends accessToken to activateBigPrize and hands the resulting SuccessResponse to
        // onBigPrizeActivated.
        api.activateBigPrize(accessToken)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SuccessResponse success) {
                        if (view != null) {
                            view.onBigPrizeActivated(success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Here and in loadPartnerStats, an error only shows the status string
                            // and writes no log line.
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadPartnerStats() {
        api.getStats()
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<PartnersStatsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(PartnersStatsResponse partnersStatsResponse) {
                        if (view != null) {
                            view.showPartnerStats(partnersStatsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadAds(String language) {
        // getAds always receives 0 as its second argument, so language is the only value that
        // changes between calls.
        api.getAds(language, 0)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<AdsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AdsResponse adsResponse) {
                        if (view != null) {
                            view.showAds(adsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 4");
                        }
                    }
                });
    }

    /**
     * Ends the presenter. After this, api and view are null, so any load method called later
     * throws a NullPointerException at its api call. Late responses are dropped by the null
     * checks on view.
     */
    @Override
    public void detach() {
        disposables.dispose();
        api = null;
        view = null;
    }

    @Override
    public void loadTrainingsDueSoon(String country) {
        // country is passed to getTrainingsDueSoon unchanged. The response type matches
        // loadRecentTrainings, but the result goes to showTrainingsDueSoon.
        api.getTrainingsDueSoon(country)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.showTrainingsDueSoon(trainingsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 3");
                        }
                    }
                });
    }

    @Override
    public void loadPromoTraining(String country) {
        // getPromoTrainings yields a single TrainingResponse, not a TrainingsResponse, and the
        // result goes to showPromoTraining.
        api.getPromoTrainings(country)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrainingResponse trainingResponse) {
                        if (view != null) {
                            view.showPromoTraining(trainingResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            // Only this error path appends e.getMessage() to the log line. When
                            // the message is null, string concatenation writes the text "null".
                            Log.e("Jamie-Rowe", "error 2 " + e.getMessage());
                        }
                    }
                });
    }
}

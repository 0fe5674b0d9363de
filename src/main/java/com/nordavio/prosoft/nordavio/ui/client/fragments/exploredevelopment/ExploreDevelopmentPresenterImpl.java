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
 * non-null. Every handle passed to the callbacks is added to disposables, so refresh() reaches all
 * of them with one call.
 */
class ExploreDevelopmentPresenterImpl implements ExploreDevelopmentPresenter {
    private ExploreDevelopmentView view;
    private ApiService model;
    private CompositeDisposable disposables;

    ExploreDevelopmentPresenterImpl(ExploreDevelopmentView view, ApiService model) {
        // Created once per presenter. refresh() never replaces it, so the presenter is not meant
        // to be reused after refresh().
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadExploreData() {
        model.getBigPrizeImage()
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<ImageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ImageResponse imageResponse) {
                        // view is null after refresh(). A response that arrives later is dropped
                        // instead of touching a released view.
                        if (view != null) {
                            view.showExploreData(imageResponse);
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
    public void loadVideos() {
        model.getRecentTrainings()
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<TrainingsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TrainingsResponse videoResponse) {
                        if (view != null) {
                            view.showVideos(videoResponse);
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
    public void loadTrainings(String phone) {
        model.getRecentMedia(phone)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<RecentMediaResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onSuccess();
                    }

                    @Override
                    public void onSuccess(RecentMediaResponse recentMediaResponse) {
                        if (view != null) {
                            view.showTrainings(recentMediaResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Only this load reports onFailure. The other loads show just the
                            // status message.
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                            Log.e("Jamie-Rowe", "error 5");
                        }
                    }
                });
    }

    @Override
    public void loadClassrooms(String code) {
        // Sends code to activateBigPrize and hands the resulting SuccessResponse to
        // showClassrooms.
        model.activateBigPrize(code)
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
                            view.showClassrooms(success);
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
    public void loadPromoTraining() {
        model.getStats()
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
                            view.showPromoTraining(partnersStatsResponse);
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
    public void loadUpcomingClassroom(String phone) {
        // The second argument is always 0 here.
        model.getAds(phone, 0)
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
                            view.showUpcomingClassroom(adsResponse);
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
     * Ends the presenter. After this, model and view are null, so any load method called later
     * throws a NullPointerException at its model call. Late responses are dropped by the null
     * checks on view.
     */
    @Override
    public void refresh() {
        // Runs before view is cleared. Every handle passed to the callbacks was added to
        // disposables, so this single call reaches all of them.
        disposables.dispose();
        model = null;
        view = null;
    }

    @Override
    public void loadBooks(String phone) {
        model.getTrainingsDueSoon(phone)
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
                            view.showBooks(trainingsResponse);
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
    public void loadNotMissTraining(String phone) {
        model.getPromoTrainings(phone)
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
                            view.showNotMissTraining(trainingResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            // Only this error log includes the exception message.
                            Log.e("Jamie-Rowe", "error 2 " + e.getMessage());
                        }
                    }
                });
    }
}

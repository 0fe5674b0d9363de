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

import g.e.t;
import g.e.w.a;
import g.e.w.b;

/**
 * Each load method issues one independent request. Results reach the view only while view is
 * non-null. Every handle passed to the callbacks is added to disposables, so refresh() reaches all
 * of them with one call.
 */
class ExploreDevelopmentPresenterImpl implements ExploreDevelopmentPresenter {
    private ExploreDevelopmentView view;
    private ApiService model;
    private a disposables;

    ExploreDevelopmentPresenterImpl(ExploreDevelopmentView view, ApiService model) {
        // Created once per presenter. refresh() never replaces it, so the presenter is not meant
        // to be reused after refresh().
        this.disposables = new a();
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadExploreData() {
        model.getBigPrizeImage()
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<ImageResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(ImageResponse imageResponse) {
                        // view is null after refresh(). A response that arrives later is dropped
                        // instead of touching a released view.
                        if (view != null) {
                            view.showExploreData(imageResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<TrainingsResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(TrainingsResponse videoResponse) {
                        if (view != null) {
                            view.showVideos(videoResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<RecentMediaResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                        view.onSuccess();
                    }

                    @Override
                    public void c(RecentMediaResponse recentMediaResponse) {
                        if (view != null) {
                            view.showTrainings(recentMediaResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<SuccessResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(SuccessResponse success) {
                        if (view != null) {
                            view.showClassrooms(success);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void loadPromoTraining() {
        model.getStats()
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<PartnersStatsResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(PartnersStatsResponse partnersStatsResponse) {
                        if (view != null) {
                            view.showPromoTraining(partnersStatsResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<AdsResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(AdsResponse adsResponse) {
                        if (view != null) {
                            view.showUpcomingClassroom(adsResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
        disposables.d();
        model = null;
        view = null;
    }

    @Override
    public void loadBooks(String phone) {
        model.getTrainingsDueSoon(phone)
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<TrainingsResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(TrainingsResponse trainingsResponse) {
                        if (view != null) {
                            view.showBooks(trainingsResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
                .l(AppUtils.ioScheduler)
                .h(AppUtils.mainScheduler)
                .a(new t<TrainingResponse>() {
                    @Override
                    public void d(b d) {
                        disposables.c(d);
                    }

                    @Override
                    public void c(TrainingResponse trainingResponse) {
                        if (view != null) {
                            view.showNotMissTraining(trainingResponse);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            view.showStatus(R.string.could_not_connect_to_server);
                            // Only this error log includes the exception message.
                            Log.e("Jamie-Rowe", "error 2 " + e.getMessage());
                        }
                    }
                });
    }
}

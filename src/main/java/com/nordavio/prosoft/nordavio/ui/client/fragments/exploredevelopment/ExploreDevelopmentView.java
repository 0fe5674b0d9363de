/*
 * Receives presenter results on AppUtils.mainScheduler. The eight methods here take typed
 * responses, while showStatus, onRequestStarted and onFailure, which the presenter also calls, are
 * inherited through ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.AdsResponse;
import com.nordavio.prosoft.nordavio.model.ImageResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.RecentMediaResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;

/**
 * Each method receives the response of the presenter call it is named for.
 */
public interface ExploreDevelopmentView extends ViewContract.ViewListener {
    /**
     * Called only after a successful activateBigPrize request. A failed request reaches the view
     * as a status message instead.
     */
    void onBigPrizeActivated(SuccessResponse success);

    void showPartnerStats(PartnersStatsResponse partnersStatsResponse);

    void showRecentTrainings(TrainingsResponse trainingsResponse);

    void showAds(AdsResponse adsResponse);

    void showRecentMedia(RecentMediaResponse recentMediaResponse);

    void showBigPrizeImage(ImageResponse imageResponse);

    /**
     * Receives the same TrainingsResponse type as showRecentTrainings, so an implementation can
     * tell the two apart only by which method was called.
     */
    void showTrainingsDueSoon(TrainingsResponse trainingsResponse);

    void showPromoTraining(TrainingResponse trainingResponse);
}

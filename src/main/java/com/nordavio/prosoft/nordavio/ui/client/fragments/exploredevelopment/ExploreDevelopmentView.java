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
 * Each show method receives the response of one presenter call, and its type need not match the
 * method name. For example, showClassrooms gets the activateBigPrize result and showTrainings gets
 * the recent media.
 */
public interface ExploreDevelopmentView extends ViewContract.ViewListener {
    void showClassrooms(SuccessResponse success);

    void showPromoTraining(PartnersStatsResponse partnersStatsResponse);

    void showVideos(TrainingsResponse trainingsResponse);

    void showUpcomingClassroom(AdsResponse adsResponse);

    void showTrainings(RecentMediaResponse recentMediaResponse);

    void showExploreData(ImageResponse imageResponse);

    void showBooks(TrainingsResponse trainingsResponse);

    void showNotMissTraining(TrainingResponse trainingResponse);
}

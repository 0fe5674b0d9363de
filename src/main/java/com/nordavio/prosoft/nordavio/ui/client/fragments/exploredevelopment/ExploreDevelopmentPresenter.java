package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * In ExploreDevelopmentPresenterImpl, refresh() makes the instance unusable, so create a new
 * presenter instead of loading again.
 */
public interface ExploreDevelopmentPresenter extends Refreshable {
    void loadBigPrizeImage();

    void loadRecentTrainings();

    void loadRecentMedia(String accessToken);

    void activateBigPrize(String accessToken);

    void loadPartnerStats();

    void loadAds(String language);

    void loadTrainingsDueSoon(String country);

    void loadPromoTraining(String country);
}

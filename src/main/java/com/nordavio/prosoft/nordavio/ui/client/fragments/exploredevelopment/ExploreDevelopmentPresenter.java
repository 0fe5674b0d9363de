package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * In ExploreDevelopmentPresenterImpl, detach() makes the instance unusable, so create a new
 * presenter instead of loading again.
 */
public interface ExploreDevelopmentPresenter extends Detachable {
    void loadBigPrizeImage();

    void loadRecentTrainings();

    void loadRecentMedia(String accessToken);

    void activateBigPrize(String accessToken);

    void loadPartnerStats();

    void loadAds(String language);

    void loadTrainingsDueSoon(String country);

    void loadPromoTraining(String country);
}

package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * In ExploreDevelopmentPresenterImpl, refresh() makes the instance unusable, so create a new
 * presenter instead of loading again.
 */
public interface ExploreDevelopmentPresenter extends Refreshable {
    void loadExploreData();

    void loadVideos();

    void loadTrainings(String accessToken);

    void loadClassrooms(String accessToken);

    void loadPromoTraining();

    void loadUpcomingClassroom(String accessToken);

    void loadBooks(String accessToken);

    void loadNotMissTraining(String accessToken);
}

package com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which VideoTrainingProgramActivity calls from onDestroy.
 */
public interface VideoTrainingProgramPresenter extends Refreshable {
    void loadCategories(String accessToken);
}

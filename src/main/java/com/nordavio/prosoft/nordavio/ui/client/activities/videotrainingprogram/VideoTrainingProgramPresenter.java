/*
 * Contract for the video program presenter: loadCategories fetches the categories with the user's
 * access token.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which VideoTrainingProgramActivity calls from onDestroy.
 */
public interface VideoTrainingProgramPresenter extends Detachable {
    void loadCategories(String accessToken);
}

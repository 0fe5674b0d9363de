/*
 * View contract of the video program screen: the presenter hands the categories reply to
 * showCategories.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.VideoCategoriesResponse;

public interface VideoTrainingProgramView extends ViewContract.ViewListener {
    void showCategories(VideoCategoriesResponse response);
}

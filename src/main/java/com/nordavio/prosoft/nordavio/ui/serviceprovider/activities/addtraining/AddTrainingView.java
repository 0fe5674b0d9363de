/*
 * Success callbacks that AddTrainingPresenterImpl invokes for add, update and delete; the progress
 * and error calls it makes come from ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface AddTrainingView extends ViewContract.ViewListener {
    void onTrainingAdded(SuccessResponse successResponse);

    void onTrainingUpdated(SuccessResponse successResponse);

    void onTrainingDeleted(SuccessResponse successResponse);
}

/*
 * View callbacks for the trainings screens: the presenter hands a loaded page to showTrainings and
 * a single loaded training to showTraining.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;

/**
 * TrainingsActivity shows pages of trainings, TrainingDetailsActivity one training.
 */
public interface TrainingsView extends ViewContract.ViewListener {
    void showTrainings(TrainingsResponse response);

    void showTraining(TrainingResponse response);
}

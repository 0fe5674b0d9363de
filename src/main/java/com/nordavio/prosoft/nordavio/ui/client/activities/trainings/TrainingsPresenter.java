/*
 * Page answers reach TrainingsView.showTrainings and single-training answers showTraining, as
 * TrainingsPresenterImpl delivers them.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which the trainings screens call from onDestroy.
 */
public interface TrainingsPresenter extends Detachable {
    void loadTrainings(int offset);

    void loadTraining(int id);
}

package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which the trainings screens call from onDestroy.
 */
public interface TrainingsPresenter extends Refreshable {
    void loadTrainings(int offset);

    void loadTraining(int id);
}

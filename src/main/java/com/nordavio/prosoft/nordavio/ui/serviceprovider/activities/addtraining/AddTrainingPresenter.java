package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.Training;

import okhttp3.MultipartBody;

/**
 * Create, update and delete calls for a training; each takes accessToken first.
 */
public interface AddTrainingPresenter extends Detachable{
    void addTraining(String accessToken, String title, String description, String program, int price, int duration, int category, MultipartBody.Part cover);

    /**
     * trainingId is the id of the training to update; training is sent as its params part.
     */
    void updateTraining(String accessToken,
                        int trainingId,
                        int price,
                        int duration,
                        Training training,
                        MultipartBody.Part cover);

    void deleteTraining(String accessToken, int trainingId);
}

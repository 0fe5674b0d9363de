package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * Screen side of the contract. onRequestStarted and onFailure come from ViewContract.ViewListener.
 */
public interface EditInstructorView extends ViewContract.ViewListener {

    void showInstructor(InstructorResponse msg);

    void showUpdateResult(SuccessResponse msg);
}

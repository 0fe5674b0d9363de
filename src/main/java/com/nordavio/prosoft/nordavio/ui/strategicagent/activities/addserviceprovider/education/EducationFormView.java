/*
 * Callbacks the presenter drives: next button state around a request and the submit result.
 * Progress and messages come from ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CenterResponse;

public interface EducationFormView extends ViewContract.ViewListener {
    void enableNextButton();

    void disableNextButton();

    void onSubmitResult(CenterResponse result);
}

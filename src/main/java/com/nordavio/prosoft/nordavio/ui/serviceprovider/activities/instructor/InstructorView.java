package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * showSuccess receives the result of a delete, showInstructorProfile the instructor list.
 */
public interface InstructorView extends ViewContract.ViewListener {
    void showSuccess(SuccessResponse response);

    void showInstructorProfile(InstructorsResponse response);
}

package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

/**
 * Lists the provider's instructors and deletes one. loadInstructorInfo is the delete call;
 * detach disposes the requests and drops the view.
 */
public interface InstructorPresenter {
    void loadInstructorInfo(String accessToken, int id);

    void loadInstructorProfile(String accessToken);

    void detach();
}

package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

/**
 * Lists the provider's instructors (loadInstructors) and deletes one (deleteInstructor);
 * detach disposes the requests and drops the view.
 */
public interface InstructorPresenter {
    void deleteInstructor(String accessToken, int id);

    void loadInstructors(String accessToken);

    void detach();
}

package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.Instructor;

import okhttp3.MultipartBody;

/**
 * Drives loading and saving of one instructor; refresh comes from Detachable.
 */
public interface EditInstructorPresenter extends Detachable {

    void loadInstructor(String accessToken, int instructorId);

    /**
     * Either avatar or certificate may be null.
     */
    void updateInstructor(String accessToken, MultipartBody.Part avatar, MultipartBody.Part certificate, Instructor instructor);

    /**
     * The add form's send: the same parts as updateInstructor, to provider/add_instructor.
     */
    void addInstructor(String accessToken, MultipartBody.Part avatar, MultipartBody.Part certificate, Instructor instructor);
}

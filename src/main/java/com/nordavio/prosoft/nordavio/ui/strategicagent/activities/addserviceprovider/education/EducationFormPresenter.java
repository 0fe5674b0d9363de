/*
 * Contract for submitting the form body with an access token, and for detaching to drop pending
 * work.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.RequestBody;

public interface EducationFormPresenter extends Detachable {
    void submitForm(String token, RequestBody parts);
}

package com.nordavio.prosoft.nordavio.ui.client.activities.editprofile;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.MultipartBody;

/**
 * Each call reports through EditProfileView.onProfileUpdated with the request code given here.
 */
public interface EditProfilePresenter extends Detachable {
    int INFO = 1, AVATAR = 2, PHONE = 3, MAIL = 4, MAIL_CODE = 5;

    void updatePersonalInfo(String token, String firstName, String lastName, int gender, String birthDate, String country);
    void updateAvatar(String token, MultipartBody.Part avatar);
    void updatePhone(String token, String dialCode, String phone);
    void updateMail(String token, String email);
    void patchEmail(String token, String email, String code);
}

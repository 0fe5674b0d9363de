package com.nordavio.prosoft.nordavio.ui.client.activities.changepassword;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

public interface ChangePasswordPresenter extends Refreshable {
    void changePassword(String token, String currentPassword, String newPassword, String confirmPassword);
}

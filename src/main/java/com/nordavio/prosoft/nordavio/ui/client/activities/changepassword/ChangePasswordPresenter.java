package com.nordavio.prosoft.nordavio.ui.client.activities.changepassword;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface ChangePasswordPresenter extends Detachable {
    void changePassword(String token, String currentPassword, String newPassword, String confirmPassword);
}

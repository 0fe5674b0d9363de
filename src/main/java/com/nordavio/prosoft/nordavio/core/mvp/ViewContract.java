package com.nordavio.prosoft.nordavio.core.mvp;

public interface ViewContract {
    void showMessage(String message);
    void showStatus(int msg);

    /**
     * Adds outcome callbacks on top of the message and status display methods.
     */
    interface ViewListener extends ViewContract {
        void onSuccess();
        void onFailure();
    }
}

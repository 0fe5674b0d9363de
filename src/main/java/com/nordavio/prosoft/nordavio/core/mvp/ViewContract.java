package com.nordavio.prosoft.nordavio.core.mvp;

public interface ViewContract {
    void showMessage(String message);
    void showStatus(int msg);

    /**
     * Adds request callbacks on top of the message and status display methods: onRequestStarted
     * when a request is sent (its subscription starts), onFailure when it fails.
     */
    interface ViewListener extends ViewContract {
        void onRequestStarted();
        void onFailure();
    }
}

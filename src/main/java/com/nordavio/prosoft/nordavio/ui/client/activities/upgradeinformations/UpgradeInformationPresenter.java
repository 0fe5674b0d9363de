/*
 * Presenter actions for the upgrade request: send the applicant's details, then add or delete
 * document 1 or 2 under the upgrade token returned for them.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.MultipartBody;

public interface UpgradeInformationPresenter extends Detachable {
    void upgradeUser(String token, int type, String firstName, String lastName, String email, String country, String city);
    void addDocument(String token, String upgradeToken, int type, MultipartBody.Part document);
    void deleteDocument(String token, String upgradeToken, int type);
}

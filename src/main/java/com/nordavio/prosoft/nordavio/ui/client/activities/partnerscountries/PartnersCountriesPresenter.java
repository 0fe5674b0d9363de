/*
 * Contract for the partner browser's presenter, with one load per level. Each load takes the
 * language; below the top level it also takes the country code, and then the city id.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which PartnersCountriesActivity calls from onDestroy.
 */
public interface PartnersCountriesPresenter extends Detachable {
    void loadCountries(String language);

    void loadCities(String language, String code);

    void loadPartners(String language, String code, int idCity);
}

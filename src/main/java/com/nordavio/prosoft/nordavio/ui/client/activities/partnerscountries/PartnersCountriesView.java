/*
 * Callbacks of the partner browser, one per level. Countries and cities share PartnersResponse,
 * while a city's partners come as a PartnerListResponse.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PartnerListResponse;
import com.nordavio.prosoft.nordavio.model.PartnersResponse;

public interface PartnersCountriesView extends ViewContract.ViewListener {
    void showCountries(PartnersResponse response);

    void showCities(PartnersResponse response);

    void showPartners(PartnerListResponse response);
}

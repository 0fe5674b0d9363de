package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CenterResponse;

/**
 * Callbacks driven by the presenter; the three add callbacks receive the CenterResponse returned
 * by the request.
 */
public interface HotelFormView extends ViewContract.ViewListener {
    void showLoading();
    void hideLoading();
    void onRestaurantAdded(CenterResponse center);
    void onHotelAdded(CenterResponse centerResponse);
    void onTeahouseAdded(CenterResponse centerResponse);
}

/*
 * Declares three submission calls, one each for hotel, teahouse and restaurant, each taking an
 * auth token and a prebuilt request body, plus detach.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

import okhttp3.RequestBody;

public interface HotelFormPresenter extends Detachable {
    void addHotel(String authToken, RequestBody body);
    void addTeahouse(String authToken, RequestBody body);
    void addRestaurant(String authToken, RequestBody body);
}

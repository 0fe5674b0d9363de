package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

import j.f0;

/**
 * Hotel form requests; each one sends the given auth token and request body.
 */
public interface HotelFormPresenter extends Refreshable {
    void addHotel(String authToken, f0 body);
    void editHotel(String authToken, f0 body);
    void fetchHotel(String authToken, f0 body);
}

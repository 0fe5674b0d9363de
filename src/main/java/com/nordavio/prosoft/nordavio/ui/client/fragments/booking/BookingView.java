package com.nordavio.prosoft.nordavio.ui.client.fragments.booking;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.TripBookingsResponse;

/**
 * Implemented by both booking tab pages. The presenter calls onRequestStarted when a request starts and
 * onFailure when it fails.
 */
public interface BookingView extends ViewContract.ViewListener
{
	/**
	 * Display loaded ServiceBooking items into UI.
	 *
	 * @param tripBookingsResponse The response for loaded TripBookings
	 */
	void onBookingsLoaded(TripBookingsResponse tripBookingsResponse);
}

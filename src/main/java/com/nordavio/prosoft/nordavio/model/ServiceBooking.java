/*
 * Holds one service booking as Gson reads it: id, booking date, service name, date and location,
 * status, and an e-payment URL. Fields change only by deserialization or through their public
 * declarations, and the boxed id and status read as null when absent.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceBooking {

    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Read from epayment_url; it is null when that key is absent.
     */
    @SerializedName("epayment_url")
    @Expose
    public String paymentUrl;
    @SerializedName("service_date")
    @Expose
    public String serviceDate;
    /**
     * getServiceLocation reads this capitalized field, so a rename must update both.
     */
    @SerializedName("service_location")
    @Expose
    public String ServiceLocation;
    @SerializedName("service_name")
    @Expose
    public String serviceName;
    @SerializedName("status")
    @Expose
    public Integer status;


    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceLocation() {
        return ServiceLocation;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStatus() {
        return status;
    }


}

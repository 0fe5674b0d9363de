/*
 * A service entry, built either by Gson from id and name_service or by hand from a ServiceType and
 * a name.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {
    public enum ServiceType {education, hotel, restaurant, teahouse}
    @SerializedName("id")
    @Expose
    public Integer id;
    @Expose
    @SerializedName("name_service")
    public String nameService;
    public ServiceType serviceType;

    public Service(ServiceType serviceType, String nameService) {
        this.serviceType = serviceType;
        this.nameService = nameService;
    }

    public Service() { }

    public Integer getId() {
        return id;
    }

    public String getNameService() {
        return nameService;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Returns nameService alone, which is null for an instance made by the no-argument constructor
     * until Gson fills it.
     */
    @Override
    public String toString() {
        return nameService;
    }
}

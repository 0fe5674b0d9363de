/*
 * Holds a training session offered by a provider: schedule, place, instructor, price, seats and
 * the payment methods it accepts. The server's int payment flags become booleans through
 * canPayCCP, canPayInPlace and canPayVisa, true only for 1. The fields numberPlaces and
 * paymentType carry no JSON annotations and hold the booking choice on the same object;
 * paymentType starts at -1 until a PAYMENT_* code is set. Equality and hashing use only id, so two
 * instances with the same id match in sets and maps whatever their other fields hold.
 */
package com.nordavio.prosoft.nordavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Training implements Serializable{

    /**
     * Booking error codes 1 to 3; this class only declares them and never sets or reads them.
     */
    public static final int ERROR_NUMBER_PLACES = 1;
    public static final int ERROR_ALREADY_BOOKED = 2;
    public static final int ERROR_TRAINING_NOT_EXIST = 3;

    /**
     * Codes meant for paymentType. Its start value of -1 matches none of them, so comparing
     * against these codes shows whether a method has been chosen.
     */
    public static final int PAYMENT_IN_PLACE = 0;
    public static final int PAYMENT_VISA = 1;
    public static final int PAYMENT_CCP = 2;

    /**
     * The pattern is day/month/year followed by 24-hour time. The date fields here stay strings,
     * and nothing in this class applies this pattern.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";
    public static final String TAG = "training";

    /**
     * Public like restoration and transport, so it can be written directly or through
     * setAccommodation; a missing key reads as 0.
     */
    @SerializedName("accommodation")
    @Expose
    public int accommodation ;
    @SerializedName("address_latitude")
    @Expose
    private Double addressLatitude ;
    @SerializedName("address_longitude")
    @Expose
    private Double addressLongitude ;
    @SerializedName("address_name")
    @Expose
    private String addressName ;
    @SerializedName("at")
    @Expose
    private String at ;
    /**
     * Payment permission flags. Only the value 1 makes the matching canPay method return true, so
     * 0, 2 or a missing key all count as not allowed.
     */
    @SerializedName("pay_ccp")
    @Expose
    private int canPayCCP ;
    @SerializedName("pay_inplace")
    @Expose
    private int canPayInPlace ;
    @SerializedName("pay_visa")
    @Expose
    private int canPayVisa ;
    @SerializedName("ccp")
    @Expose
    private String ccp;
    /**
     * Boxed, so it is null when center_id is absent, unlike the int fields, which read 0.
     */
    @SerializedName("center_id")
    @Expose
    private Integer centerID ;
    @SerializedName("center_name")
    @Expose
    private String centerName ;
    @SerializedName("city")
    @Expose
    private String city ;
    @SerializedName("cle")
    @Expose
    private String cle ;
    @SerializedName("country")
    @Expose
    private String country ;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("description")
    @Expose
    private String description ;
    /**
     * An int read as sent; getFullPrice does not apply it to price.
     */
    @SerializedName("discount")
    @Expose
    private int discount ;
    @SerializedName("end_event")
    @Expose
    private String endEvent ;
    @SerializedName("date_formation")
    @Expose
    private String formationDate;
    /**
     * A primitive, so a training with no id key gets 0, and all such instances are equal to each
     * other under equals.
     */
    @SerializedName("id")
    @Expose
    private int id ;
    /** The user id of the service provider whose training it is. */
    @SerializedName("id_provider")
    @Expose
    public Integer idProvider;
    /**
     * The keys are read with the spelling insctructor_. The field names differ, so the annotation
     * string, not the field name, must match the JSON.
     */
    @SerializedName("insctructor_avatar")
    @Expose
    private String instructorAvatar ;
    @SerializedName("insctructor_full_name")
    @Expose
    private String instructorFullName ;
    /**
     * Boxed, so it is null when instructor_id is absent.
     */
    @SerializedName("instructor_id")
    @Expose
    private Integer instructorId ;


    @SerializedName("instructor_job_description")
    @Expose
    private String instructorJobDescription;

    @SerializedName("epayment_url")
    @Expose
    private String paymentUrl;
    /**
     * Whole numbers only. Gson rejects a fractional JSON value such as 12.5 for this int field and
     * fails the parse.
     */
    @SerializedName("price")
    @Expose
    private int price ;
    @SerializedName("program")
    @Expose
    private String program ;
    /**
     * Read from the key receveur.
     */
    @SerializedName("receveur")
    @Expose
    private String receiver;
    /**
     * Seats still free as sent by the server. Nothing here derives it from totalPlaces or updates
     * it when numberPlaces changes.
     */
    @SerializedName("remaining_places")
    @Expose
    private int remainingPlaces ;
    @SerializedName("restauration")
    @Expose
    public int restoration ;
    @SerializedName("start_event")
    @Expose
    private String startEvent ;
    @SerializedName("time")
    @Expose
    private int time  ;
    @SerializedName("time_heure")
    @Expose
    private int timeHour  ;
    @SerializedName("title")
    @Expose
    private String title ;
    /**
     * Read from number_places, the capacity. It is distinct from the numberPlaces field below,
     * which has no annotation of its own.
     */
    @SerializedName("number_places")
    @Expose
    private int totalPlaces ;
    @SerializedName("training_avatar")
    @Expose
    private String trainingAvatar ;
    @SerializedName("transport")
    @Expose
    public int transport  ;
    @SerializedName("id_type_service")
    @Expose
    private int typeService;
    @SerializedName("url")
    @Expose
    private String url ;
    /**
     * Starts at 0. No code in this class compares it with remainingPlaces or totalPlaces.
     */
    public int numberPlaces = 0;
    /**
     * -1 means no method chosen yet, since PAYMENT_IN_PLACE, PAYMENT_VISA and PAYMENT_CCP are 0, 1
     * and 2.
     */
    public int paymentType = -1;

    public boolean canPayCCP() {
        // Example: pay_ccp 1 gives true, while pay_ccp 2 or a missing key gives false.
        return (canPayCCP == 1 ? true : false);
    }

    public boolean canPayInPlace() {
        return (canPayInPlace == 1 ? true : false);
    }

    public boolean canPayVisa() {
        return (canPayVisa == 1 ? true : false);
    }

    /**
     * Compares only id and treats any non-Training, including null, as unequal; this stays
     * consistent with hashCode, which returns the same id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Training)
            return (id == ((Training)obj).id);
        return false;
    }

    /**
     * Returns id itself, so equal ids give equal hashes as equals requires; a Training with id 7
     * hashes to 7.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public int getAccommodation() {
        return accommodation;
    }

    public Double getAddressLatitude() {
        return addressLatitude;
    }

    public Double getAddressLongitude() {
        return addressLongitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAt() {
        return at;
    }

    public int getCanPayCCP() {
        return canPayCCP;
    }

    public int getCanPayInPlace() {
        return canPayInPlace;
    }

    public int getCanPayVisa() {
        return canPayVisa;
    }

    public String getCcp() {
        return ccp;
    }

    public Integer getCenterID() {
        return centerID;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCity() {
        return city;
    }

    public String getCle() {
        return cle;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEndEvent() {
        return endEvent;
    }

    public String getFormationDate() {
        return formationDate;
    }

    /**
     * Joins price and currency with no space and ignores discount. For example, price 1500 and
     * currency "EUR" give "1500EUR", and a null currency gives "1500null".
     */
    public String getFullPrice() {
        return this.price+this.currency;
    }

    public int getId() {
        return id;
    }

    public String getInstructorAvatar() {
        return instructorAvatar;
    }

    public String getInstructorFullName() {
        return instructorFullName;
    }

    public Integer getInstructorId() {
        return instructorId;
    }

    public String getInstructorJobDescription() {
        return instructorJobDescription;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getProgram() {
        return program;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getRemainingPlaces() {
        return remainingPlaces;
    }

    public int getRestoration() {
        return restoration;
    }

    public String getStartEvent() {
        return startEvent;
    }

    public int getTime() {
        return time;
    }

    public int getTimeHour() {
        return timeHour;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPlaces() {
        return totalPlaces;
    }

    public String getTrainingAvatar() {
        return trainingAvatar;
    }

    public int getTransport() {
        return transport;
    }

    public int getTypeService() {
        return typeService;
    }

    public String getUrl() {
        return url;
    }

    public void setAccommodation(int accommodation) {
        this.accommodation = accommodation;
    }

    public void setAddressLatitude(Double addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLongitude(Double addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setCanPayCCP(int canPayCCP) {
        this.canPayCCP = canPayCCP;
    }

    public void setCanPayInPlace(int canPayInPlace) {
        this.canPayInPlace = canPayInPlace;
    }

    public void setCanPayVisa(int canPayVisa) {
        this.canPayVisa = canPayVisa;
    }

    public void setCcp(String ccp) {
        this.ccp = ccp;
    }

    public void setCenterID(Integer centerID) {
        this.centerID = centerID;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstructorAvatar(String instructorAvatar) {
        this.instructorAvatar = instructorAvatar;
    }

    public void setInstructorFullName(String instructorFullName) {
        this.instructorFullName = instructorFullName;
    }

    /**
     * Takes an int, so the boxed field can be set but never cleared back to null through this
     * setter.
     */
    public void setInstructorId(int instructorId) {
        this.instructorId = instructorId;
    }

    public void setInstructorJobDescription(String instructorJobDescription) {
        this.instructorJobDescription = instructorJobDescription;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRemainingPlaces(int remainingPlaces) {
        this.remainingPlaces = remainingPlaces;
    }

    public void setRestoration(int restoration) {
        this.restoration = restoration;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeHour(int timeHour) {
        this.timeHour = timeHour;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPlaces(int totalPlaces) {
        this.totalPlaces = totalPlaces;
    }

    public void setTrainingAvatar(String trainingAvatar) {
        this.trainingAvatar = trainingAvatar;
    }

    public void setTransport(int transport) {
        this.transport = transport;
    }

    public void setTypeService(int typeService) {
        this.typeService = typeService;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

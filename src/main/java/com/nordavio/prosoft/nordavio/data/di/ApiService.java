/*
 * Declares the HTTP contract for the app's REST backend. Each abstract method binds one HTTP verb
 * and one relative path to a call whose result arrives as an RxJava Single of a model class.
 * Retrofit builds the implementation at runtime from these annotations, so nothing here holds
 * state. Protected calls take the Authorization value as a parameter on every call, while the
 * others send no header or a language or country header. Paths fall under four prefixes (api/,
 * agent/, subAgent/, provider/), and request data takes four shapes: a converted @Body object,
 * form fields, multipart parts, or a raw RequestBody passed through unchanged.
 */
package com.nordavio.prosoft.nordavio.data.di;

import com.nordavio.prosoft.nordavio.model.ApiResponse;
import com.nordavio.prosoft.nordavio.model.DomainsResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.model.SalesResponse;
import com.nordavio.prosoft.nordavio.model.UsersResponse;
import com.nordavio.prosoft.nordavio.model.VideoCategoriesResponse;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;
import com.nordavio.prosoft.nordavio.model.PlaylistResponse;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.CurrenciesResponse;
import com.nordavio.prosoft.nordavio.model.CenterResponse;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.PrivilegesResponse;
import com.nordavio.prosoft.nordavio.model.ImageResponse;
import com.nordavio.prosoft.nordavio.model.NewsResponse;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.model.NotificationResponse;
import com.nordavio.prosoft.nordavio.model.LoginRequest;
import com.nordavio.prosoft.nordavio.model.PartnersResponse;
import com.nordavio.prosoft.nordavio.model.SocialLoginRequest;
import com.nordavio.prosoft.nordavio.model.PartnerFilesResponse;
import com.nordavio.prosoft.nordavio.model.PartnerListResponse;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;
import com.nordavio.prosoft.nordavio.model.QuoteCardsResponse;
import com.nordavio.prosoft.nordavio.model.RecentMediaResponse;
import com.nordavio.prosoft.nordavio.model.DomainSalesResponse;
import com.nordavio.prosoft.nordavio.model.SignUpRequest;
import com.nordavio.prosoft.nordavio.model.StatsResponse;
import com.nordavio.prosoft.nordavio.model.ServiceProvidersResponse;
import com.nordavio.prosoft.nordavio.model.AdsResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.CountResponse;
import com.nordavio.prosoft.nordavio.model.StrategicAgentSalesResponse;
import com.nordavio.prosoft.nordavio.model.BookCategoriesResponse;
import com.nordavio.prosoft.nordavio.model.SaleHistoryResponse;
import com.nordavio.prosoft.nordavio.model.TripBookingsResponse;
import com.nordavio.prosoft.nordavio.model.SubAgentsResponse;
import com.nordavio.prosoft.nordavio.model.BookingsResponse;
import com.nordavio.prosoft.nordavio.model.TrackingResponse;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.model.BookListResponse;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.model.DetailsResponse;
import com.nordavio.prosoft.nordavio.model.TypeUserResponse;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.model.ClassroomsResponse;
import com.nordavio.prosoft.nordavio.model.LoginResponse;
import com.nordavio.prosoft.nordavio.model.TokenResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only Retrofit's create implements this interface, and the annotations alone decide each request.
 * Each Single is cold. No request leaves until subscription, and every new subscription sends the
 * request again. A non-2xx status or a network failure reaches the subscriber as an error, not as
 * a parsed body. Relative paths resolve against the base URL given to Retrofit, and each path is
 * sent exactly as written, with or without its trailing slash.
 */
public interface ApiService {

    /**
     * The LoginRequest object is serialized into the whole request body by the converter
     * configured on Retrofit. No Authorization header is attached to this call.
     */
    @POST("api/authLogin")
    Single<LoginResponse> loginWithAuth(@Body LoginRequest loginRequest);

    @FormUrlEncoded
    @POST("api/contact/")
    Single<SuccessResponse> sendContactMessage(@Field("name") String name,
                                                   @Field("email") String email,
                                                   @Field("message") String message);

    /**
     * The token string goes into the Authorization header exactly as passed, so any scheme prefix
     * must already be part of it, and a null token omits the header. The int type is written as
     * decimal text, so 2 is sent as type=2.
     */
    @FormUrlEncoded
    @POST("api/firebase_token/")
    Single<SuccessResponse> updateFirebaseToken(@Header("Authorization") String token,
                                                    @Field("type") int type,
                                                    @Field("firebaseToken") String firebaseToken);

    /**
     * Takes the same SocialLoginRequest body as socialLoginGoogle and returns the same
     * LoginResponse model. The two calls differ only in path.
     */
    @POST("api/social_auth/")
    Single<LoginResponse> socialLogin(@Body SocialLoginRequest request);

    /**
     * Both query values are primitives, so they are always present. For example, id_client=12 and
     * offset=0 produce ?id_client=12&offset=0.
     */
    @GET("api/notifications/")
    Single<NotificationResponse> getNotifications(@Header("Authorization") String token,
                                                   @Query("id_client") int id_client,
                                                   @Query("offset") int offset);

    /**
     * Here language travels as a query parameter, while getCitiesPartners and getCountriesPartners
     * send a header named language. A null value drops the parameter.
     */
    @GET("api/news/")
    Single<NewsResponse> getNews(@Query("language") String language);

    /**
     * The int replaces {id_news} in the path, so 7 gives api/details_news/7. The response reuses
     * NewsResponse, the same model as the news list.
     */
    @GET("api/details_news/{id_news}")
    Single<NewsResponse> getNewsDetails(@Path("id_news") int id_news);

    @GET("api/recent_media/")
    Single<RecentMediaResponse> getRecentMedia(@Header("Authorization") String token);

    /**
     * Goes to my_cards and parses into CardsResponse, while getCards goes to cards and parses into
     * QuoteCardsResponse. These are different paths and different models.
     */
    @GET("api/my_cards/")
    Single<CardsResponse> getMyCards(@Header("Authorization") String token);

    @GET("api/cards/")
    Single<QuoteCardsResponse> getCards(@Header("Authorization") String token);

    @GET("api/card_types/")
    Single<CardListResponse> getCardTypes(@Header("Authorization") String token);

    /**
     * language is an HTTP header here, not a query value, and a null header value is left out.
     * code goes into the query string.
     */
    @GET("api/cities_partners/")
    Single<PartnersResponse> getCitiesPartners(@Header("language") String language,
                                                   @Query("code") String code);

    /**
     * Sends the same GET to api/media_categories/ as getMediaCategories but parses the reply into
     * BookCategoriesResponse. The caller picks the method whose model matches the type it sends.
     */
    @GET("api/media_categories/")
    Single<BookCategoriesResponse> getMediaCategoriesList(@Header("Authorization") String token,
                                                              @Query("type") String type);

    @GET("api/countries_partners/")
    Single<PartnersResponse> getCountriesPartners(@Header("language") String language);

    /**
     * Same path and parameters as getMediaCategoriesList, but the reply is parsed as
     * VideoCategoriesResponse.
     */
    @GET("api/media_categories/")
    Single<VideoCategoriesResponse> getMediaCategories(@Header("Authorization") String token,
                                                           @Query("type") String type);

    /**
     * id_city is a primitive int, so it is always sent. With a code of "X" and id_city 5, the
     * query is ?code=X&id_city=5.
     */
    @GET("api/partners_infos/")
    Single<PartnerListResponse> getPartnersInfo(@Header("language") String language,
                                                           @Query("code") String code,
                                                           @Query("id_city") int id_city);

    @GET("api/mySpecialBooks/")
    Single<PartnerFilesResponse> getSpecialBooks(@Header("Authorization") String token);

    @GET("api/tracking/")
    Single<TrackingResponse> getTracking(@Header("Authorization") String token,
                                             @Query("id") int id);

    /**
     * The int category id is always sent as id_category. Only the Authorization header carries the
     * caller's identity.
     */
    @GET("api/books/")
    Single<BookListResponse> getBooks(@Header("Authorization") String token,
                                          @Query("id_category") int id_category);

    @GET("api/getCurrencies/")
    Single<CurrenciesResponse> getCurrencies(@Header("Authorization") String token);

    @GET("api/type_user/")
    Single<TypeUserResponse> getUserTypes(@Header("Authorization") String token);

    /**
     * Returns a TokenResponse and also posts a token field, as submitForgotPassword does. A caller
     * can therefore carry a token between these steps.
     */
    @FormUrlEncoded
    @POST("api/forgot/verify_mail/")
    Single<TokenResponse> verifyForgotMail(@Field("code") String code,
                                               @Field("email") String email,
                                               @Field("token") String token);

    /**
     * Unlike the mail check, this form sends no code field, only countryCode, phone and token.
     */
    @FormUrlEncoded
    @POST("api/signup/verify_tel/")
    Single<TokenResponse> verifySignupPhone(@Field("countryCode") String countryCode,
                                                @Field("phone") String phone,
                                                @Field("token") String token);

    @FormUrlEncoded
    @POST("api/signup/verify_mail/")
    Single<TokenResponse> verifySignupMail(@Field("code") String code,
                                               @Field("email") String email,
                                               @Field("token") String token);

    /**
     * Both password and confirm_password are sent as given. This interface does not compare them,
     * so any match check happens on the server.
     */
    @FormUrlEncoded
    @POST("api/forgot/submit_password/")
    Single<SuccessResponse> submitForgotPassword(@Field("token") String token,
                                                     @Field("emailOrPhone") String emailOrPhone,
                                                     @Field("password") String password,
                                                     @Field("confirm_password") String confirm_password);

    /**
     * Takes a single emailOrPhone field and returns a LoginStepResponse, the same shape as
     * lookupSignupAccount but on the forgot path.
     */
    @FormUrlEncoded
    @POST("api/forgot/account/")
    Single<LoginStepResponse> lookupForgotAccount(@Field("emailOrPhone") String emailOrPhone);

    /**
     * Sends a form-encoded body with PATCH instead of POST. It carries both email and code,
     * whereas updateMail posts only the email.
     */
    @FormUrlEncoded
    @PATCH("api/patchMail/")
    Single<SuccessResponse> patchEmail(@Header("Authorization") String token,
                                           @Field("email") String email,
                                           @Field("code") String code);

    @GET("api/my_privileges/")
    Single<PrivilegesResponse> getPrivileges(@Header("Authorization") String token);


    /**
     * language is a query value here, and the int type is always sent. For example, "en" and 1
     * give ?language=en&type=1.
     */
    @GET("api/ads/")
    Single<AdsResponse> getAds(@Query("language") String language,
                                   @Query("type") int type);


    /**
     * Has no parameters and no headers; the path has no trailing slash.
     */
    @GET("api/imageBigPrize")
    Single<ImageResponse> getBigPrizeImage();

    @GET("api/sales/")
    Single<DomainSalesResponse> getSales(@Header("Authorization") String token);

    /**
     * The country is sent in a request header named country, not in the query. A null country
     * omits the header.
     */
    @GET("api/promo_training/")
    Single<TrainingResponse> getPromoTrainings(@Header("country") String country);

    @GET("api/event/{id_event}")
    Single<TrainingResponse> getEvent(@Path("id_event") int id_event);

    /**
     * offset is a boxed Integer, so null leaves the parameter out entirely. Null gives
     * api/ALLTraining/ with no query string, while 20 gives ?offset=20.
     */
    @GET("api/ALLTraining/")
    Single<TrainingsResponse> getAllTrainings(@Query("offset") Integer offset);

    @GET("api/getTrainingsDueSoon/")
    Single<TrainingsResponse> getTrainingsDueSoon(@Header("country") String country);

    @GET("api/recentTraining/")
    Single<TrainingsResponse> getRecentTrainings();

    /**
     * The whole SignUpRequest is serialized by the converter into the body. No Authorization
     * header is attached.
     */
    @POST("api/signup/submit_form/")
    Single<SuccessResponse> submitSignupForm(@Body SignUpRequest request);

    /**
     * type is a boxed Integer, so null drops it from the form, while upgradeToken is sent as text.
     */
    @FormUrlEncoded
    @POST("api/delete_documents")
    Single<UploadDocumentResponse> deleteDocuments(@Header("Authorization") String token,
                                                       @Field("upgradeToken") String upgradeToken,
                                                       @Field("type") Integer type);

    /**
     * A DELETE with no body; the Authorization header is the only data sent.
     */
    @DELETE("api/logout/")
    Single<SuccessResponse> logout(@Header("Authorization") String token);

    /**
     * Sends seven values. The int type is always present, and any null string field is dropped
     * from the form.
     */
    @FormUrlEncoded
    @POST("api/upgrade_user/")
    Single<SuccessResponse> upgradeUser(@Header("Authorization") String token,
                                            @Field("type") int type,
                                            @Field("first_name") String first_name,
                                            @Field("last_name") String last_name,
                                            @Field("email") String email,
                                            @Field("country") String country,
                                            @Field("city") String city);

    @FormUrlEncoded
    @POST("api/change_password/")
    Single<SuccessResponse> changePassword(@Header("Authorization") String token,
                                               @Field("current_password") String current_password,
                                               @Field("new_password") String new_password,
                                               @Field("confirm_new_password") String confirm_new_password);

    /**
     * gender is a primitive int and always sent. birth_date is passed through as text, so its
     * format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("api/change_infos/")
    Single<SuccessResponse> updatePersonalInfo(@Header("Authorization") String token,
                                                   @Field("first_name") String first_name,
                                                   @Field("last_name") String last_name,
                                                   @Field("gender") int gender,
                                                   @Field("birth_date") String birth_date,
                                                   @Field("country") String country);

    /**
     * upgradeToken is a RequestBody, sent unchanged with its own media type. The Integer type part
     * goes through the configured converter. The image part has no name in the annotation because
     * a MultipartBody.Part already carries its own form name and filename.
     */
    @Multipart
    @POST("api/add_documents")
    Single<UploadDocumentResponse> addDocuments(@Header("Authorization") String token,
                                                    @Part("upgradeToken") RequestBody upgradeToken,
                                                    @Part("type") Integer type,
                                                    @Part MultipartBody.Part image);

    /**
     * dialCode and phone are separate form fields. Combining them is left to the server.
     */
    @FormUrlEncoded
    @POST("api/updatePhone/")
    Single<SuccessResponse> updatePhone(@Header("Authorization") String token,
                                            @Field("dialCode") String dialCode,
                                            @Field("phone") String phone);

    /**
     * Posts only the email, unlike patchEmail, which uses PATCH and also sends a code.
     */
    @FormUrlEncoded
    @POST("api/updateMail/")
    Single<SuccessResponse> updateMail(@Header("Authorization") String token,
                                            @Field("email") String email);

    /**
     * Same one-field form as lookupForgotAccount, but posted on the signup path.
     */
    @FormUrlEncoded
    @POST("api/signup/account/")
    Single<LoginStepResponse> lookupSignupAccount(@Field("emailOrPhone") String emailOrPhone);

    /**
     * The avatar part is a complete MultipartBody.Part, so its field name and filename come from
     * how the caller built it.
     */
    @Multipart
    @POST("api/change_avatar/")
    Single<SuccessResponse> updateAvatar(@Header("Authorization") String token,
                                            @Part MultipartBody.Part avatar);

    /**
     * Sends no Authorization header and returns PartnersStatsResponse. getAgentStats and
     * getSubAgentStats return the same model but require a token.
     */
    @GET("api/stats/")
    Single<PartnersStatsResponse> getStats();

    /**
     * All four values are boxed Integers, so each null is left out of the form. With id 3, type
     * null, places 2 and id_type_service 1, only id, places and id_type_service are posted. The
     * reply parses into ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/saveReservation/")
    Single<ApiResponse> saveReservation(@Header("Authorization") String token,
                                      @Field("id") Integer id,
                                      @Field("type") Integer type,
                                      @Field("places") Integer places,
                                      @Field("id_type_service") Integer id_type_service);

    @POST("api/social_auth_google/")
    Single<LoginResponse> socialLoginGoogle(@Body SocialLoginRequest request);

    /**
     * A public lookup with no header. getInstructorInfo returns the same InstructorResponse from
     * the provider path but requires a token.
     */
    @GET("api/getInstructor")
    Single<InstructorResponse> getInstructor(@Query("id") int id);

    @GET("api/getTrainingsProvider/")
    Single<TrainingsResponse> getProviderTrainings(@Header("Authorization") String token);

    /**
     * The Java parameter name is answer, but the form key sent is id_notification.
     */
    @FormUrlEncoded
    @POST("api/read_notification/")
    Single<SuccessResponse> markNotificationRead(@Header("Authorization") String token,
                                                     @Field("id_notification") int answer);

    /**
     * Has no body parameter, so Retrofit sends an empty request body for this POST, and only the
     * Authorization header carries data.
     */
    @POST("api/read_badge/")
    Single<CountResponse> readBadge(@Header("Authorization") String token);

    /**
     * The boolean is written as the text true or false in the accept field. Both ids are
     * primitives and always present.
     */
    @FormUrlEncoded
    @POST("api/request/")
    Single<SuccessResponse> respondToRequest(@Header("Authorization") String token,
                                                 @Field("id_notification") int notification,
                                                 @Field("id_sender") int sender,
                                                 @Field("accept") boolean accept);

    /**
     * Like readBadge, this is a POST with an empty body, identified only by the Authorization
     * header.
     */
    @POST("api/activateBigPrize/")
    Single<SuccessResponse> activateBigPrize(@Header("Authorization") String token);

    /**
     * Returns TripBookingsResponse. provider/bookings/ uses the same type query but parses into
     * BookingsResponse.
     */
    @GET("api/bookings/")
    Single<TripBookingsResponse> getBookings(@Header("Authorization") String token,
                                                 @Query("type") String type);

    /**
     * The Java parameter named type is sent as the form field accept, written as true or false.
     */
    @FormUrlEncoded
    @POST("api/accept_booking/")
    Single<SuccessResponse> acceptBooking(@Header("Authorization") String token,
                                              @Field("id") int id_booking,
                                              @Field("accept")boolean type);

    /**
     * Retrofit percent-encodes the url query value, so characters such as & or = inside it arrive
     * as part of one value instead of splitting the query.
     */
    @GET("api/playlist/")
    Single<PlaylistResponse> getPlaylist(@Header("Authorization") String token,
                                             @Query("url") String url,
                                             @Query("id_category") int idCategory);

    /**
     * The int id fills {id} in the path, so 4 gives api/classroom/4.
     */
    @GET("api/classroom/{id}")
    Single<ClassroomsResponse> getClassroom(@Header("Authorization") String token, @Path("id") int id);


    /**
     * recent is written as true or false in the query and is always present.
     */
    @GET("agent/sub_agent/")
    Single<SubAgentsResponse> getSubAgents(@Header("Authorization") String token,
                                               @Query("recent") boolean recent);

    @GET("agent/stats/")
    Single<PartnersStatsResponse> getAgentStats(@Header("Authorization") String token);

    /**
     * Same model as getAgentStats, but on the subAgent prefix.
     */
    @GET("subAgent/stats/")
    Single<PartnersStatsResponse> getSubAgentStats(@Header("Authorization") String token);

    /**
     * Same recent flag as getSubAgents, but the reply lists service providers.
     */
    @GET("agent/getAllServiceProvider/")
    Single<ServiceProvidersResponse> getAllServiceProviders(@Header("Authorization") String token,
                                                                @Query("recent") boolean recent);

    @GET("provider/get_stats/")
    Single<StatsResponse> getProviderStats(@Header("Authorization") String token);

    @GET("provider/bookings/")
    Single<BookingsResponse> getProviderBookings(@Header("Authorization") String token,
                                                     @Query("type") String type);

    /**
     * Reuses BookingsResponse for a single booking id, so 9 gives ?id_booking=9.
     */
    @GET("provider/training_booking/")
    Single<BookingsResponse> getTrainingBooking(@Header("Authorization") String token,
                                                     @Query("id_booking") int id_booking);

    @GET("provider/get_instructor_info/")
    Single<InstructorResponse> getInstructorInfo(@Header("Authorization") String token,
                                                     @Query("id") int id_instructor);

    /**
     * getProviderCourses and getProviderEvents both return TrainingsResponse from separate
     * provider paths.
     */
    @GET("provider/courses/")
    Single<TrainingsResponse> getProviderCourses(@Header("Authorization") String token);

    @GET("provider/events/")
    Single<TrainingsResponse> getProviderEvents(@Header("Authorization") String token);

    /**
     * subAgent/purchases/ and agent/purchases/ take the same type query and return the same model.
     */
    @GET("subAgent/purchases/")
    Single<PurchasesResponse> getSubAgentPurchases(@Header("Authorization") String token,
                                                       @Query("type") String type);

    /**
     * The GET counterpart of addAgentPurchase; the path is the same and only the verb differs.
     */
    @GET("agent/purchases/")
    Single<PurchasesResponse> getAgentPurchases(@Header("Authorization") String token,
                                                       @Query("type") String type);

    /**
     * The Java parameter agent_id is sent as the query key id_agent.
     */
    @GET("agent/getDomains/")
    Single<DomainsResponse> getAgentDomains(@Header("Authorization") String token,
                                                @Query("id_agent") int agent_id);

    @GET("subAgent/my_cards/")
    Single<CardsResponse> getSubAgentCards(@Header("Authorization") String token);

    @GET("subAgent/sales_client/")
    Single<SalesResponse> getSubAgentClients(@Header("Authorization") String token);

    /**
     * emailOrPhone is percent-encoded into the query. The path has no trailing slash, unlike the
     * other subAgent paths.
     */
    @GET("subAgent/clients")
    Single<UsersResponse> searchSubAgentClients(@Header("Authorization") String token,
                                                    @Query("emailOrPhone") String emailOrPhone);

    @GET("subAgent/sales/")
    Single<SaleHistoryResponse> getSubAgentSales(@Header("Authorization") String token);

    @GET("agent/sales_sub/")
    Single<StrategicAgentSalesResponse> getAgentSubSales(@Header("Authorization") String token);

    /**
     * Fetches details for one sale id taken from the getAgentSubSales results.
     */
    @GET("agent/sales_sub_details/")
    Single<DetailsResponse> getAgentSubSaleDetails(@Header("Authorization") String token,
                                                       @Query("id_sale") int id_sale);

    @GET("provider/instructors/")
    Single<InstructorsResponse> getInstructors(@Header("Authorization") String token);

    /**
     * Each delete in this group puts its int id into the path and sends no body.
     */
    @DELETE("agent/sub_agent/{id_sub_agent}")
    Single<SuccessResponse> deleteSubAgent(@Header("Authorization") String token,
                                               @Path("id_sub_agent") int id);

    @DELETE("agent/service_provider/{id_service_provider}")
    Single<SuccessResponse> deleteServiceProvider(@Header("Authorization") String token,
                                                      @Path("id_service_provider") int id);

    @DELETE("provider/delete_event/{id_event}")
    Single<SuccessResponse> deleteEvent(@Header("Authorization") String token,
                                            @Path("id_event") int id);

    @DELETE("provider/delete_instructor/{id_instructor}")
    Single<SuccessResponse> deleteInstructor(@Header("Authorization") String token,
                                                 @Path("id_instructor") int id);

    @DELETE("provider/delete_training/{id_training}")
    Single<SuccessResponse> deleteTraining(@Header("Authorization") String token,
                                               @Path("id_training") int id);

    /**
     * The raw RequestBody bypasses the converter. Its bytes and content type are exactly what the
     * caller built, and updateEvent uses the same shape.
     */
    @POST("provider/add_event")
    Single<SuccessResponse> addEvent(@Header("Authorization") String token,
                                         @Body RequestBody body);

    /**
     * This call and the three suffixed variants below share one signature and return
     * CenterResponse. Only the path differs, so the caller picks the variant by the path's kind.
     */
    @POST("agent/new_add_service_provider/")
    Single<CenterResponse> addServiceProvider(@Header("Authorization") String token,
                                                  @Body RequestBody body);

    @POST("agent/add_service_provider_hotel/")
    Single<CenterResponse> addHotelServiceProvider(@Header("Authorization") String token,
                                                  @Body RequestBody body);

    @POST("agent/add_service_provider_restaurant/")
    Single<CenterResponse> addRestaurantServiceProvider(@Header("Authorization") String token,
                                                  @Body RequestBody body);

    @POST("agent/add_service_provider_teahouse/")
    Single<CenterResponse> addTeahouseServiceProvider(@Header("Authorization") String token,
                                                  @Body RequestBody body);

    @POST("provider/update_event")
    Single<SuccessResponse> updateEvent(@Header("Authorization") String token,
                                         @Body RequestBody body);

    /**
     * Two file parts travel next to a part named params, and the converter serializes the
     * Instructor object into that part. If either file part is null, Retrofit skips it.
     */
    @Multipart
    @POST("provider/add_instructor")
    Single<SuccessResponse> addInstructor(@Header("Authorization") String token,
                                         @Part MultipartBody.Part image,
                                         @Part MultipartBody.Part file,
                                         @Part("params") Instructor params);

    /**
     * Same part layout as addInstructor, sent to the update path.
     */
    @Multipart
    @POST("provider/update_instructor_info/")
    Single<SuccessResponse> updateInstructorInfo(@Header("Authorization") String token,
                                         @Part MultipartBody.Part image,
                                         @Part MultipartBody.Part file,
                                         @Part("params") Instructor params);

    /**
     * The text values are RequestBody parts and are sent unchanged. The three int parts go through
     * the configured converter instead of toString, so their encoding follows that converter.
     */
    @Multipart
    @POST("provider/add_training")
    Single<SuccessResponse> addTraining(@Header("Authorization") String token,
                                              @Part("title") RequestBody title,
                                              @Part("description") RequestBody description,
                                              @Part("programme") RequestBody programme,
                                              @Part("duree_training_jour") int duree_training_jour,
                                              @Part("duree_training_heure") int duree_training_heure,
                                              @Part("id_instructor") int id_instructor,
                                              @Part MultipartBody.Part image);

    /**
     * Mixes converted int parts with a Training object serialized by the converter into the params
     * part. The image is a ready-made MultipartBody.Part.
     */
    @Multipart
    @POST("provider/update_training")
    Single<SuccessResponse> updateTraining(@Header("Authorization") String token,
                                            @Part("id_training") int id_training,
                                            @Part("duree_training_jour") int duree_training_jour,
                                            @Part("duree_training_heure") int duree_training_heure,
                                            @Part("params") Training params,
                                            @Part MultipartBody.Part image);

    /**
     * The id travels as a RequestBody part, while the ServiceProvider is converted into the params
     * part. The three suffixed update calls below repeat this layout on their own paths.
     */
    @Multipart
    @POST("agent/update_service_provider")
    Single<SuccessResponse> updateServiceProvider(@Header("Authorization") String token,
                                                      @Part MultipartBody.Part image,
                                                      @Part("id") RequestBody updateID,
                                                      @Part("params") ServiceProvider params);

    @Multipart
    @POST("agent/update_service_provider_hotel")
    Single<SuccessResponse> updateHotelServiceProvider(@Header("Authorization") String token,
                                                      @Part MultipartBody.Part image,
                                                      @Part("id") RequestBody updateID,
                                                      @Part("params") ServiceProvider params);

    @Multipart
    @POST("agent/update_service_provider_restaurant")
    Single<SuccessResponse> updateRestaurantServiceProvider(@Header("Authorization") String token,
                                                      @Part MultipartBody.Part image,
                                                      @Part("id") RequestBody updateID,
                                                      @Part("params") ServiceProvider params);

    @Multipart
    @POST("agent/update_service_provider_teahouse")
    Single<SuccessResponse> updateTeahouseServiceProvider(@Header("Authorization") String token,
                                                      @Part MultipartBody.Part image,
                                                      @Part("id") RequestBody updateID,
                                                      @Part("params") ServiceProvider params);

    @POST("agent/verify_service_provider/")
    @FormUrlEncoded
    Single<LoginStepResponse> verifyServiceProvider(@Header("Authorization") String token,
                                                        @Field("emailOrPhone") String emailOrPhone);

    /**
     * id_domain is a primitive int and always sent. The Java parameter domain is only a name.
     */
    @POST("agent/add_subagent/")
    @FormUrlEncoded
    Single<SuccessResponse> addSubAgent(@Header("Authorization") String token,
                                            @Field("emailOrPhone") String emailOrPhone,
                                            @Field("id_domain") int domain);

    /**
     * Deletes by id_centre_formation, while deleteServiceDocuments uses id_service on its own
     * path. Null Integer values are dropped from the form.
     */
    @POST("agent/delete_documents")
    @FormUrlEncoded
    Single<UploadDocumentResponse> deleteAgentDocuments(@Header("Authorization") String token,
                                                            @Field("id_centre_formation") Integer service_id,
                                                            @Field("type") Integer type);

    /**
     * The Integer parts go through the converter, and the document part carries its own name and
     * filename.
     */
    @Multipart
    @POST("agent/add_documents")
    Single<UploadDocumentResponse> addAgentDocuments(@Header("Authorization") String token,
                                                         @Part("id_centre_formation") Integer centre_id,
                                                         @Part("type") Integer type,
                                                         @Part MultipartBody.Part document);

    /**
     * Same layout as addAgentDocuments, but the owner is identified by id_service and the path is
     * different.
     */
    @Multipart
    @POST("agent/add_documents_services")
    Single<UploadDocumentResponse> addServiceDocuments(@Header("Authorization") String token,
                                                           @Part("id_service") Integer service_id,
                                                           @Part("type") Integer type,
                                                           @Part MultipartBody.Part document);

    @FormUrlEncoded
    @POST("agent/delete_documents_services")
    Single<UploadDocumentResponse> deleteServiceDocuments(@Header("Authorization") String token,
                                                              @Field("id_service") Integer service_id,
                                                              @Field("type") Integer type);

    /**
     * Sends type, number and receiver as decimal text. The subAgent path spells transfert, while
     * the agent path below spells transfer, and each is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("subAgent/transfert/")
    Single<SuccessResponse> transferSubAgent(@Header("Authorization") String token,
                                                 @Field("type") int type,
                                                 @Field("number") int number,
                                                 @Field("receiver") int receiver);

    @FormUrlEncoded
    @POST("agent/transfer/")
    Single<SuccessResponse> transferAgent(@Header("Authorization") String token,
                                                 @Field("type") int type,
                                                 @Field("number") int number,
                                                 @Field("receiver") int receiver);

    /**
     * Unlike the transfers, id_type_purchase and nombre are strings here, passed as the caller
     * formats them.
     */
    @FormUrlEncoded
    @POST("subAgent/requests/")
    Single<SuccessResponse> requestSubAgent(@Header("Authorization") String token,
                                                     @Field("type") int type,
                                                     @Field("id_type_purchase") String id_type_purchase,
                                                     @Field("nombre") String nombre);

    /**
     * Posts to the same agent/purchases/ path that getAgentPurchases reads with GET. The verb
     * alone tells the two calls apart.
     */
    @FormUrlEncoded
    @POST("agent/purchases/")
    Single<SuccessResponse> addAgentPurchase(@Header("Authorization") String token,
                                                    @Field("type") int type,
                                                    @Field("id_type_purchase") String id_type_purchase,
                                                    @Field("nombre") String nombre);

}

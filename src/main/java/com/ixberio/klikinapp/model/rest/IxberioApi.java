/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, grouped by area: security,
 * franchise, commerces, customers, notifications, points, promotions, orders, payments, cards and
 * bookings. Retrofit generates the implementation, and every method returns a cold RxJava
 * Observable, so a request is sent only on subscription and again on each resubscription. @Path
 * values are put into the relative path, @Query parameters whose argument is null are left out of
 * the URL, and @Body objects are written as JSON by the Gson converter set up in RestClient. A
 * non-2xx response reaches subscribers as an error rather than an item.
 */
package com.ixberio.klikinapp.model.rest;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderAreaInfoDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The backend's REST service. Paths are relative to the base URL (ending in "/").
 * All but those marked public need the header "Authorization: Bearer <token>".
 */
public interface IxberioApi {

    // Security (public except refresh and logout)
    @POST("security/login")
    Observable<SecurityDTO> login(@Body Map<String, String> credentials);

    /**
     * No body is sent; when the client is built by RestClient, the current token goes only in the
     * Authorization header.
     */
    @POST("security/token/refresh")
    Observable<SecurityDTO> refreshToken();

    /**
     * Void result: the response body is ignored, and only success or error matters.
     */
    @POST("security/logout")
    Observable<Void> logout();

    /**
     * The whole DTO becomes the JSON body, and the reply has the same SecurityDTO shape as login.
     */
    @POST("security/registration/email")
    Observable<SecurityDTO> registerByEmail(@Body EmailRegistrationDTO registration);

    /**
     * Same reply shape as email sign-up, with a FacebookRegistrationDTO as the body.
     */
    @POST("security/registration/facebook")
    Observable<SecurityDTO> registerByFacebook(@Body FacebookRegistrationDTO registration);

    /**
     * The map is sent as a flat JSON object; SecurityRepository fills it with a single email key.
     */
    @POST("security/password/remember")
    Observable<Void> rememberPassword(@Body Map<String, String> email);

    /**
     * Retrofit URL-encodes the email into the query string, and a null email drops the parameter.
     */
    @GET("security/lopd")
    Observable<List<LopdInfoDTO>> getLopdInfo(@Query("email") String email);

    // Franchise (public)
    @GET("franchises/{franchiseId}/public-info")
    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(@Path("franchiseId") String franchiseId);

    /**
     * Looked up by franchise id in the path; WhiteLabelRepository is the caller shown here.
     */
    @GET("franchises/{franchiseId}/white-label-config")
    Observable<WhiteLabelGroupConfigDTO> getWhiteLabelGroupConfig(@Path("franchiseId") String franchiseId);

    // Commerces
    @GET("franchises/{franchiseId}/commerces")
    Observable<List<CommerceDTO>> getCommercesByFranchise(@Path("franchiseId") String franchiseId,
                                                         @Query("customerId") String customerId,
                                                         @Query("configs") Boolean withConfigs,
                                                         @Query("lat") Double lat,
                                                         @Query("lng") Double lng);

    /**
     * q, customerId and fields are each left out when null, and fields is passed as one string.
     */
    @GET("commerces/search")
    Observable<List<CommerceDTO>> searchCommerces(@Query("q") String query,
                                                 @Query("customerId") String customerId,
                                                 @Query("fields") String fields);

    /**
     * customerId and the configs flag are optional; a Boolean is sent as the text true or false.
     */
    @GET("commerces/{commerceId}")
    Observable<CommerceDTO> getCommerce(@Path("commerceId") String commerceId,
                                        @Query("customerId") String customerId,
                                        @Query("configs") Boolean withConfigs);

    /**
     * Both values are encoded path segments, so a slash inside one does not add an extra segment.
     */
    @GET("commerces/{commerceId}/external/{provider}")
    Observable<ExternalCommerceDTO> getExternalCommerce(@Path("commerceId") String commerceId,
                                                        @Path("provider") String provider);

    // Customers
    @GET("users/{userId}/customer")
    Observable<CustomerDTO> getCustomerByUser(@Path("userId") String userId);

    /**
     * Posts the customer DTO as JSON and returns the resulting customer.
     */
    @POST("customers")
    Observable<CustomerDTO> createCustomer(@Body CustomerDTO customer);

    /**
     * The id in the path selects the record, and the body carries its new fields.
     */
    @PUT("customers/{customerId}")
    Observable<CustomerDTO> editCustomer(@Path("customerId") String customerId, @Body CustomerDTO customer);

    /**
     * Only success or failure comes back.
     */
    @DELETE("customers/{customerId}")
    Observable<Void> removeCustomer(@Path("customerId") String customerId);

    // Notifications
    @GET("customers/{customerId}/messages")
    Observable<List<MessageDTO>> getMessages(@Path("customerId") String customerId);

    /**
     * Returns one survey object, not a list, for the customer.
     */
    @GET("customers/{customerId}/survey")
    Observable<SurveyDTO> getSurvey(@Path("customerId") String customerId);

    /**
     * The path names the survey, and the body carries the filled SurveyDTO.
     */
    @POST("surveys/{surveyId}")
    Observable<Void> submitSurvey(@Path("surveyId") String surveyId, @Body SurveyDTO survey);

    /**
     * Empty POST: the path alone identifies the survey.
     */
    @POST("surveys/{surveyId}/skip")
    Observable<Void> skipSurvey(@Path("surveyId") String surveyId);

    /**
     * The device goes in the body rather than in the path.
     */
    @POST("devices/unregister")
    Observable<Void> unregisterDevice(@Body DeviceDTO device);

    // Points
    @POST("white-label-customers")
    Observable<WhitelabelCustomerDTO> addCustomerToFranchise(@Body WhitelabelCustomerDTO customer);

    /**
     * Empty POST keyed by customer and commerce; the reply is a balance.
     */
    @POST("customers/{customerId}/commerces/{commerceId}/login-transactions")
    Observable<BalanceDTO> addWhiteLabelLoginTransaction(@Path("customerId") String customerId,
                                                          @Path("commerceId") String commerceId);

    /**
     * Read-only balance for one customer at one commerce.
     */
    @GET("customers/{customerId}/commerces/{commerceId}/balance")
    Observable<BalanceDTO> getBalance(@Path("customerId") String customerId, @Path("commerceId") String commerceId);

    @GET("commerces/{commerceId}/points-config")
    Observable<PointsConfigDTO> getPointsConfig(@Path("commerceId") String commerceId);

    /**
     * PUT here and DELETE below use the same resource path, so each call targets one favorite
     * pair.
     */
    @PUT("customers/{customerId}/favorites/{commerceId}")
    Observable<Void> addFavoriteCommerce(@Path("customerId") String customerId, @Path("commerceId") String commerceId);

    /**
     * Mirror of addFavoriteCommerce on the same path.
     */
    @DELETE("customers/{customerId}/favorites/{commerceId}")
    Observable<Void> removeFavoriteCommerce(@Path("customerId") String customerId, @Path("commerceId") String commerceId);

    // Promotions
    @GET("commerces/{commerceId}/promotions")
    Observable<List<PromotionDTO>> getPromotions(@Path("commerceId") String commerceId);

    /**
     * Returns a single promotion; customerId is optional.
     */
    @GET("commerces/{commerceId}/promotions/checkin")
    Observable<PromotionDTO> getCheckinPromotion(@Path("commerceId") String commerceId,
                                                 @Query("customerId") String customerId);

    /**
     * customerId is left out of the URL when null.
     */
    @GET("commerces/{commerceId}/order-promotions")
    Observable<List<PromotionDTO>> getOrderPromotions(@Path("commerceId") String commerceId,
                                                      @Query("customerId") String customerId);

    /**
     * Posts the whole order and gets back a list of discounts for it.
     */
    @POST("orders/discounts")
    Observable<List<OrderDiscountDTO>> getOrderPromotionDiscounts(@Body OrderDTO order);

    /**
     * Plain boolean body; CartCheckoutPresenter treats anything but true as unavailable.
     */
    @GET("commerces/{commerceId}/discount-codes/available")
    Observable<Boolean> checkDiscountCodesAvailability(@Path("commerceId") String commerceId);

    /**
     * The code is an encoded path segment, so spaces or slashes in it stay within one segment.
     */
    @GET("commerces/{commerceId}/discount-codes/{code}")
    Observable<OrderDiscountDTO> verifyDiscountCode(@Path("commerceId") String commerceId, @Path("code") String code);

    @GET("customers/{customerId}/coupons")
    Observable<List<CouponDTO>> getCoupons(@Path("customerId") String customerId);

    /**
     * Posts a coupon for the customer and returns the created coupon.
     */
    @POST("customers/{customerId}/coupons")
    Observable<CouponDTO> requestCoupon(@Path("customerId") String customerId, @Body CouponDTO coupon);

    /**
     * Empty POST; the reply is a balance.
     */
    @POST("customers/{customerId}/rewards/{promotionId}")
    Observable<BalanceDTO> redeemReward(@Path("customerId") String customerId,
                                        @Path("promotionId") String promotionId);

    // Orders
    @GET("commerces/{commerceId}/orders-config")
    Observable<OrderConfigDTO> getOrderConfig(@Path("commerceId") String commerceId);

    /**
     * orderType is left out when null.
     */
    @GET("commerces/{commerceId}/order-slots")
    Observable<OrderSlotsDTO> getOrderSlots(@Path("commerceId") String commerceId, @Query("orderType") String orderType);

    /**
     * Plain boolean result for the commerce and order type.
     */
    @GET("commerces/{commerceId}/orders-availability")
    Observable<Boolean> getOrdersAvailability(@Path("commerceId") String commerceId, @Query("orderType") String orderType);

    /**
     * Categories are requested per order type, which is passed as a query parameter.
     */
    @GET("commerces/{commerceId}/product-categories")
    Observable<List<ProductCategoryDTO>> getProductCategories(@Path("commerceId") String commerceId,
                                                              @Query("orderType") String orderType);

    /**
     * Products are fetched per category id, not per commerce.
     */
    @GET("product-categories/{categoryId}/products")
    Observable<List<ProductDTO>> getProductsByCategory(@Path("categoryId") String categoryId,
                                                       @Query("orderType") String orderType);

    /**
     * A search sent as POST so that the area info can travel as a JSON body; it returns one area.
     */
    @POST("delivery-areas/search")
    Observable<DeliveryAreaDTO> getDeliveryArea(@Body OrderAreaInfoDTO info);

    @POST("orders")
    Observable<OrderDTO> createOrder(@Body OrderDTO order);

    @GET("orders/{orderId}")
    Observable<OrderDTO> getOrder(@Path("orderId") String orderId);

    @GET("customers/{customerId}/orders")
    Observable<List<OrderDTO>> getOrdersByCustomer(@Path("customerId") String customerId);

    // Payments
    @GET("commerces/{commerceId}/payments-config")
    Observable<PaymentConfigDTO> getPaymentConfig(@Path("commerceId") String commerceId);

    @POST("payments")
    Observable<PaymentDTO> createPayment(@Body PaymentDTO payment);

    @GET("payments/{paymentId}")
    Observable<PaymentDTO> getPayment(@Path("paymentId") String paymentId);

    /**
     * Empty POST; the payment comes back as the reply.
     */
    @POST("payments/{paymentId}/verify")
    Observable<PaymentDTO> verifyPayment(@Path("paymentId") String paymentId);

    // Cards
    @GET("customers/{customerId}/cards")
    Observable<List<PaymentCardDTO>> getPaymentCards(@Path("customerId") String customerId);

    @POST("customers/{customerId}/cards")
    Observable<PaymentCardDTO> createPaymentCard(@Path("customerId") String customerId, @Body PaymentCardDTO card);

    /**
     * Both the customer id and the card id are required path values.
     */
    @DELETE("customers/{customerId}/cards/{cardId}")
    Observable<Void> deletePaymentCard(@Path("customerId") String customerId, @Path("cardId") String cardId);

    /**
     * Empty PUT; returns the card.
     */
    @PUT("customers/{customerId}/cards/{cardId}/favorite")
    Observable<PaymentCardDTO> setFavoritePaymentCard(@Path("customerId") String customerId, @Path("cardId") String cardId);

    /**
     * The alias travels as a flat JSON object built from the map.
     */
    @PUT("customers/{customerId}/cards/{cardId}/alias")
    Observable<PaymentCardDTO> setPaymentCardAlias(@Path("customerId") String customerId, @Path("cardId") String cardId,
                                                   @Body Map<String, String> alias);

    // Bookings
    @GET("commerces/{commerceId}/booking-config")
    Observable<BookingConfigDTO> getBookingConfig(@Path("commerceId") String commerceId);

    @GET("commerces/{commerceId}/services")
    Observable<List<ServiceDTO>> getServices(@Path("commerceId") String commerceId);

    /**
     * Resources are scoped to both a commerce and one of its services.
     */
    @GET("commerces/{commerceId}/services/{serviceId}/resources")
    Observable<List<ResourceDTO>> getResources(@Path("commerceId") String commerceId, @Path("serviceId") String serviceId);

    @POST("bookings")
    Observable<BookingDTO> createBooking(@Body BookingDTO booking);

    // Customer's payments and bookings
    @GET("customers/{customerId}/payments")
    Observable<List<PaymentDTO>> getPayments(@Path("customerId") String customerId);

    /**
     * The balance is tied to a payment rather than to a commerce.
     */
    @GET("payments/{paymentId}/balance")
    Observable<BalanceDTO> getPaymentBalance(@Path("paymentId") String paymentId);

    @GET("customers/{customerId}/bookings")
    Observable<List<BookingDTO>> getBookings(@Path("customerId") String customerId);

    /**
     * Posts the same BookingDTO type as createBooking, but to a different path.
     */
    @POST("booking-requests")
    Observable<BookingDTO> createBookingRequest(@Body BookingDTO booking);

    /**
     * The date is sent as the raw string given, because the Gson date adapter does not apply to
     * query parameters, so callers must format it themselves.
     */
    @GET("commerces/{commerceId}/resources/{resourceId}/free-slots")
    Observable<List<SlotTimeValueDTO>> getFreeSlots(@Path("commerceId") String commerceId,
                                                    @Path("resourceId") String resourceId,
                                                    @Query("date") String date);
}

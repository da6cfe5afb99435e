/*
 * Drives the order contact form: it prefills name, email and phone from the session customer,
 * validates the edited form, and writes the customer and street address into the order. After that
 * it resolves a delivery area and fetches order slots, and setPickupTime finally hands everything
 * to the delivery flow. The view must be attached before onCreate, and setOrder and setOrderConfig
 * must be called before updateContact, because every later step reads mOrder and mOrderConfig. The
 * path runs from updateContact to checkDeliveryType, then either the area dialog or
 * getDeliveryArea, then setDeliveryArea and getOrderSlots, and ends in a pickup dialog or a
 * confirmation. The promotion fields are only stored and passed on unchanged to startDeliveryFlow.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.Place;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetDeliveryAreaUseCase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderAreaInfoDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OrderContactPresenter extends BasePresenter {

    /**
     * setPlace matches these against each address component's type list, and both "address" and
     * "route" fill the street name.
     */
    private final static String STREET_ADDRESS_KEY  = "address";
    private final static String ROUTE_KEY           = "route";
    private final static String STREET_NUMBER_KEY   = "street_number";
    private final static String CITY_NAME_KEY       = "locality";
    private final static String POSTAL_CODE_KEY     = "postal_code";

    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final GetDeliveryAreaUseCase mGetDeliveryAreaUseCase;
    /**
     * Set only by attachView. onCreate and every callback use it without a null check.
     */
    private OrderContactView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    private List<PromotionDTO> mRegularPromotions, mDiscountPromotions, mGiftPromotions, mRewardPromotions, mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;
    private Context mContext;
    /**
     * Kept apart from the inherited mSubscription so that onPause can cancel a pending area lookup
     * on its own.
     */
    private Subscription mGetDeliveryAreaSubscription;
    /**
     * The last place given to setPlace. While it is null, or has no coordinates, the area request
     * is sent without lat/lng.
     */
    private Place mPlace;

    @Inject
    public OrderContactPresenter(Context context, GetOrderSlotsUsecase getOrderSlotsUsecase, GetDeliveryAreaUseCase getDeliveryAreaUseCase){
        mContext = context;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mGetDeliveryAreaUseCase = getDeliveryAreaUseCase;
    }

    /**
     * Prefills the form from the session customer, so a customer must already be in the session
     * when this runs.
     */
    @Override
    public void onCreate(){
        super.onCreate();
        initCustomer();
        mView.hideProgress();
    }

    /**
     * Cancels a running area lookup so its callbacks cannot reach the view after the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mGetDeliveryAreaSubscription != null){
            mGetDeliveryAreaSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (OrderContactView) view;
    }

    private void initCustomer(){
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Joins name and last name and trims the result, so an empty part leaves no stray space,
        // e.g. "Ana" and "" give "Ana" and not "Ana ".
        mView.setName((customer.getName() + " " + customer.getLastName()).trim());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
    }

    public void setOrder(OrderDTO orderDto){
        mOrder = orderDto;
    }

    public void setOrderConfig(OrderConfigDTO orderConfig){
        mOrderConfig = orderConfig;
    }

    public void setDiscountPromotions(List<PromotionDTO> promotions) {
        mDiscountPromotions = promotions;
    }

    public void setGiftPromotions(List<PromotionDTO> promotions) {
        mGiftPromotions = promotions;
    }

    public void setRewardPromotions(List<PromotionDTO> promotions) {
        mRewardPromotions = promotions;
    }

    public void setRegularPromotions(List<PromotionDTO> promotions) {
        mRegularPromotions = promotions;
    }

    public void setNxMPromotions(List<PromotionDTO> promotions) {
        mNxMPromotions = promotions;
    }

    public void setFirstOrderPromotion(PromotionDTO promotion) {
        mFirstOrderPromotion = promotion;
    }

    /**
     * Checks every field, even after one fails, so all field errors show at once. The order is
     * changed only when all six checks pass.
     */
    public void updateContact(String name, String email, String phone, String address, String streetNumber, String addressDetails, String city) {
        boolean isError = false;


        if(!ValidationUtils.isEmpty(phone)){
            phone = phone.trim(); // Removing surrounding whitespace from the phone number before validating it
        }

        if(ValidationUtils.isEmpty(name)){
            mView.showNameError();
            isError = true;
        }else{
            mView.hideNameError();
        }

        if(!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            isError = true;
        } else {
            mView.hideEmailError();
        }

        if(!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
            isError = true;
        } else {
            mView.hidePhoneError();
        }

        if(ValidationUtils.isEmpty(address)){
            mView.showAddressError();
            isError = true;
        }else{
            mView.hideAddressError();
        }

        if(ValidationUtils.isEmpty(streetNumber)){
            mView.showStreetNumberError();
            isError = true;
        }else{
            mView.hideStreetNumberError();
        }

        if(ValidationUtils.isEmpty(city)){
            mView.showCityError();
            isError = true;
        }else{
            mView.hideCityError();
        }

        if(!isError){

            // Reuses the customer already on the order, such as the one setPlace made to hold the
            // postal code, so that zip is kept. A new one is made only when none exists.
            CustomerRequestDTO customer = mOrder.getCustomer();
            if(customer == null) {
                customer = new CustomerRequestDTO();
            }

            customer.setFullName(name);
            customer.setEmail(email);
            customer.setPhone(phone);
            // The customer code comes from the session customer and not from the form.
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());

            AddressDTO addressDto = customer.getAddress();
            if(addressDto == null){
                addressDto = new AddressDTO();
            }
            // The street line is address, number and optional details joined by spaces, e.g. "Main
            // St", "12", "2B" give "Main St 12 2B", and with empty details "Main St 12".
            String streetAddress = address + " " + streetNumber;
            if(!ValidationUtils.isEmpty(addressDetails)){
                streetAddress = streetAddress + " " + addressDetails;
            }
            addressDto.setStreet(streetAddress);
            addressDto.setCity(city);
            customer.setAddress(addressDto);

            mOrder.setCustomer(customer);

            checkDeliveryType();
        }
    }

    /**
     * Only the "AREA" type lets the user pick from the config's areas. Any other type asks the
     * server for the area that matches the address.
     */
    private void checkDeliveryType() {
        String type = mOrderConfig.getDeliveryAreaType();
        switch (type){
            case "AREA":
                mView.showDeliveryAreasDialog(mOrderConfig);
                break;
            default:
                getDeliveryArea();
                break;
        }
    }

    /**
     * Builds the lookup from the commerce id and the address that updateContact has just stored,
     * so it relies on that method having set the customer.
     */
    private void getDeliveryArea(){
        mView.showProgress();
        OrderAreaInfoDTO orderAreaInfo = new OrderAreaInfoDTO();
        orderAreaInfo.setCommerceId(mOrder.getCommerceId());
        orderAreaInfo.setAddress(mOrder.getCustomer().getAddress());

        if(mPlace != null && mPlace.getLatLng() != null){
            orderAreaInfo.setLat(mPlace.getLatLng().latitude);
            orderAreaInfo.setLng(mPlace.getLatLng().longitude);
        }

        mGetDeliveryAreaSubscription = mGetDeliveryAreaUseCase.execute(orderAreaInfo).
                subscribe(deliveryArea -> {
                    mView.hideProgress();
                    // A null result is shown as an area error. Any other result goes on to the
                    // slot lookup.
                    if (deliveryArea == null) {
                        mView.showDeliveryAreaError();
                    } else {
                        setDeliveryArea(deliveryArea);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    /**
     * Asks for slots for the order's commerce and delivery, then either lets the user choose a
     * time or picks one itself.
     */
    private void getOrderSlots(){
        mView.showProgress();
        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery()).
                subscribe(slots -> {
                    mView.hideProgress();
                    if (slots.isAvailable()) {
                        // The picker appears only when the config asks for a delivery time and the
                        // slot values list is not empty. Otherwise the first available slot is
                        // chosen without asking.
                        if (mOrderConfig.shouldAskDeliveryTime() && !SlotTimeValueDTO.getFromOrderSlots(slots).isEmpty()) {
                            mView.showPickupDialog(slots, mOrderConfig.getTimezone(), mOrder.getDelivery());
                        } else {
                            Date date = SlotsUtils.getFirstAvailableSlotDate(mContext, slots, mOrderConfig.getTimezone());
                            if (date != null) {
                                mView.showSelectedOrderConfirmation(date);
                            } else {
                                // When no slot date is found, the message is filled with the
                                // configured "DELIVERY" hours, and Html.fromHtml turns the
                                // formatted HTML into plain text.
                                mView.showErrorDialog(Html.fromHtml(
                                        String.format(mContext.getString(R.string.no_order_type), SlotsUtils.getAvailabeHours(mOrderConfig.getSlots(), "DELIVERY"))).toString());
                            }
                        }
                    } else {
                        mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    /**
     * The last step of the flow. Any promotion list that was never set is passed on as null.
     */
    public void setPickupTime(Date date) {
        mOrder.setPickupTime(date);
        mView.startDeliveryFlow(mOrder, mOrderConfig, mDiscountPromotions, mGiftPromotions, mRewardPromotions,
                mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
    }

    /**
     * Reads street, number, city and postal code from the chosen place's components and fills the
     * form with them.
     */
    public void setPlace(Place place) {
        mPlace = place;

        String streetName = null, streetNumber = null, cityName = null, postalCode = null;

        List<AddressComponent> addressesComponents = place.getAddressComponents().asList();
        for (AddressComponent addressComponent: addressesComponents) {
            // Each component fills at most one field, checked in this else-if order. A later
            // component of the same kind overwrites an earlier one.
            if(addressComponent.getTypes().contains(ROUTE_KEY) || addressComponent.getTypes().contains(STREET_ADDRESS_KEY)){
                streetName = addressComponent.getName();
            }else if(addressComponent.getTypes().contains(STREET_NUMBER_KEY)){
                streetNumber = addressComponent.getName();
            }else if(addressComponent.getTypes().contains(CITY_NAME_KEY)){
                cityName = addressComponent.getName();
            }else if(addressComponent.getTypes().contains(POSTAL_CODE_KEY)){
                postalCode = addressComponent.getName();
            }
        }

        // Set the extracted information
        mView.setStreetName(streetName);
        mView.setStreetNumber(streetNumber);
        mView.setCityName(cityName);

        if (!ValidationUtils.isEmpty(streetName)) {
            mView.hideAddressError();
        }

        if (!ValidationUtils.isEmpty(streetNumber)) {
            mView.hideStreetNumberError();
        }

        // The combined wrong-address error shows when either part is missing, although each
        // field's own error is cleared separately above.
        if(ValidationUtils.isEmpty(streetNumber) || ValidationUtils.isEmpty(streetName)) {
            mView.showWrongAddressError();
        }

        // Replaces the order's customer with a new one that holds only the zip. updateContact
        // later reuses this object and fills in the rest. With no postal code, the existing
        // customer stays.
        if(!ValidationUtils.isEmpty(postalCode)) {
            CustomerRequestDTO customer = new CustomerRequestDTO();
            AddressDTO address = new AddressDTO();
            address.setZip(postalCode);
            customer.setAddress(address);
            mOrder.setCustomer(customer);
        }
    }

    /**
     * Looks up the config's own area entry by the returned code, and that entry is what goes on
     * the order.
     */
    public void setDeliveryArea(DeliveryAreaDTO deliveryArea){
        mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(deliveryArea.getCode()));
        getOrderSlots();
    }
}

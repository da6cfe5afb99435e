/*
 * Drives a commerce details screen: setCurrentCommerce loads the commerce for the session
 * customer, and setCommerceData then fills the header, contact, social links, features, favorite
 * icon and check-in promotion, and requests the map. An age check decides when the second wave of
 * loads starts, covering promotions, points and the booking, order and payment configs; each one
 * shows progress and then shows or hides its counter or button. IxberioSession is shared state: it
 * holds the current commerce and customer, and this presenter writes to both. attachView and
 * initMap must run before setCurrentCommerce, because the load callback uses both the view and the
 * map fragment. onPause cancels most pending requests, and onDestroy cancels the commerce load and
 * clears the session commerce.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.mvp.views.CommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Implements OnMapReadyCallback so it can pass itself to getMapAsync; onMapReady then receives the
 * ready map.
 */
public class CommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private final SetFavoriteCommerceUsecase mSetFavoriteCommerceUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final GetExternalCommerceUseCase mGetExternalCommerceUseCase;
    /**
     * Set by attachView and used by every callback, so a callback that arrives before attachView
     * would fail.
     */
    private CommerceDetailsView mView;
    /**
     * Filled only by checkAge; startOrderFlow, startBookingFlow, startPaymentFlow and
     * updateBirthDate read it, so they rely on a commerce load having finished.
     */
    private CustomerDTO mCustomer;
    /**
     * Null until the first successful load; onResume and checkFavorite test it, most other methods
     * assume it is set.
     */
    private CommerceDTO mCommerce;

    /**
     * Subscriptions are kept so onPause and onDestroy can cancel them.
     */
    private Subscription mBalanceSubscription;
    private Subscription mCommerceSubscription;
    private SupportMapFragment mMapFragment;
    private GoogleMap mMap;
    /**
     * Null until getPromotions gets a non-empty list, and then passed to the view as they are.
     */
    private List<PromotionDTO> mPromotions;
    private List<PromotionDTO> mRewards;
    /**
     * Stored even when the balance call returns null.
     */
    private BalanceDTO mBalance;
    /**
     * Each config stays null until its request succeeds; the start*Flow methods and
     * viewPromotions/viewRewards read them.
     */
    private OrderConfigDTO mOrderConfig;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;
    private Subscription mOrderConfigSubscription;
    private Subscription mBookingConfigSubscription;
    private Subscription mPaymentConfigSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mFavoriteSubscription;
    private Subscription mGetCheckinPromotionSubscription;
    private Subscription mGetExternalCommerceSubscription;

    @Inject
    public CommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase, GetPromotionsUsecase getPromotionsUsecase,
                                    GetBalanceUseCase getBalanceUseCase, GetOrderConfigUsecase getOrderConfigUsecase, GetBookingConfigUsecase getBookingConfigUsecase,
                                    GetPaymentConfigUsecase getPaymentConfigUsecase, EditCustomerUsecase editCustomerUsecase, SetFavoriteCommerceUsecase setFavoriteCommerceUsecase,
                                    GetCheckinPromotionUsecase getCheckinPromotionUsecase, GetExternalCommerceUseCase getExternalCommerceUseCase) {
        this.mGetCommerceUsecase = getCommerceUsecase;
        this.mGetPromotionsUsecase = getPromotionsUsecase;
        this.mGetBalanceUseCase = getBalanceUseCase;
        this.mGetOrderConfigUsecase = getOrderConfigUsecase;
        this.mGetBookingConfigUsecase = getBookingConfigUsecase;
        this.mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        this.mEditCustomerUsecase = editCustomerUsecase;
        this.mSetFavoriteCommerceUsecase = setFavoriteCommerceUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mGetExternalCommerceUseCase = getExternalCommerceUseCase;
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not a CommerceDetailsView.
        mView = (CommerceDetailsView) v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped before the first load, because getCheckinPromotion dereferences mCommerce; on
        // the first load setCommerceData fetches the promotion itself.
        if (mCommerce != null) {
            getCheckinPromotion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommerceSubscription != null) mCommerceSubscription.unsubscribe();
        // Clears the session commerce so it does not outlive this screen.
        IxberioSession.getInstance().setCommerce(null);
    }

    public void setCurrentCommerce(CommerceDTO commerceDTO) {

        // Stores the passed commerce at once, so the session has it while the full record loads;
        // setCommerceData replaces it with the loaded one.
        IxberioSession.getInstance().setCommerce(commerceDTO);

        mView.showProgress();

        // The request is keyed by commerce id and the session customer's id. On error the progress
        // is hidden and an error dialog with an empty message is shown.
        mCommerceSubscription = mGetCommerceUsecase.executeWithCustomer(commerceDTO.getId(),
                IxberioSession.getInstance().getCustomer().getId())
                .subscribe(this::setCommerceData,
                        throwable -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        });
    }

    public void initMap(SupportMapFragment mapFragment) {
        // Only stored here; setCommerceData later calls getMapAsync on it, so it must be set
        // before the commerce arrives.
        mMapFragment = mapFragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        UiSettings settings = mMap.getUiSettings();
        settings.setMapToolbarEnabled(true);
        // Scrolling is turned off so the map stays centred on the marker, while the map toolbar
        // stays available.
        settings.setScrollGesturesEnabled(false);

        setMap();
    }

    private void setMap() {
        // mCommerce is set here because getMapAsync is only called from setCommerceData after the
        // assignment.
        LatLng location = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());

        mMap.addMarker(new MarkerOptions()
                .position(location));

        // Zoom level 15 centred on the commerce position.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
    }


    private void setCommerceData(CommerceDTO commerce) {

        IxberioSession.getInstance().setCommerce(commerce);

        mView.hideProgress();
        // Assigned before checkAge, checkFavorite and getCheckinPromotion, which all read
        // mCommerce.
        this.mCommerce = commerce;

        mView.setHeaderImage(commerce);

        // Subtitle joins street and city, e.g. street "Main St" and city "Town" give "Main St -
        // Town".
        setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());

        setNameAndDescription(commerce.getName(), commerce.getDescription());

        // When a whole group (hours, contact, social) is null, every row of that group is hidden.
        if (commerce.getOpeningHours() != null) {
            setOpeningHours(commerce.getOpeningHours());
        } else {
            mView.hideOpeningHours();
        }

        if (commerce.getContact() != null) {
            setWeb(commerce.getContact().getWeb());
            setPhone(commerce.getContact().getPhone());
            setMail(commerce.getContact().getEmail());
        } else {
            mView.hideWeb();
            mView.hidePhone();
            mView.hideEmail();
        }

        if (commerce.getSocial() != null) {
            setFacebook(commerce.getSocial().getFacebook());
            setTwitter(commerce.getSocial().getTwitter());
            setInstagram(commerce.getSocial().getInstagram());
            setTripadvisor(commerce.getSocial().getTripadvisor());
        } else {
            mView.hideFacebook();
            mView.hideTwitter();
            mView.hideInstagram();
            mView.hideTripadvisor();
        }

        mView.showFeatures(mCommerce.getFeatures());

        // checkAge decides whether the promotions and config loads start now or after the
        // birth-date dialog.
        checkAge();

        checkFavorite();

        getCheckinPromotion();

        // Map requested last; onMapReady adds the marker once the map is ready.
        mMapFragment.getMapAsync(this);
    }

    private void checkFavorite() {
        if (mCommerce != null) {
            mView.setFavIcon(mCommerce.isFavorite());
        }
    }

    private void checkAge() {
        mCustomer = IxberioSession.getInstance().getCustomer();
        // With no birth date, or an age below the minimum, the dialog is shown, e.g. age 17 with
        // minimum 18 shows it, age 18 continues. updateBirthDate later re-enters through
        // continueWithAge.
        if (mCustomer.getBirthDate() == null ||
                mCustomer.getAge() < mCommerce.getMinLegalAge()) {
            mView.showAlertBirthDateDialog();
        } else {
            continueWithAge();
        }
    }

    /**
     * Five independent requests; each shows progress and hides it in its own callbacks, so they
     * may finish in any order.
     */
    private void continueWithAge() {
        getPromotions();
        getPoints();
        getBookingConfig();
        getOrderConfing();
        getPaymentConfig();
    }

    @Override
    public void onPause() {
        // The commerce load is not cancelled here, only in onDestroy.
        super.onPause();
        if (mBalanceSubscription != null) mBalanceSubscription.unsubscribe();
        if (mOrderConfigSubscription != null) mOrderConfigSubscription.unsubscribe();
        if (mBookingConfigSubscription != null) mBookingConfigSubscription.unsubscribe();
        if (mPaymentConfigSubscription != null) mPaymentConfigSubscription.unsubscribe();
        if (mCustomerSubscription != null) mCustomerSubscription.unsubscribe();
        if (mGetCheckinPromotionSubscription != null)
            mGetCheckinPromotionSubscription.unsubscribe();
        if (mGetExternalCommerceSubscription != null)
            mGetExternalCommerceSubscription.unsubscribe();
    }

    public void viewPromotions() {
        // Currency falls back to an empty string when the order config or its currency is missing.
        String currency = "";
        if (mOrderConfig != null && mOrderConfig.getCurrency() != null)
            currency = mOrderConfig.getCurrency();

        String logo = null;
        // A null at any step of the logo chain throws, and the logo then stays null.
        try {
            logo = mCommerce.getLogo().getThumbnails().getLarge();
        } catch (Exception e) {

        }

        // mPromotions may still be null if promotions have not loaded or the list was empty.
        mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logo);
    }

    public void viewRewards() {
        String currency = "";
        if (mOrderConfig != null && mOrderConfig.getCurrency() != null)
            currency = mOrderConfig.getCurrency();

        String logo = null;
        try {
            logo = mCommerce.getLogo().getThumbnails().getLarge();
        } catch (Exception e) {

        }
        // mRewards and mBalance may also be null here for the same reasons.
        mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logo);
    }

    private void setToolbar(String name, String address) {
        mView.setToolbar(name, address);
    }

    private void setNameAndDescription(String name, String description) {
        mView.showBasicInfo(name, description);
    }

    private void setPhone(String phone) {
        if (ValidationUtils.isEmpty(phone)) {
            mView.hidePhone();
        } else {
            mView.showPhone(phone);
        }
    }

    private void setOpeningHours(String openingHours) {
        if (ValidationUtils.isEmpty(openingHours)) {
            mView.hideOpeningHours();
        } else {
            mView.showOpeningHours(openingHours);
        }
    }

    private void getPromotions() {
        mView.showProgress();

        // Splits the list by type string, e.g. types [PROMOTION, REWARD, PROMOTION] give two
        // promotions and one reward; any other type is dropped. On an empty list, a null list or
        // an error, both counters become zero and the stored lists keep their earlier values.
        mSubscription = mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()).subscribe(promotionDTOs -> {
                    mView.hideProgress();
                    if (promotionDTOs != null && promotionDTOs.size() > 0) {


                        mPromotions = Stream.of(promotionDTOs).filter(promotionDTO -> promotionDTO.getType().equals("PROMOTION"))
                                .collect(Collectors.toList());


                        mRewards = Stream.of(promotionDTOs).filter(promotionDTO -> promotionDTO.getType().equals("REWARD"))
                                .collect(Collectors.toList());

                        mView.setRewardsCounter(mRewards.size());
                        mView.setPromotionsCounter(mPromotions.size());
                    } else {

                        mView.setRewardsCounter(0);
                        mView.setPromotionsCounter(0);

                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.setRewardsCounter(0);
                    mView.setPromotionsCounter(0);
                }
        );
    }

    public void getPoints() {
        mView.showProgress();

        mBalanceSubscription = mGetBalanceUseCase.executeByCommerce(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()).subscribe(
                balanceDTO -> {
                    mView.hideProgress();
                    this.mBalance = balanceDTO;

                    // A null balance or zero or negative points show 0.
                    if (balanceDTO != null && balanceDTO.getPoints() > 0) {
                        mView.setKliksCounter(balanceDTO.getPoints());
                    } else {
                        mView.setKliksCounter(0);
                    }
                }, throwable -> mView.hideProgress()
        );
    }

    private void getBookingConfig() {
        mView.showProgress();

        mBookingConfigSubscription = mGetBookingConfigUsecase.execute(mCommerce.getId()).subscribe(
                bookingConfigDTO -> {
                    // Stored before the check, so mBookingConfig may hold an inactive or null
                    // config.
                    mBookingConfig = bookingConfigDTO;
                    mView.hideProgress();

                    // The booking button is shown only for a present and active config; on error
                    // the button is left unchanged.
                    if (bookingConfigDTO != null && bookingConfigDTO.isActive()) {
                        mView.showBookingButton();
                    } else {
                        mView.hideBookingButton();
                    }
                }, throwable -> mView.hideProgress()
        );
    }

    private void getOrderConfing() {
        mView.showProgress();

        mOrderConfigSubscription = mGetOrderConfigUsecase.execute(mCommerce.getId()).subscribe(
                orderConfigDTO -> {
                    mView.hideProgress();
                    if (orderConfigDTO != null) {
                        this.mOrderConfig = orderConfigDTO;

                        // isActive controls only the order button; the catalogue button appears if
                        // any of the on-site, take-away or delivery modes is enabled.
                        if (mOrderConfig.isActive()) {
                            mView.showOrderButton();
                        }

                        if (mOrderConfig.isOnSiteEnabled() || mOrderConfig.isTakeAwayEnabled() || mOrderConfig.isDeliveryEnabled()) {
                            mView.showCatalogueButton();
                        }

                    } else {
                        // Both buttons are hidden only for a null config; on error they are left
                        // as they are and mOrderConfig keeps its earlier value.
                        mView.hideOrderButton();
                        mView.hideCatalogueButton();
                    }
                }, throwable -> mView.hideProgress()
        );
    }

    private void getPaymentConfig() {
        mView.showProgress();

        mPaymentConfigSubscription = mGetPaymentConfigUsecase.execute(mCommerce.getId()).subscribe(
                paymentConfigDTO -> {
                    mView.hideProgress();
                    if (paymentConfigDTO != null) {
                        this.mPaymentConfig = paymentConfigDTO;

                        // The pay button is shown only for an active config, hidden for a null
                        // one, and left unchanged on error.
                        if (mPaymentConfig.isActive()) {
                            mView.showPayButton();
                        }

                    } else {
                        mView.hidePayButton();
                    }
                }, throwable -> mView.hideProgress()
        );
    }

    private void getCheckinPromotion() {
        // Hidden first so that an earlier promotion is not kept on screen while this request runs;
        // errors and null results leave it hidden.
        mView.hideCheckinPromotion(false);
        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase.execute(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()).subscribe(promotionDTO -> {
            if (promotionDTO != null) {
                mView.setCheckinPromotion(promotionDTO);
                mView.showCheckinPromotion(true);
            } else {
                mView.hideCheckinPromotion(false);
            }


        }, throwable -> mView.hideCheckinPromotion(false));

    }

    public void startOrderFlow() {
        // The age gate comes first; then the valid slots for the current time and the order
        // config's timezone decide between the order screen and the unavailable dialog. This needs
        // mOrderConfig to have loaded.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            List<SlotDTO> slots = SlotsUtils.getValidSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
            if (slots != null && slots.size() > 0) {
                mView.showOrderScreen(new CommerceRequestDTO(mCommerce), mOrderConfig);
            } else {
                mView.showUnavailableDialog();
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startBookingFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The BEAUTY category goes straight to the services screen; any other category first
            // loads the external commerce with "cover" and then opens the booking screen.
            if ("BEAUTY".equals(mCommerce.getCategory())) {
                mView.showServicesScreen(mCommerce, mBookingConfig);
            } else {
                mView.showProgress();
                mGetExternalCommerceSubscription = mGetExternalCommerceUseCase.execute(mCommerce.getId(), "cover").subscribe(
                        externalCommerceDTO -> {
                            mView.hideProgress();
                            mView.showBookingScreen(mCommerce, mBookingConfig, externalCommerceDTO, mCustomer);
                        },
                        throwable -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );

            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startPaymentFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {

            // The payment carries the commerce, its id, the payment config currency and the
            // session customer id, so mPaymentConfig must have loaded.
            PaymentDTO payment = new PaymentDTO();
            payment.setCommerce(new CommerceRequestDTO(mCommerce));
            payment.setCommerceId(mCommerce.getId());
            payment.setCurrency(mPaymentConfig.getCurrency());
            payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

            mView.showPayScreen(payment);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void updateBirthDate(Date date) {
        // The local and session customer are updated before the server call. A successful response
        // is ignored, and an error only shows a dialog.
        mCustomer.setBirthDate(date);
        IxberioSession.getInstance().setCustomer(mCustomer);

        mCustomerSubscription = mEditCustomerUsecase.execute(mCustomer).subscribe(
                customerDTO -> {
                },
                throwable -> mView.showErrorDialog(""));

        // Runs at once, without waiting for the customer update, so the loads start even if that
        // update fails.
        continueWithAge();
    }

    public void setFavorite() {
        // Toggles on the stored flag, so a tap while a request is still pending toggles from the
        // old value.
        if (mCommerce.isFavorite()) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    private void addFavorite() {
        // The icon changes before the request; success confirms it and sets the flag, failure
        // reverts the icon. The commerce flag changes only on success.
        mView.setFavIcon(true);

        mFavoriteSubscription = mSetFavoriteCommerceUsecase.add(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()).subscribe(
                favorite -> {
                    mView.setFavIcon(true);
                    mCommerce.setFavorite(true);
                },
                throwable -> mView.setFavIcon(false)
        );
    }

    private void removeFavorite() {
        // Same pattern as addFavorite: the icon changes first, the flag is cleared only on
        // success, and failure restores the filled icon.
        mView.setFavIcon(false);

        mFavoriteSubscription = mSetFavoriteCommerceUsecase.remove(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()).subscribe(
                favorite -> {
                    mView.setFavIcon(false);
                    mCommerce.setFavorite(false);
                },
                throwable -> mView.setFavIcon(true)
        );
    }


    public void onCheckinClicked(PromotionDTO promotionDTO) {
        mView.showPromotionScreen(mCommerce, promotionDTO);
    }

    private void setWeb(String web) {
        if (ValidationUtils.isEmpty(web)) {
            mView.hideWeb();
        } else {
            mView.showWeb();
        }
    }

    private void setMail(String email) {
        // Email is shown only when it passes isValidEmail, while the other links only need to be
        // non-empty.
        if (ValidationUtils.isValidEmail(email)) {
            mView.showEmail();
        } else {
            mView.hideEmail();
        }
    }

    private void setFacebook(String facebook) {
        if (ValidationUtils.isEmpty(facebook)) {
            mView.hideFacebook();
        } else {
            mView.showFacebook();
        }

    }

    private void setTwitter(String twitter) {
        if (ValidationUtils.isEmpty(twitter)) {
            mView.hideTwitter();
        } else {
            mView.showTwitter();
        }

    }

    private void setInstagram(String instagram) {
        if (ValidationUtils.isEmpty(instagram)) {
            mView.hideInstagram();
        } else {
            mView.showInstagram();
        }

    }

    private void setTripadvisor(String tripadvisor) {
        if (ValidationUtils.isEmpty(tripadvisor)) {
            mView.hideTripadvisor();
        } else {
            mView.showTripadvisor();
        }
    }

    public CommerceDTO getCommerce() {
        // Returns null until the first load succeeds.
        return mCommerce;
    }

    public void showCatalogueScreen() {
        // mOrderConfig may be null if the order config has not loaded.
        mView.showCatalogueScreen(mCommerce, mOrderConfig);
    }
}

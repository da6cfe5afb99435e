/*
 * Drives the home screen for one commerce. Each resume loads the signed-in customer, then that
 * customer's view of the commerce, and shows or hides the order, booking, pay, promotions and
 * rewards tiles from the commerce's configs. Control runs getCurrentCustomerProfile, then
 * setCustomer, which starts the commerce, messages, coupons and survey requests; the commerce
 * callback fills the tiles, then fetches rewards and the check-in promotion. The public actions
 * read the shared mCustomer and mCommerce, so they assume both have loaded. Logout unregisters the
 * device, ends the session and clears stored credentials.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The view must be attached and setCommerceId called before onResume, because the request chain
 * reads mView and mCommerceId without checking them.
 */
public class SingleHomePresenter extends BasePresenter implements View.OnClickListener {

    private SingleHomeView mView;
    private OrderConfigDTO mOrderConfig;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;
    private BalanceDTO mBalance;
    /**
     * Only entries typed PROMOTION, taken from the commerce's own promotion list; mRewards holds
     * REWARD entries from a separate request.
     */
    private List<PromotionDTO> mPromotions;
    private List<PromotionDTO> mRewards;
    private OrderDTO mOrder;
    private CommerceDTO mCommerce;
    private CustomerDTO mCustomer;
    private SurveyDTO mSurvey;
    private String mCommerceId;
    /**
     * Request handles kept so onPause can unsubscribe them and stop their callbacks from reaching
     * a paused view.
     */
    private Subscription mCommerceSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mLogoutSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mPromotionSubscription;
    private Subscription mGetCheckinPromotionSubscription;
    private Subscription mSurveySubscription;

    private Subscription mGetExternalCommerceSubscription;
    /**
     * Number of visible tiles, counted from 1 on each commerce load; setGrid reads it once rewards
     * have loaded.
     */
    private int mActiveItems;
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    /**
     * Stores the last fetched customer, which is used when a later profile request fails.
     */
    private CredentialsPreference mCredentialsPreference;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;
    private final GetExternalCommerceUseCase mGetExternalCommerceUseCase;

    /**
     * Only keeps the injected use cases; no request starts until onResume.
     */
    @Inject
    public SingleHomePresenter(
            GetCustomerUsecase getCustomerUsecase,
            CreateCustomerUsecase createCustomerUsecase,
            LogoutUsecase logoutUsecase,
            GetMessagesUsecase getMessagesUsecase,
            CredentialsPreference credentialsPreference,
            GetCommerceUsecase getCommerceUsecase,
            GetCheckinPromotionUsecase getCheckinPromotionUsecase,
            GetPromotionsUsecase getPromotionsUsecase,
            GetCouponsUsecase getCouponsUsecase,
            UnregisterDeviceUsecase unregisterDeviceUsecase,
            AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
            GetSurveyUsecase getSurveyUsecase,
            SendSurveyUsecase sendSurveyUsecase,
            GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase,
            final GetExternalCommerceUseCase getExternalCommerceUseCase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mGetMessagesUsecase = getMessagesUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetCommerceUsecase = getCommerceUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
        mGetExternalCommerceUseCase = getExternalCommerceUseCase;
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        mView = (SingleHomeView)view;
    }

    /**
     * Must be called before onResume, since getCommerce passes this id to the commerce request.
     */
    public void setCommerceId(String commerceId) {
        mCommerceId = commerceId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole screen on every resume, so tile counts and badges are rebuilt each
        // time.
        getCurrentCustomerProfile();
        if (IxberioSession.getInstance().getShowPaymentCards()) {
            mView.showMyCardsMenuItem();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the commerce that getCommerce published to the session.
        IxberioSession.getInstance().setCommerce(null);
    }

    private void getCommerce() {
        // Starts at 1 for the tile that is always shown; each active config, promotion set or
        // reward set adds one.
        mActiveItems = 1;
        // Reads mCustomer.getId(), so it runs only from setCustomer after its null check.
        mCommerceSubscription = mGetCommerceUsecase.executeWithCustomerAndConfigs(mCommerceId, mCustomer.getId())
                .subscribe(commerce -> {
                    if (commerce != null) {
                        mCommerce = commerce;
                        // A fresh order is bound to the loaded commerce each time the commerce
                        // arrives.
                        mOrder = new OrderDTO();
                        mOrder.setCommerce(new CommerceRequestDTO(mCommerce));
                        mOrder.setCommerceId(mCommerce.getId());

                        // The toolbar subtitle is built as street, then " - ", then city.
                        mView.setToolbar(mCommerce.getName(), mCommerce.getAddress().getStreet()
                                + " - " + mCommerce.getAddress().getCity());
                        // Order matters: setPromotions reads mCommerce and mCustomer's age, and
                        // getCheckinPromotion reads the session customer that setCustomer stored
                        // earlier.
                        setPoints();
                        setOrderConfig(mCommerce.getOrdersConfig());
                        setBookingConfig(mCommerce.getBookingConfig());
                        setPaymentConfig(mCommerce.getPaymentsConfig());
                        setPromotions(mCommerce.getPromotions());
                        getCheckinPromotion();

                        // Published so other screens can read the current commerce; onDestroy
                        // resets it to null.
                        IxberioSession.getInstance().setCommerce(mCommerce);
                    } else {
                        // A null commerce only shows an error; the tiles keep whatever state they
                        // had.
                        mView.showErrorDialog("");
                    }
                }, error -> {
                    mView.showErrorDialog("");
                    error.printStackTrace();
                });
    }

    private void setPoints() {
        // Balance holds the commerce points so viewRewards can pass them to the rewards screen.
        mBalance = new BalanceDTO();
        mBalance.setPoints(mCommerce.getPoints());
        mView.setKliks(mCommerce.getPoints());
    }

    private void setOrderConfig(OrderConfigDTO config) {
        if (config == null || !config.isActive()) {
            mView.hideOrderButton();
            return;
        }

        mOrderConfig = config;
        // A null category becomes "", so the equals call cannot throw; the flag is true only for
        // FOOD.
        String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
        mView.showOrderButton(category.equals("FOOD"));
        // Counted only when the order config exists and is active.
        ++mActiveItems;
    }

    private void setBookingConfig(BookingConfigDTO config) {
        if (config == null || !config.isActive()) {
            mView.hideBookingButton();
            return;
        }

        mBookingConfig = config;
        String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
        // Same pattern as orders, except the flag is true only for the BEAUTY category.
        mView.showBookingButton(category.equals("BEAUTY"));
        ++mActiveItems;
    }

    private void setPaymentConfig(PaymentConfigDTO config) {
        if (config == null || !config.isActive()) {
            mView.hidePayButton();
            return;
        }

        // Kept because startPaymentFlow reads the currency from it.
        mPaymentConfig = config;
        mView.showPayButton();
        ++mActiveItems;
    }

    public void onMyAccountClicked() {
        mView.showMyAccountScreen(mCustomer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each handle is null until its request has started, so each one is checked before it is
        // cancelled.
        if (mLogoutSubscription != null) {
            mLogoutSubscription.unsubscribe();
        }
        if (mCustomerSubscription != null) {
            mCustomerSubscription.unsubscribe();
        }
        if (mMessagesSubscription != null) {
            mMessagesSubscription.unsubscribe();
        }
        if (mCommerceSubscription != null) {
            mCommerceSubscription.unsubscribe();
        }
        if (mCouponsSubscription != null) {
            mCouponsSubscription.unsubscribe();
        }
        if (mPromotionSubscription != null) {
            mPromotionSubscription.unsubscribe();
        }
        if (mGetExternalCommerceSubscription != null) {
            mGetExternalCommerceSubscription.unsubscribe();
        }
        if (mGetCheckinPromotionSubscription != null) {
            mGetCheckinPromotionSubscription.unsubscribe();
        }
        if (mSurveySubscription != null) {
            mSurveySubscription.unsubscribe();
        }
    }

    private void getCurrentCustomerProfile() {
        // Three outcomes: a customer continues the load, null creates a customer, and an error
        // falls back to the stored customer.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customer -> {
                    if (customer != null) {
                        mCustomer = customer;
                        // Caching here is what lets the error branch below rebuild the screen from
                        // the last known customer.
                        mCredentialsPreference.setCustomer(mCustomer);
                        setCrashlyticsData();
                        setCustomer();
                    } else {
                        setCrashlyticsData();
                        // The log line records, for crash reports, that this account had no
                        // customer and one is being created.
                        Crashlytics.log("User without associated customer");
                        createCustomer();
                    }
                }, throwable -> {
                    // If nothing was ever stored, mCustomer is null and setCustomer returns
                    // without loading anything.
                    useStoredCustomer();
                    setCustomer();
                });
    }

    private void createCustomer() {
        // Builds a minimal customer from the session's user id and email; a null reply from the
        // create call leaves the screen unloaded and shows no error.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());
        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer).subscribe(dto -> {
            if (dto != null) {
                mCustomer = dto;
                setCustomer();
            }
        }, err -> mView.showErrorDialog(""));
    }

    private void useStoredCustomer() {
        mCustomer = mCredentialsPreference.getCustomer();
    }

    private void setCustomer() {
        // Guards every later step, since getCommerce and getCoupons read the customer id without
        // checking it.
        if (mCustomer == null) {
            return;
        }

        // Stored in the session before getCommerce, because getCheckinPromotion and
        // startPaymentFlow read the customer id from the session.
        IxberioSession.getInstance().setCustomer(mCustomer);
        mView.setNavigationEmail(mCustomer.getEmail());

        // The exclamation mark flags a profile that is not complete.
        if (mCustomer.isProfileCompleted()) {
            mView.hideExclamationMark();
        } else {
            mView.showExclamationMark();
        }
        // The four requests below start independently and may finish in any order.
        mView.registerDevice();
        getCommerce();
        getMessages();
        getCoupons();
        getSurvey();
    }

    private void addToFranchise() {
        mAddCustomerToFranchiseUsecase.execute(
                new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(whiteLabelCustomerDTO -> {
                }, throwable -> {
                    Log.e("ERROR", String.valueOf(throwable.getMessage()));
                });
    }

    public void unregisterDevice() {
        // The device is identified by its hardware id and push token from the session.
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        // Logout runs on both outcomes, so a failed unregister still signs the user out.
        mUnregisterDeviceUsecase.execute(device).subscribe(responseBody -> {
            logout();
        }, throwable -> {
            logout();
        });
    }

    private void logout() {
        // Credentials are cleared whether or not the logout request succeeds.
        mLogoutSubscription = mLogoutUsecase.execute().subscribe(response -> {
            cleanCredentials();
        }, error -> {
            cleanCredentials();
        });
    }

    private void cleanCredentials() {
        // The session is reset outside the try, so in-memory state is cleared even if storage or
        // the Facebook logout throws; the login screen is shown in every case.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
        }
        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {
        // Identifier and email come from the session, so they are set even when no customer exists
        // yet.
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());
        if (mCustomer != null) {
            // Trimming removes the joining space when one name part is empty.
            Crashlytics.setUserName((mCustomer.getName() + " " + mCustomer.getLastName()).trim());
        }
    }

    private void getMessages() {
        // Skipped while the customer has no id, which leaves the unread badge untouched.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId()).subscribe(messages -> {
                updateMessagesBallon(messages);
            }, error -> {
                // A failed request shows zero unread messages.
                updateMessagesBallon(new ArrayList<>());
            });
        }
    }

    private void getCoupons() {
        // Errors are ignored, so the coupon badge keeps its previous value.
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId()).subscribe(coupons -> {
            updateCouponsBallon(coupons);
        }, error -> {});
    }

    private void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list counts as zero coupons.
        mView.updateCurrentCoupons(coupons != null ? coupons.size() : 0);
    }

    private void updateMessagesBallon(List<MessageDTO> messages) {
        // A message counts as unread when its read value is null; three messages with one read
        // value set give 2.
        int unread = 0;
        for (MessageDTO m: messages) {
            if (m.getRead() == null) {
                ++unread;
            }
        }
        mView.updateUnreadMessages(unread);
    }

    public void showCommerceInfo() {
        // Passes only the id, so this works even before the commerce has loaded.
        mView.showCommerceDetails(mCommerceId);
    }

    public void showBookings() {
        // Age gate shared by every commerce action; a customer younger than the commerce's minimum
        // age gets the restriction dialog instead.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // BEAUTY commerces open services directly; every other category first fetches the
            // external commerce record.
            if ("BEAUTY".equals(mCommerce.getCategory())) {
                mView.showServicesScreen(mCommerce, mBookingConfig);
            } else {
                mView.showProgress();
                // The progress indicator is hidden in both callbacks, so it cannot stay on after a
                // failure.
                mGetExternalCommerceSubscription = mGetExternalCommerceUseCase.execute(mCommerce.getId(), "cover").subscribe(externalCommerce -> {
                    mView.hideProgress();
                    mView.showBookingScreen(mCommerce, mBookingConfig, externalCommerce, mCustomer);
                }, err -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startPaymentFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The payment is prefilled with the commerce and the currency from the active payment
            // config.
            PaymentDTO paymentDTO = new PaymentDTO();
            paymentDTO.setCommerce(new CommerceRequestDTO(mCommerce));
            paymentDTO.setCommerceId(mCommerce.getId());
            paymentDTO.setCurrency(mPaymentConfig.getCurrency());
            // The customer id comes from the session customer that setCustomer stored.
            paymentDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
            mView.showPayScreen(paymentDTO);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startOrderFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Valid slots are computed for the current time in the order config's timezone; none
            // left means the flow shows the unavailable dialog and does not start.
            List<SlotDTO> slots = SlotsUtils.getValidSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
            if (slots == null || slots.size() <= 0) {
                mView.showUnavailableDialog();
                return;
            }

            mView.startOrderFlow(new CommerceRequestDTO(mCommerce), mOrderConfig);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    private void setPromotions(List<PromotionDTO> promotions) {
        // Hidden when the list is empty or the customer is under age, but rewards are still
        // fetched in every branch.
        if (promotions == null || promotions.size() <= 0 || mCustomer.getAge() < mCommerce.getMinLegalAge()) {
            mView.hidePromotionsButton();
        } else {
            // 1. Filter promotions to show only promos
            mPromotions = Stream.of(promotions)
                    .filter(promo -> promo.getType().equals("PROMOTION"))
                    .collect(Collectors.toList());

            // The tile appears and is counted only if at least one PROMOTION remains after
            // filtering.
            if (mPromotions.size() > 0) {
                mView.showPromotionsButton();
                ++mActiveItems;
            } else {
                mView.hidePromotionsButton();
            }
        }
        getRewards();
    }

    private void getRewards() {
        // onErrorReturn turns a failure into a null item, so the hide branch handles it and the
        // completion callback still runs.
        mPromotionSubscription = mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()).onErrorReturn(err -> null).subscribe(promotions -> {
            if (promotions != null && promotions.size() > 0) {
                // 2. Filter promotions to show only rewards
                mRewards = Stream.of(promotions)
                        .filter(promo -> promo.getType().equals("REWARD"))
                        .collect(Collectors.toList());

                // Same rule as promotions: the tile is counted only when at least one REWARD
                // remains.
                if (mRewards.size() > 0) {
                    mView.showRewardsButton();
                    ++mActiveItems;
                } else {
                    mView.hideRewardsButton();
                }
            } else {
                mView.hideRewardsButton();
            }

        }, err -> {
            mView.hideRewardsButton();
        }, () -> {
            // Runs after all tiles have been counted, since the config and promotion counts are
            // added before this request starts; FOOD commerces get the menu title.
            int title = "FOOD".equals(mCommerce.getCategory()) ?
                    R.string.more_info_and_menu : R.string.more_info_and_catalogue;
            mView.showInfoButton(title);
            setGrid();
        });
    }

    private void setGrid() {
        try {
            // With only orders and payments active, 1 + 2 = 3 selects the small grid; adding
            // booking gives 4, and the grid is left unchanged.
            if (mActiveItems <= 3) {
                mView.setSmallGrid();
            }
        } catch (Exception e) {
        }
    }

    public void viewPromotions() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Currency is taken from the order config even for promotions, and is "" when that
            // config or its currency is absent.
            String currency = mOrderConfig != null && mOrderConfig.getCurrency() != null ? mOrderConfig.getCurrency(): "";
            String logoUrl = null;
            try {
                // Any missing link in the logo chain throws, which is caught and leaves the URL
                // null.
                logoUrl = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
            }
            mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logoUrl);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void viewRewards() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            String currency = mOrderConfig != null && mOrderConfig.getCurrency() != null ? mOrderConfig.getCurrency(): "";
            String logoUrl = null;
            try {
                logoUrl = mCommerce.getLogo().getThumbnails().getLarge();
            } catch (Exception e) {
            }
            // Passes the balance built in setPoints so the rewards screen can show the customer's
            // points.
            mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logoUrl);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public String getCategory() {
        // Falls back to FOOD until the commerce has loaded.
        return mCommerce != null ? mCommerce.getCategory() : "FOOD";
    }

    private void getCheckinPromotion() {
        // Hidden before the request so a promotion from an earlier load is not shown while this
        // one loads.
        mView.hideCheckinPromotion(false);
        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase
                .execute(
                        mCommerce.getId(),
                        IxberioSession.getInstance().getCustomer().getId())
                .subscribe(promotion -> {
                    // A null reply or an error hides the check-in promotion.
                    if (promotion != null) {
                        mView.setCheckinPromotion(promotion);
                        mView.showCheckinPromotion(true);
                    } else {
                        mView.hideCheckinPromotion(false);
                    }
                }, err -> {
                    mView.hideCheckinPromotion(false);
                });
    }

    public void onCheckinClicked(PromotionDTO promo) {
        mView.showPromotionScreen(mCommerce, promo);
    }

    private void getSurvey() {
        // Like messages, skipped until the customer has an id; errors are ignored.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId()).subscribe(survey -> {
                if (survey != null) {
                    mSurvey = survey;
                    // The dialog names the survey's own commerce, which may differ from the
                    // commerce on this screen.
                    mView.showSurveyDialog(mSurvey.getCommerce().getName());
                }
            }, err -> {});
        }
    }

    public void submitSurvey(int score, String comment) {
        // Requires a survey loaded by getSurvey; score and comment are written into it before it
        // is sent.
        mSurvey.setScore(score);
        mSurvey.setComments(comment);
        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey).subscribe(response -> {
            // The follow-up dialog opens when the survey awards points, or when it has a
            // Tripadvisor value and the score is 100; zero points and a score of 80 show nothing,
            // and a score of 100 shows it.
            if (mSurvey.getPoints() > 0 || (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals("") && score == 100)) {
                mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), mSurvey.getScore());
            }
        }, err -> {});
    }

    public void skipSurvey() {
        // Skipping sends only the survey id, and the reply is ignored.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId()).subscribe(response -> {
        }, err -> {});
    }

    @Override
    public void onClick(android.view.View view) {

    }
}

/*
 * Builds the presenters for the app's activity screens and writes them, with a credentials
 * preference, into each activity's fields. A caller gets a Builder, supplies an ActivityModule and
 * an AppComponent, and build() returns a component whose inject overloads fill the activity passed
 * in. Every repository and the token preference come from the AppComponent through a non-null
 * check. The activity Context is the only value taken from the ActivityModule and the only one
 * stored, so every presenter that takes a Context from one component gets the same object. Each
 * private get method builds a new object on every call, so no use case or presenter is shared
 * between screens or between two presenters of one screen.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.domain.cards.CreatePaymentCardUsecase;
import com.ixberio.klikinapp.domain.cards.DeletePaymentCardUseCase;
import com.ixberio.klikinapp.domain.cards.GetPaymentCardsUsecase;
import com.ixberio.klikinapp.domain.cards.SetFavoritePaymentCardUsecase;
import com.ixberio.klikinapp.domain.cards.SetPaymentCardAliasUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetDeliveryAreaUseCase;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_MembersInjector;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentCardsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.presenters.SelectPaymentCardPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.views.activities.BaseActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewPaymentCardActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentCardsActivity;
import com.ixberio.klikinapp.views.activities.PaymentCardsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SelectPaymentCardActivity;
import com.ixberio.klikinapp.views.activities.SelectPaymentCardActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivitiesComponent. Its only state is the two fields below, so one instance can
 * serve many inject calls. Each call builds new presenters but hands out the same Context.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
  /**
   * Assigned once by initialize during construction and never reassigned. It cannot be final
   * because Java only allows final fields to be assigned in a constructor or initializer, not in a
   * method the constructor calls. Because it is wrapped in DoubleCheck, the module's context
   * method runs on the first get() and later calls return that stored Context.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Source of every repository and of the token preference. Its accessors are called again each
   * time a use case, presenter or activity field needs one, so whether repository instances are
   * reused depends on the AppComponent, not on this class.
   */
  private final AppComponent appComponent;

  /**
   * Private, so construction goes through Builder.build, which has already rejected a missing
   * module or AppComponent. The appComponent field is set before initialize runs, and initialize
   * itself reads only the module.
   */
  private DaggerActivitiesComponent(ActivityModule activityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  /**
   * Returns a new, empty Builder on each call. Both activityModule and appComponent must be set on
   * it before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get method of this kind wraps one AppComponent repository in a new use case. If the
   * accessor returns null, checkNotNull throws a NullPointerException carrying the given message.
   * This one reads securityRepository and feeds the splash presenter.
   */
  private RefreshTokenUsecase getRefreshTokenUsecase() {
    return new RefreshTokenUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The splash, home and single-home presenters all ask for this use case. Each of them receives
   * its own instance, because every call constructs a new one over customersRepository.
   */
  private GetCustomerUsecase getGetCustomerUsecase() {
    return new GetCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads commercesRepository and is handed to the splash, login and registration presenters, each
   * through a separate call.
   */
  private GetCommercesByFranchiseUsecase getGetCommercesByFranchiseUsecase() {
    return new GetCommercesByFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps whiteLabelRepository. The splash presenter gets it as its last argument, and the home
   * and single-home presenters also take one.
   */
  private GetWhiteLabelGroupConfigUsecase getGetWhiteLabelGroupConfigUsecase() {
    return new GetWhiteLabelGroupConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.whiteLabelRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The argument order must match the SplashPresenter constructor: the token preference first,
   * then four use cases. Building it calls tokenPreference() once, and injectSplashActivity calls
   * it once more for the activity's own field, so one inject asks for it twice.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(
        Preconditions.checkNotNull(
            appComponent.tokenPreference(),
            "Cannot return null from a non-@Nullable component method"),
        getRefreshTokenUsecase(),
        getGetCustomerUsecase(),
        getGetCommercesByFranchiseUsecase(),
        getGetWhiteLabelGroupConfigUsecase());
  }

  /**
   * Backed by securityRepository, like the refresh-token, login, registration, Lopd info and
   * password-reminder use cases. It is passed to both home presenters.
   */
  private LogoutUsecase getLogoutUsecase() {
    return new LogoutUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses customersRepository. Both home presenters get it, each as a separate instance.
   */
  private CreateCustomerUsecase getCreateCustomerUsecase() {
    return new CreateCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of four use cases over notificationsRepository, together with device unregistration and
   * the two survey use cases.
   */
  private GetMessagesUsecase getGetMessagesUsecase() {
    return new GetMessagesUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads promotionsRepository and goes to both home presenters.
   */
  private GetCouponsUsecase getGetCouponsUsecase() {
    return new GetCouponsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over notificationsRepository and passed to both home presenters.
   */
  private UnregisterDeviceUsecase getUnregisterDeviceUsecase() {
    return new UnregisterDeviceUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses pointsRepository, which the points-config, balance and white-label login transaction use
   * cases also read.
   */
  private AddCustomerToFranchiseUsecase getAddCustomerToFranchiseUsecase() {
    return new AddCustomerToFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads notificationsRepository. The home and single-home presenters each take it next to the
   * matching send use case.
   */
  private GetSurveyUsecase getGetSurveyUsecase() {
    return new GetSurveyUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs with the survey getter above. Both are built over notificationsRepository and go to the
   * same two presenters.
   */
  private SendSurveyUsecase getSendSurveyUsecase() {
    return new SendSurveyUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes ten use cases plus the token preference in fourth position. Example: one
   * inject(HomeActivity) call constructs ten use cases and calls tokenPreference() twice, once
   * here and once for the activity field. It also calls notificationsRepository() four times,
   * because messages, device unregistration and both survey use cases each ask for it.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        getGetCustomerUsecase(),
        getLogoutUsecase(),
        getCreateCustomerUsecase(),
        Preconditions.checkNotNull(
            appComponent.tokenPreference(),
            "Cannot return null from a non-@Nullable component method"),
        getGetMessagesUsecase(),
        getGetCouponsUsecase(),
        getUnregisterDeviceUsecase(),
        getAddCustomerToFranchiseUsecase(),
        getGetSurveyUsecase(),
        getSendSurveyUsecase(),
        getGetWhiteLabelGroupConfigUsecase());
  }

  /**
   * Reads commercesRepository. The single-home, cart-details and payment-scanner presenters each
   * get their own instance.
   */
  private GetCommerceUsecase getGetCommerceUsecase() {
    return new GetCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses promotionsRepository and feeds only the single-home presenter.
   */
  private GetCheckinPromotionUsecase getGetCheckinPromotionUsecase() {
    return new GetCheckinPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over promotionsRepository for the single-home, order-type and order-details presenters.
   */
  private GetPromotionsUsecase getGetPromotionsUsecase() {
    return new GetPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only use case over thirdPartiesRepository. It is the last argument of the single-home
   * presenter.
   */
  private GetExternalCommerceUseCase getGetExternalCommerceUseCase() {
    return new GetExternalCommerceUseCase(
        Preconditions.checkNotNull(
            appComponent.thirdPartiesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes fourteen use cases, with the token preference in fifth position. Example: one
   * inject(SingleHomeActivity) asks for promotionsRepository three times (check-in promotion,
   * promotions, coupons) and for commercesRepository once. Changing the SingleHomePresenter
   * constructor means keeping this exact argument order.
   */
  private SingleHomePresenter getSingleHomePresenter() {
    return new SingleHomePresenter(
        getGetCustomerUsecase(),
        getCreateCustomerUsecase(),
        getLogoutUsecase(),
        getGetMessagesUsecase(),
        Preconditions.checkNotNull(
            appComponent.tokenPreference(),
            "Cannot return null from a non-@Nullable component method"),
        getGetCommerceUsecase(),
        getGetCheckinPromotionUsecase(),
        getGetPromotionsUsecase(),
        getGetCouponsUsecase(),
        getUnregisterDeviceUsecase(),
        getAddCustomerToFranchiseUsecase(),
        getGetSurveyUsecase(),
        getSendSurveyUsecase(),
        getGetWhiteLabelGroupConfigUsecase(),
        getGetExternalCommerceUseCase());
  }

  /**
   * Reads securityRepository and goes only to the login presenter.
   */
  private LoginUsecase getLoginUsecase() {
    return new LoginUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over securityRepository. Both the login and registration presenters receive one.
   */
  private RegistrationUsecase getRegistrationUsecase() {
    return new RegistrationUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads commercesRepository. The login and registration presenters each take it second or third
   * in their argument list.
   */
  private GetFranchisePublicInfoUsecase getGetFranchisePublicInfoUsecase() {
    return new GetFranchisePublicInfoUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses securityRepository and is passed only to the login presenter, as its fourth argument.
   */
  private GetLopdInfoUsecase getGetLopdInfoUsecase() {
    return new GetLopdInfoUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four use cases, then the token preference, then the commerces-by-franchise use case. Its
   * argument list starts with the same registration, franchise-info and commerces use cases the
   * registration presenter takes.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        getLoginUsecase(),
        getRegistrationUsecase(),
        getGetFranchisePublicInfoUsecase(),
        getGetLopdInfoUsecase(),
        Preconditions.checkNotNull(
            appComponent.tokenPreference(),
            "Cannot return null from a non-@Nullable component method"),
        getGetCommercesByFranchiseUsecase());
  }

  /**
   * Takes the same use cases as the login presenter minus login and Lopd info, with the token
   * preference third instead of fifth.
   */
  private RegistrationPresenter getRegistrationPresenter() {
    return new RegistrationPresenter(
        getRegistrationUsecase(),
        getGetFranchisePublicInfoUsecase(),
        Preconditions.checkNotNull(
            appComponent.tokenPreference(),
            "Cannot return null from a non-@Nullable component method"),
        getGetCommercesByFranchiseUsecase());
  }

  /**
   * Reads customersRepository and feeds only the registration-confirmation presenter.
   */
  private EditCustomerUsecase getEditCustomerUsecase() {
    return new EditCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over pointsRepository and passed as the second argument of the registration-confirmation
   * presenter.
   */
  private AddWhiteLabelLoginTransactionUsecase getAddWhiteLabelLoginTransactionUsecase() {
    return new AddWhiteLabelLoginTransactionUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Gets no token preference. Its activity still receives one through the base-activity injector
   * in injectRegistrationConfirmationActivity.
   */
  private RegistrationConfirmationPresenter getRegistrationConfirmationPresenter() {
    return new RegistrationConfirmationPresenter(
        getEditCustomerUsecase(),
        getAddWhiteLabelLoginTransactionUsecase());
  }

  /**
   * Reads securityRepository and is the only dependency of the reminder presenter.
   */
  private RememberPasswordUsecase getRememberPasswordUsecase() {
    return new RememberPasswordUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a one-argument presenter, with a new use case per call.
   */
  private ReminderPresenter getReminderPresenter() {
    return new ReminderPresenter(getRememberPasswordUsecase());
  }

  /**
   * Reads promotionsRepository. The order-type, cart-details and order-details presenters each get
   * one.
   */
  private GetOrderPromotionsUsecase getGetOrderPromotionsUsecase() {
    return new GetOrderPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses ordersRepository and is passed only to the order-type presenter.
   */
  private GetOrdersAvailabilityUsecase getGetOrdersAvailabilityUsecase() {
    return new GetOrdersAvailabilityUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over ordersRepository for the order-type, cart-promotions and order-contact presenters.
   */
  private GetOrderSlotsUsecase getGetOrderSlotsUsecase() {
    return new GetOrderSlotsUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes first. provideActivityContextProvider.get() returns the stored Context, so
   * it is the same object context() and activityContext() return for this component. Calling this
   * before initialize would throw a NullPointerException, which the constructor rules out.
   */
  private OrderTypePresenter getOrderTypePresenter() {
    return new OrderTypePresenter(
        provideActivityContextProvider.get(),
        getGetOrderPromotionsUsecase(),
        getGetOrdersAvailabilityUsecase(),
        getGetPromotionsUsecase(),
        getGetOrderSlotsUsecase());
  }

  /**
   * Reads ordersRepository and goes to the cart-details and order-details presenters.
   */
  private GetOrderConfigUsecase getGetOrderConfigUsecase() {
    return new GetOrderConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over ordersRepository and used only by the cart-details presenter, next to the
   * products-by-category use case.
   */
  private GetProductCategoriesUsecase getGetProductCategoriesUsecase() {
    return new GetProductCategoriesUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads ordersRepository and is the last argument of the cart-details presenter.
   */
  private GetProductsByCategoryUsecase getGetProductsByCategoryUsecase() {
    return new GetProductsByCategoryUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes no Context. It combines a commerce lookup with order config, order promotions and the
   * two product queries. Building it asks ordersRepository three times and promotionsRepository
   * once.
   */
  private CartDetailsPresenter getCartDetailsPresenter() {
    return new CartDetailsPresenter(
        getGetCommerceUsecase(),
        getGetOrderConfigUsecase(),
        getGetOrderPromotionsUsecase(),
        getGetProductCategoriesUsecase(),
        getGetProductsByCategoryUsecase());
  }

  /**
   * Reads paymentsRepository. The cart-checkout and payment-options presenters each take one.
   */
  private GetPaymentConfigUsecase getGetPaymentConfigUsecase() {
    return new GetPaymentConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over pointsRepository for the cart-checkout, payment-options and how-to-get-kliks
   * presenters.
   */
  private GetPointsConfigUsecase getGetPointsConfigUsecase() {
    return new GetPointsConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads pointsRepository and goes to the cart-checkout, payment-options and payment-success
   * presenters.
   */
  private GetBalanceUseCase getGetBalanceUseCase() {
    return new GetBalanceUseCase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses promotionsRepository and is passed only to the cart-checkout presenter.
   */
  private CheckDiscountCodesAvailabilityUsecase getCheckDiscountCodesAvailabilityUsecase() {
    return new CheckDiscountCodesAvailabilityUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over promotionsRepository. Like the availability check above, it feeds only the
   * cart-checkout presenter.
   */
  private VerifyDiscountCodeUsecase getVerifyDiscountCodeUsecase() {
    return new VerifyDiscountCodeUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads promotionsRepository and is the sixth argument of the cart-checkout presenter.
   */
  private GetOrderPromotionDiscountsUsecase getGetOrderPromotionDiscountsUsecase() {
    return new GetOrderPromotionDiscountsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads paymentCardsRepositoy, the accessor name as it stands on AppComponent. The
   * cart-checkout, payment-cards and select-payment-card presenters each get one.
   */
  private GetPaymentCardsUsecase getGetPaymentCardsUsecase() {
    return new GetPaymentCardsUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentCardsRepositoy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes first, then seven use cases. Example: one inject(CartCheckoutActivity) asks
   * promotionsRepository three times, pointsRepository twice, and paymentsRepository and
   * paymentCardsRepositoy once each.
   */
  private CartCheckoutPresenter getCartCheckoutPresenter() {
    return new CartCheckoutPresenter(
        provideActivityContextProvider.get(),
        getGetPaymentConfigUsecase(),
        getGetPointsConfigUsecase(),
        getGetBalanceUseCase(),
        getCheckDiscountCodesAvailabilityUsecase(),
        getVerifyDiscountCodeUsecase(),
        getGetOrderPromotionDiscountsUsecase(),
        getGetPaymentCardsUsecase());
  }

  /**
   * Reads ordersRepository and goes only to the cart-promotions presenter.
   */
  private CreateOrderUsecase getCreateOrderUsecase() {
    return new CreateOrderUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over paymentsRepository for the cart-promotions and payment-options presenters.
   */
  private CreatePaymentUsecase getCreatePaymentUsecase() {
    return new CreatePaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses ordersRepository. The cart-promotions and order-details presenters each receive one.
   */
  private GetOrderByIdUsecase getGetOrderByIdUsecase() {
    return new GetOrderByIdUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes first, followed by order slots and the create-order, create-payment and
   * order-by-id use cases, each built anew here.
   */
  private CartPromotionsPresenter getCartPromotionsPresenter() {
    return new CartPromotionsPresenter(
        provideActivityContextProvider.get(),
        getGetOrderSlotsUsecase(),
        getCreateOrderUsecase(),
        getCreatePaymentUsecase(),
        getGetOrderByIdUsecase());
  }

  /**
   * Reads ordersRepository and is used only by the order-contact presenter.
   */
  private GetDeliveryAreaUseCase getGetDeliveryAreaUseCase() {
    return new GetDeliveryAreaUseCase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes first, then the order-slots and delivery-area use cases.
   */
  private OrderContactPresenter getOrderContactPresenter() {
    return new OrderContactPresenter(
        provideActivityContextProvider.get(),
        getGetOrderSlotsUsecase(),
        getGetDeliveryAreaUseCase());
  }

  /**
   * The Context comes first. It repeats three of the use cases the cart-checkout presenter takes
   * (balance, points config, payment config) as separate instances, and adds create-payment.
   */
  private PaymentOptionsPresenter getPaymentOptionsPresenter() {
    return new PaymentOptionsPresenter(
        provideActivityContextProvider.get(),
        getGetBalanceUseCase(),
        getCreatePaymentUsecase(),
        getGetPointsConfigUsecase(),
        getGetPaymentConfigUsecase());
  }

  /**
   * Reads paymentsRepository and is the only dependency of the payment web-view presenter.
   */
  private VerifyPaymentUsecase getVerifyPaymentUsecase() {
    return new VerifyPaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a single-argument presenter with a new verify use case per call.
   */
  private PaymentWebViewPresenter getPaymentWebViewPresenter() {
    return new PaymentWebViewPresenter(getVerifyPaymentUsecase());
  }

  /**
   * Reads bookingsRepository and goes only to the how-to-get-kliks presenter.
   */
  private GetBookingConfigUsecase getGetBookingConfigUsecase() {
    return new GetBookingConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the points configuration from pointsRepository with the booking configuration from
   * bookingsRepository. It takes no Context.
   */
  private HowToGetKliksPresenter getHowToGetKliksPresenter() {
    return new HowToGetKliksPresenter(getGetPointsConfigUsecase(), getGetBookingConfigUsecase());
  }

  /**
   * The presenter's only dependency is a new balance use case over pointsRepository.
   */
  private PaymentSuccessPresenter getPaymentSuccessPresenter() {
    return new PaymentSuccessPresenter(getGetBalanceUseCase());
  }

  /**
   * Reads paymentsRepository and is passed only to the order-details presenter.
   */
  private GetPaymentUsecase getGetPaymentUsecase() {
    return new GetPaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike the other presenters that take the Context, this one takes it last, after five use
   * cases. Building it asks ordersRepository twice and promotionsRepository twice.
   */
  private OrderDetailsPresenter getOrderDetailsPresenter() {
    return new OrderDetailsPresenter(
        getGetOrderByIdUsecase(),
        getGetPaymentUsecase(),
        getGetOrderConfigUsecase(),
        getGetOrderPromotionsUsecase(),
        getGetPromotionsUsecase(),
        provideActivityContextProvider.get());
  }

  /**
   * Reads bookingsRepository for the services presenter.
   */
  private GetServicesUsecase getGetServicesUsecase() {
    return new GetServicesUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A one-argument presenter over a new services use case.
   */
  private ServicesPresenter getServicesPresenter() {
    return new ServicesPresenter(getGetServicesUsecase());
  }

  /**
   * Built over bookingsRepository and used only by the service-details presenter.
   */
  private GetResourcesUsecase getGetResourcesUsecase() {
    return new GetResourcesUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context is the second argument here, after the resources use case.
   */
  private ServiceDetailsPresenter getServiceDetailsPresenter() {
    return new ServiceDetailsPresenter(getGetResourcesUsecase(), provideActivityContextProvider.get());
  }

  /**
   * Reuses the commerce lookup that the single-home and cart-details presenters also build, as a
   * separate instance.
   */
  private PaymentScannerPresenter getPaymentScannerPresenter() {
    return new PaymentScannerPresenter(getGetCommerceUsecase());
  }

  /**
   * Reads bookingsRepository and goes only to the service-confirmation presenter.
   */
  private CreateBookingUsecase getCreateBookingUsecase() {
    return new CreateBookingUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the create-booking use case first and the Context second.
   */
  private ServiceConfirmationPresenter getServiceConfirmationPresenter() {
    return new ServiceConfirmationPresenter(getCreateBookingUsecase(), provideActivityContextProvider.get());
  }

  /**
   * Built differently from the other use cases. The factory constructs it with ordersRepository,
   * and injectGetMenuByCommerceUsecase then sets its mOrdersRepository field from a second
   * ordersRepository() call. Each call therefore asks the AppComponent twice, and either null
   * result throws.
   */
  private GetMenuByCommerceUsecase getGetMenuByCommerceUsecase() {
    return injectGetMenuByCommerceUsecase(
        GetMenuByCommerceUsecase_Factory.newGetMenuByCommerceUsecase(
            Preconditions.checkNotNull(
                appComponent.ordersRepository(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The presenter's only dependency is the menu use case above.
   */
  private CommerceCataloguePresenter getCommerceCataloguePresenter() {
    return new CommerceCataloguePresenter(getGetMenuByCommerceUsecase());
  }

  /**
   * Reads paymentCardsRepositoy and is passed only to the payment-cards presenter.
   */
  private CreatePaymentCardUsecase getCreatePaymentCardUsecase() {
    return new CreatePaymentCardUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentCardsRepositoy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over paymentCardsRepositoy for the payment-cards presenter.
   */
  private SetFavoritePaymentCardUsecase getSetFavoritePaymentCardUsecase() {
    return new SetFavoritePaymentCardUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentCardsRepositoy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads paymentCardsRepositoy and feeds the payment-cards presenter as its fourth argument.
   */
  private SetPaymentCardAliasUsecase getSetPaymentCardAliasUsecase() {
    return new SetPaymentCardAliasUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentCardsRepositoy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over paymentCardsRepositoy and is the last argument of the payment-cards presenter.
   */
  private DeletePaymentCardUseCase getDeletePaymentCardUseCase() {
    return new DeletePaymentCardUseCase(
        Preconditions.checkNotNull(
            appComponent.paymentCardsRepositoy(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes five card use cases, so one inject(PaymentCardsActivity) calls paymentCardsRepositoy()
   * five times. Its list-cards use case is a different instance from any held by the checkout or
   * select-card presenters.
   */
  private PaymentCardsPresenter getPaymentCardsPresenter() {
    return new PaymentCardsPresenter(
        getCreatePaymentCardUsecase(),
        getGetPaymentCardsUsecase(),
        getSetFavoritePaymentCardUsecase(),
        getSetPaymentCardAliasUsecase(),
        getDeletePaymentCardUseCase());
  }

  /**
   * A one-argument presenter over a new list-cards use case.
   */
  private SelectPaymentCardPresenter getSelectPaymentCardPresenter() {
    return new SelectPaymentCardPresenter(getGetPaymentCardsUsecase());
  }

  /**
   * Reads only the module. The AppComponent parameter is not used here because appComponent is
   * already stored in the field. This must run before any method that calls
   * provideActivityContextProvider.get(), and the constructor guarantees that.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck.provider memoizes the module's factory with locking, so the context is produced
    // once per component even if several threads call get() at the same time.
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityModule_ProvideActivityContextFactory.create(activityModuleParam));
  }

  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(SingleHomeActivity activity) {
    injectSingleHomeActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegistrationActivity activity) {
    injectRegistrationActivity(activity);
  }

  @Override
  public void inject(RegistrationConfirmationActivity activity) {
    injectRegistrationConfirmationActivity(activity);
  }

  @Override
  public void inject(ReminderActivity activity) {
    injectReminderActivity(activity);
  }

  @Override
  public void inject(OrderTypeActivity activity) {
    injectOrderTypeActivity(activity);
  }

  @Override
  public void inject(NewOrderActivity activity) {
    injectNewOrderActivity(activity);
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    injectProductDetailsActivity(activity);
  }

  @Override
  public void inject(CartDetailsActivity activity) {
    injectCartDetailsActivity(activity);
  }

  @Override
  public void inject(CartCheckoutActivity activity) {
    injectCartCheckoutActivity(activity);
  }

  @Override
  public void inject(CartPromotionsActivity activity) {
    injectCartPromotionsActivity(activity);
  }

  @Override
  public void inject(OrderContactActivity activity) {
    injectOrderContactActivity(activity);
  }

  @Override
  public void inject(PaymentTypeActivity activity) {
    injectPaymentTypeActivity(activity);
  }

  @Override
  public void inject(PaymentOptionsActivity activity) {
    injectPaymentOptionsActivity(activity);
  }

  @Override
  public void inject(PaymentWebViewActivity activity) {
    injectPaymentWebViewActivity(activity);
  }

  @Override
  public void inject(OrderConfirmationActivity activity) {
    injectOrderConfirmationActivity(activity);
  }

  @Override
  public void inject(HowToGetKliksActivity activity) {
    injectHowToGetKliksActivity(activity);
  }

  @Override
  public void inject(PaymentSuccessActivity activity) {
    injectPaymentSuccessActivity(activity);
  }

  @Override
  public void inject(ServicesActivity activity) {
    injectServicesActivity(activity);
  }

  @Override
  public void inject(ServiceDetailsActivity activity) {
    injectServiceDetailsActivity(activity);
  }

  @Override
  public void inject(PaymentScannerActivity activity) {
    injectPaymentScannerActivity(activity);
  }

  @Override
  public void inject(ServiceConfirmationActivity activity) {
    injectServiceConfirmationActivity(activity);
  }

  @Override
  public void inject(MapContainerActivity activity) {
    injectMapContainerActivity(activity);
  }

  @Override
  public void inject(CommerceCatalogueActivity activity) {
    injectCommerceCatalogueActivity(activity);
  }

  @Override
  public void inject(FavoriteCommercesActivity activity) {
    injectFavoriteCommercesActivity(activity);
  }

  @Override
  public void inject(MasterpassPaymentFinishedActivity activity) {
    injectMasterpassPaymentFinishedActivity(activity);
  }

  @Override
  public void inject(PaymentCardsActivity activity) {
    injectPaymentCardsActivity(activity);
  }

  @Override
  public void inject(NewPaymentCardActivity activity) {
    injectNewPaymentCardActivity(activity);
  }

  @Override
  public void inject(SelectPaymentCardActivity activity) {
    injectSelectPaymentCardActivity(activity);
  }

  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Every helper evaluates tokenPreference() before calling the base-activity injector. If it
   * returns null, the NullPointerException is thrown before any field is written. The presenter is
   * built after the preference field is set, so a failure while building the presenter leaves the
   * preference in place and the presenter unset.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * The preference is written first, then a new ten-use-case home presenter.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Same two steps as the home screen, with the fourteen-use-case single-home presenter.
   */
  private SingleHomeActivity injectSingleHomeActivity(SingleHomeActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    SingleHomeActivity_MembersInjector.injectMPresenter(instance, getSingleHomePresenter());
    return instance;
  }

  /**
   * Writes the preference, then a login presenter whose own constructor takes the token preference
   * too.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the registration presenter.
   */
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    RegistrationActivity_MembersInjector.injectMPresenter(instance, getRegistrationPresenter());
    return instance;
  }

  /**
   * The activity gets the token preference here even though its presenter does not take one.
   */
  private RegistrationConfirmationActivity injectRegistrationConfirmationActivity(
      RegistrationConfirmationActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    RegistrationConfirmationActivity_MembersInjector.injectMPresenter(instance, getRegistrationConfirmationPresenter());
    return instance;
  }

  /**
   * Writes the preference, then a reminder presenter over a new password-reminder use case.
   */
  private ReminderActivity injectReminderActivity(ReminderActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    ReminderActivity_MembersInjector.injectMPresenter(instance, getReminderPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the order-type presenter, which also pulls the stored Context.
   */
  private OrderTypeActivity injectOrderTypeActivity(OrderTypeActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    OrderTypeActivity_MembersInjector.injectMPresenter(instance, getOrderTypePresenter());
    return instance;
  }

  /**
   * Writes the preference, then the order presenter.
   */
  private NewOrderActivity injectNewOrderActivity(NewOrderActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // NewOrderPresenter is created with no arguments, so it holds none of the use cases built
    // here.
    NewOrderActivity_MembersInjector.injectMPresenter(instance, new NewOrderPresenter());
    return instance;
  }

  /**
   * Writes the preference, then a presenter built with no arguments.
   */
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    ProductDetailsActivity_MembersInjector.injectMPresenter(instance, new ProductDetailsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the cart-details presenter built from five new use cases.
   */
  private CartDetailsActivity injectCartDetailsActivity(CartDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    CartDetailsActivity_MembersInjector.injectMPresenter(instance, getCartDetailsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the cart-checkout presenter with the stored Context and seven new
   * use cases.
   */
  private CartCheckoutActivity injectCartCheckoutActivity(CartCheckoutActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    CartCheckoutActivity_MembersInjector.injectMPresenter(instance, getCartCheckoutPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the cart-promotions presenter.
   */
  private CartPromotionsActivity injectCartPromotionsActivity(CartPromotionsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    CartPromotionsActivity_MembersInjector.injectMPresenter(instance, getCartPromotionsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the order-contact presenter.
   */
  private OrderContactActivity injectOrderContactActivity(OrderContactActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    OrderContactActivity_MembersInjector.injectMPresenter(instance, getOrderContactPresenter());
    return instance;
  }

  private PaymentTypeActivity injectPaymentTypeActivity(PaymentTypeActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // PaymentTypePresenter takes no arguments, so nothing from the AppComponent reaches it.
    PaymentTypeActivity_MembersInjector.injectMPresenter(instance, new PaymentTypePresenter());
    return instance;
  }

  /**
   * Writes the preference, then the payment-options presenter with its own balance, payment,
   * points and config use cases.
   */
  private PaymentOptionsActivity injectPaymentOptionsActivity(PaymentOptionsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    PaymentOptionsActivity_MembersInjector.injectMPresenter(instance, getPaymentOptionsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the web-view presenter with a new verify-payment use case.
   */
  private PaymentWebViewActivity injectPaymentWebViewActivity(PaymentWebViewActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    PaymentWebViewActivity_MembersInjector.injectMPresenter(instance, getPaymentWebViewPresenter());
    return instance;
  }

  private OrderConfirmationActivity injectOrderConfirmationActivity(
      OrderConfirmationActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // OrderConfirmationPresenter is constructed with no arguments.
    OrderConfirmationActivity_MembersInjector.injectMPresenter(instance, new OrderConfirmationPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the how-to-get-kliks presenter over points and booking
   * configuration.
   */
  private HowToGetKliksActivity injectHowToGetKliksActivity(HowToGetKliksActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    HowToGetKliksActivity_MembersInjector.injectMPresenter(instance, getHowToGetKliksPresenter());
    return instance;
  }

  private PaymentSuccessActivity injectPaymentSuccessActivity(PaymentSuccessActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // This screen receives two presenters, set in this order. Each one is built with its own use
    // cases, so the balance use case here is not shared with anything the order-details presenter
    // holds.
    PaymentSuccessActivity_MembersInjector.injectMPaymentSuccessPresenter(instance, getPaymentSuccessPresenter());
    // The order-details presenter also takes the stored Context, which is the same object any
    // other presenter from this component receives.
    PaymentSuccessActivity_MembersInjector.injectMOrderDetailsPresenter(instance, getOrderDetailsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the services presenter.
   */
  private ServicesActivity injectServicesActivity(ServicesActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    ServicesActivity_MembersInjector.injectMPresenter(instance, getServicesPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the service-details presenter with the stored Context.
   */
  private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    ServiceDetailsActivity_MembersInjector.injectMPresenter(instance, getServiceDetailsPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the scanner presenter with a new commerce lookup.
   */
  private PaymentScannerActivity injectPaymentScannerActivity(PaymentScannerActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    PaymentScannerActivity_MembersInjector.injectMPresenter(instance, getPaymentScannerPresenter());
    return instance;
  }

  /**
   * Writes the preference, then the service-confirmation presenter with a new create-booking use
   * case and the stored Context.
   */
  private ServiceConfirmationActivity injectServiceConfirmationActivity(
      ServiceConfirmationActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    ServiceConfirmationActivity_MembersInjector.injectMPresenter(instance, getServiceConfirmationPresenter());
    return instance;
  }

  private MapContainerActivity injectMapContainerActivity(MapContainerActivity instance) {
    // MapContainerPresenter takes no arguments, and the activity gets no credentials preference
    // from this helper.
    MapContainerActivity_MembersInjector.injectMPresenter(instance, new MapContainerPresenter());
    return instance;
  }

  /**
   * Writes mOrdersRepository on a menu use case that already received a repository through its
   * constructor, then returns the same instance.
   */
  private GetMenuByCommerceUsecase injectGetMenuByCommerceUsecase(
      GetMenuByCommerceUsecase instance) {
    GetMenuByCommerceUsecase_MembersInjector.injectMOrdersRepository(instance, Preconditions.checkNotNull(
        appComponent.ordersRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the preference, then the catalogue presenter whose menu use case was both constructed
   * and field-injected.
   */
  private CommerceCatalogueActivity injectCommerceCatalogueActivity(CommerceCatalogueActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    CommerceCatalogueActivity_MembersInjector.injectMPresenter(instance, getCommerceCataloguePresenter());
    return instance;
  }

  private FavoriteCommercesActivity injectFavoriteCommercesActivity(
      FavoriteCommercesActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // FavoriteCommercesPresenter is constructed with no arguments.
    FavoriteCommercesActivity_MembersInjector.injectMPresenter(instance, new FavoriteCommercesPresenter());
    return instance;
  }

  private MasterpassPaymentFinishedActivity injectMasterpassPaymentFinishedActivity(
      MasterpassPaymentFinishedActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // The presenter takes no arguments; only the preference comes from the AppComponent.
    MasterpassPaymentFinishedActivity_MembersInjector.injectMPresenter(instance, new MasterpassPaymentFinishedPresenter());
    return instance;
  }

  private PaymentCardsActivity injectPaymentCardsActivity(PaymentCardsActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // This activity's presenter field is written through injectPresenter rather than
    // injectMPresenter, so the injector method names differ for this screen and the select-card
    // screen.
    PaymentCardsActivity_MembersInjector.injectPresenter(instance, getPaymentCardsPresenter());
    return instance;
  }

  /**
   * Only the preference is written. The helper still returns the instance, matching the other
   * helpers.
   */
  private NewPaymentCardActivity injectNewPaymentCardActivity(NewPaymentCardActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SelectPaymentCardActivity injectSelectPaymentCardActivity(
      SelectPaymentCardActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, Preconditions.checkNotNull(
        appComponent.tokenPreference(),
        "Cannot return null from a non-@Nullable component method"));
    // Like the payment-cards screen, the presenter is set through injectPresenter. It holds a new
    // list-cards use case.
    SelectPaymentCardActivity_MembersInjector.injectPresenter(instance, getSelectPaymentCardPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Only builder() can create one, because the constructor is
   * private.
   */
  public static final class Builder {
    /**
     * Null until activityModule is called. build rejects it if it is still null.
     */
    private ActivityModule activityModule;

    /**
     * Null until appComponent is called. The built component keeps this reference for its whole
     * life.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once for a null argument. A second call
     * replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Rejects null immediately, the same way as the module setter. The setter returns this so
     * calls can be chained.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the class that was never set.
     * The fields stay set after build, so calling it twice yields two components over the same
     * module. Each has its own DoubleCheck, so the module's context method can run once per
     * component.
     */
    public ActivitiesComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesComponent(activityModule, appComponent);
    }
  }
}

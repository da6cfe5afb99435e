/*
 * Declares the Dagger component that injects activities, built on AppComponent's exposed bindings
 * plus ActivityModule. Each activity passes itself to its matching inject method to receive its
 * @Inject fields. The component also exposes Context twice, through context() and
 * activityContext().
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewPaymentCardActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentCardsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.SelectPaymentCardActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import dagger.Component;

/**
 * Listing AppComponent as a dependency means this component can use only what AppComponent exposes
 * through its provision methods, such as the repositories and CredentialsPreference; anything else
 * must come from ActivityModule. There is no scope annotation here, so unscoped bindings from
 * ActivityModule are created anew at each injection.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent {

    /**
     * context() and activityContext() ask for the same unqualified Context key, so Dagger serves
     * both from one binding.
     */
    Context context();

    void inject(SplashActivity activity);

    void inject(HomeActivity activity);

    void inject(SingleHomeActivity activity);

    void inject(LoginActivity activity);

    void inject(RegistrationActivity activity);

    void inject(RegistrationConfirmationActivity activity);

    void inject(ReminderActivity activity);

    void inject(OrderTypeActivity activity);

    void inject(NewOrderActivity activity);

    void inject(ProductDetailsActivity activity);

    void inject(CartDetailsActivity activity);

    void inject(CartCheckoutActivity activity);

    void inject(CartPromotionsActivity activity);

    void inject(OrderContactActivity activity);

    void inject(PaymentTypeActivity activity);

    void inject(PaymentOptionsActivity activity);

    void inject(PaymentWebViewActivity activity);

    void inject(OrderConfirmationActivity activity);

    void inject(HowToGetKliksActivity activity);

    void inject(PaymentSuccessActivity activity);

    void inject(ServicesActivity activity);

    void inject(ServiceDetailsActivity activity);

    void inject(PaymentScannerActivity activity);

    void inject(ServiceConfirmationActivity activity);

    void inject(MapContainerActivity activity);

    void inject(CommerceCatalogueActivity activity);

    void inject(FavoriteCommercesActivity activity);

    void inject(MasterpassPaymentFinishedActivity activity);

    void inject(PaymentCardsActivity activity);

    void inject(NewPaymentCardActivity activity);

    /**
     * Any new activity that needs injection needs its own inject overload in this list.
     */
    void inject(SelectPaymentCardActivity activity);

    Context activityContext();
}

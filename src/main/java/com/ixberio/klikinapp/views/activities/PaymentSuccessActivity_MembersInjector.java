/*
 * Fills the three injected fields of a PaymentSuccessActivity: the credentials preference through
 * the BaseActivity injector, then a PaymentSuccessPresenter and an OrderDetailsPresenter. The
 * injector stores three providers and pulls one value from each per injectMembers call. The order
 * is base field, then success presenter, then order presenter. The two static inject methods write
 * their fields directly, so each can be used alone.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessActivity_MembersInjector implements MembersInjector<PaymentSuccessActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider;

  private final Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider;

  /**
   * The two presenter providers have distinct types, so the compiler rejects swapping them here or
   * in create.
   */
  public PaymentSuccessActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider,
      Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPaymentSuccessPresenterProvider = mPaymentSuccessPresenterProvider;
    this.mOrderDetailsPresenterProvider = mOrderDetailsPresenterProvider;
  }

  public static MembersInjector<PaymentSuccessActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentSuccessPresenter> mPaymentSuccessPresenterProvider,
      Provider<OrderDetailsPresenter> mOrderDetailsPresenterProvider) {
    return new PaymentSuccessActivity_MembersInjector(mCredentialsPreferenceProvider, mPaymentSuccessPresenterProvider, mOrderDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessActivity instance) {
    // Both presenters are set after the base field. Neither setter reads the other field, so their
    // relative order carries no dependency here.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPaymentSuccessPresenter(instance, mPaymentSuccessPresenterProvider.get());
    injectMOrderDetailsPresenter(instance, mOrderDetailsPresenterProvider.get());
  }

  /**
   * Sets only the success presenter and leaves the order presenter as it is.
   */
  public static void injectMPaymentSuccessPresenter(PaymentSuccessActivity instance, PaymentSuccessPresenter mPaymentSuccessPresenter) {
    instance.mPaymentSuccessPresenter = mPaymentSuccessPresenter;
  }

  /**
   * Sets only the order presenter; the success presenter is untouched.
   */
  public static void injectMOrderDetailsPresenter(PaymentSuccessActivity instance, OrderDetailsPresenter mOrderDetailsPresenter) {
    instance.mOrderDetailsPresenter = mOrderDetailsPresenter;
  }
}

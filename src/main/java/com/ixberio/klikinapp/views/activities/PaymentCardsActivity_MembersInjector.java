/*
 * Fills the injected fields of a PaymentCardsActivity from two providers. The credentials
 * preference goes through the BaseActivity injector, and the presenter is written straight into
 * the activity's presenter field. Each injectMembers call asks each provider for a value once, so
 * the provider's own scoping decides whether the activity gets a shared instance or a fresh one.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentCardsPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardsActivity_MembersInjector implements MembersInjector<PaymentCardsActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentCardsPresenter> presenterProvider;

  public PaymentCardsActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentCardsPresenter> presenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentCardsActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentCardsPresenter> presenterProvider) {
    return new PaymentCardsActivity_MembersInjector(mCredentialsPreferenceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentCardsActivity instance) {
    // The base class field is filled first, before the subclass presenter is assigned.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be set on an activity without a provider; it writes the
   * package-visible field directly.
   */
  public static void injectPresenter(PaymentCardsActivity instance, PaymentCardsPresenter presenter) {
    instance.presenter = presenter;
  }
}

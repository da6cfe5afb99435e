/*
 * Fills the injected fields of a PaymentTypeActivity from two providers. The credentials
 * preference goes to the BaseActivity field through that class's injector, and the type presenter
 * goes to mPresenter. Every injectMembers call asks both providers once, in that order.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTypeActivity_MembersInjector implements MembersInjector<PaymentTypeActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentTypePresenter> mPresenterProvider;

  public PaymentTypeActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentTypePresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentTypeActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentTypePresenter> mPresenterProvider) {
    return new PaymentTypeActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentTypeActivity instance) {
    // The base field is filled before the subclass field.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes mPresenter directly, so the field must stay visible to this package.
   */
  public static void injectMPresenter(PaymentTypeActivity instance, PaymentTypePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

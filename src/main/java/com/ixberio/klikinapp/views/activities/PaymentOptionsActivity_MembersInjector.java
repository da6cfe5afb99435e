/*
 * Fills the injected fields of a PaymentOptionsActivity: first the credentials preference through
 * the BaseActivity injector, then the activity's mPresenter field. create and the constructor only
 * store the two providers. Values are pulled from them on each injectMembers call, in that order.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentOptionsPresenter> mPresenterProvider;

  public PaymentOptionsActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentOptionsPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentOptionsActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentOptionsPresenter> mPresenterProvider) {
    return new PaymentOptionsActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // The base field is set first, so it is already present when the presenter is assigned.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectMPresenter(PaymentOptionsActivity instance, PaymentOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

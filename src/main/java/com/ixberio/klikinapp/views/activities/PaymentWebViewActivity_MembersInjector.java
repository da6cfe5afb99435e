/*
 * Fills the injected fields of a PaymentWebViewActivity. The credentials preference goes through
 * the BaseActivity injector, and the web view presenter goes into mPresenter. The two providers
 * are stored at construction and asked once each per injectMembers call, in that order.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentWebViewPresenter> mPresenterProvider;

  public PaymentWebViewActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentWebViewPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentWebViewActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentWebViewPresenter> mPresenterProvider) {
    return new PaymentWebViewActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    // The base field is set before the presenter, the same order used by the other activity
    // injectors.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can be called alone to set the presenter without a provider; it assigns the field directly.
   */
  public static void injectMPresenter(PaymentWebViewActivity instance, PaymentWebViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the injected fields of a PaymentScannerActivity. The credentials preference goes through
 * the BaseActivity injector, then the scanner presenter is written into mPresenter. The injector
 * keeps only the two providers and calls get on each once per injectMembers, so the provider
 * decides whether instances are shared.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentScannerActivity_MembersInjector implements MembersInjector<PaymentScannerActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<PaymentScannerPresenter> mPresenterProvider;

  public PaymentScannerActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentScannerPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentScannerActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<PaymentScannerPresenter> mPresenterProvider) {
    return new PaymentScannerActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentScannerActivity instance) {
    // The base field comes first; the presenter is assigned after it.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to set the presenter without a provider; it writes the field with no checks.
   */
  public static void injectMPresenter(PaymentScannerActivity instance, PaymentScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

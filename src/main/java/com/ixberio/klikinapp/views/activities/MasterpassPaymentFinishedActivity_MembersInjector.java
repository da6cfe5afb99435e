/*
 * Injects MasterpassPaymentFinishedActivity from two providers given at construction: the
 * CredentialsPreference value, assigned through BaseActivity_MembersInjector, and the
 * MasterpassPaymentFinishedPresenter field. Each injectMembers call asks each provider once and
 * fills the credentials value before the presenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterpassPaymentFinishedActivity_MembersInjector implements MembersInjector<MasterpassPaymentFinishedActivity> {
  /**
   * Source of the credentials value passed to BaseActivity_MembersInjector.
   */
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider;

  public MasterpassPaymentFinishedActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that just calls the constructor.
   */
  public static MembersInjector<MasterpassPaymentFinishedActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<MasterpassPaymentFinishedPresenter> mPresenterProvider) {
    return new MasterpassPaymentFinishedActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MasterpassPaymentFinishedActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, bypassing the provider, so a caller can supply any
   * presenter instance.
   */
  public static void injectMPresenter(MasterpassPaymentFinishedActivity instance, MasterpassPaymentFinishedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies a ServicesActivity with its credentials preference and services presenter by reading
 * each of the two stored providers once per injectMembers call.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesActivity_MembersInjector implements MembersInjector<ServicesActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<ServicesPresenter> mPresenterProvider;

  public ServicesActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServicesPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServicesActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServicesPresenter> mPresenterProvider) {
    return new ServicesActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServicesActivity instance) {
    // The inherited preference field is delegated to BaseActivity's injector, so only the
    // presenter assignment is written in this class.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static helper that sets mPresenter from a presenter already in hand, without needing a
   * provider.
   */
  public static void injectMPresenter(ServicesActivity instance, ServicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects a ServiceDetailsActivity by taking one value from each of its two providers, the
 * credentials preference for the BaseActivity field and the service details presenter for
 * mPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<ServiceDetailsPresenter> mPresenterProvider;

  public ServiceDetailsActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServiceDetailsPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceDetailsActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServiceDetailsPresenter> mPresenterProvider) {
    return new ServiceDetailsActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    // Both providers are queried on every call and the results stored without further checks, the
    // inherited preference field first.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Lets a caller set mPresenter to a given presenter directly, without going through a provider.
   */
  public static void injectMPresenter(ServiceDetailsActivity instance, ServiceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the credentials preference and the service confirmation presenter of a
 * ServiceConfirmationActivity, each taken from its own provider. create and the public constructor
 * build the same injector from the same two providers.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceConfirmationActivity_MembersInjector implements MembersInjector<ServiceConfirmationActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<ServiceConfirmationPresenter> mPresenterProvider;

  public ServiceConfirmationActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceConfirmationActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    return new ServiceConfirmationActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceConfirmationActivity instance) {
    // The preference field lives on BaseActivity, so it goes through BaseActivity's static helper;
    // the presenter is set next with this class's helper.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field assignment: a null presenter is stored as is, and a null instance fails on the
   * dereference.
   */
  public static void injectMPresenter(ServiceConfirmationActivity instance, ServiceConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

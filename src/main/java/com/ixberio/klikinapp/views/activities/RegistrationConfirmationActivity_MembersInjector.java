/*
 * Injects a RegistrationConfirmationActivity: the credentials preference field declared in
 * BaseActivity is set through BaseActivity's own injector, and the confirmation presenter is
 * written straight into the activity's mPresenter field. Values come from the providers passed to
 * the constructor or to create, which build the same injector.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<RegistrationConfirmationPresenter> mPresenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    // Each call pulls values from the providers again; the preference goes first, then the
    // presenter.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it relies on package access to mPresenter and does no null check
   * on the presenter.
   */
  public static void injectMPresenter(RegistrationConfirmationActivity instance, RegistrationConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

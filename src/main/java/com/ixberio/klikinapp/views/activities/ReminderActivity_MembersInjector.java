/*
 * Assigns a ReminderActivity's credentials preference and reminder presenter from the two
 * providers it holds, with one get per field on every injectMembers call, so injecting the same
 * activity twice overwrites both fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<ReminderPresenter> mPresenterProvider;

  public ReminderActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ReminderPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReminderActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<ReminderPresenter> mPresenterProvider) {
    return new ReminderActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    // The credentials preference belongs to BaseActivity, so its assignment is delegated to
    // BaseActivity's injector helper rather than written here.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable on its own to set the presenter directly; a null presenter is stored as is.
   */
  public static void injectMPresenter(ReminderActivity instance, ReminderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills NewOrderActivity's injected fields from two providers: the credentials preference, through
 * the base activity's injector, and the NewOrderPresenter. Each injectMembers call asks both
 * providers again, so whether instances are shared depends on how the providers were built.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderActivity_MembersInjector implements MembersInjector<NewOrderActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<NewOrderPresenter> mPresenterProvider;

  public NewOrderActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<NewOrderPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrderActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<NewOrderPresenter> mPresenterProvider) {
    return new NewOrderActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrderActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    // The presenter is set after the base-class field. injectMPresenter is static, so the
    // presenter can also be set on its own.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewOrderActivity instance, NewOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

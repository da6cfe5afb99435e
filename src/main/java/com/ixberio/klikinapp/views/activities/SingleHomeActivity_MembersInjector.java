/*
 * Fills a SingleHomeActivity's injected fields from two providers. injectMembers sets the
 * credentials preference through the BaseActivity injector and then the presenter through
 * injectMPresenter. Each call asks the providers for values with get, so which instances the
 * activity receives depends on how those providers are bound.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<SingleHomePresenter> mPresenterProvider;

  public SingleHomeActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<SingleHomePresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleHomeActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<SingleHomePresenter> mPresenterProvider) {
    return new SingleHomeActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter in SingleHomeActivity has to stay non-private for
   * this assignment to compile.
   */
  public static void injectMPresenter(SingleHomeActivity instance, SingleHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

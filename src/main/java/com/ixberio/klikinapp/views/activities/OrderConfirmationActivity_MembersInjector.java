/*
 * Sets the two injected members of OrderConfirmationActivity: the credentials preference, through
 * BaseActivity_MembersInjector, and the OrderConfirmationPresenter. Create and the constructor
 * only store the providers. Values are fetched from them on each injectMembers call.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<OrderConfirmationPresenter> mPresenterProvider;

  public OrderConfirmationActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<OrderConfirmationPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderConfirmationActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<OrderConfirmationPresenter> mPresenterProvider) {
    return new OrderConfirmationActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    // The base-class field is filled first and this class's presenter second, the same order the
    // other activities' injectors use.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter alone can be set on an instance without building an injector.
   */
  public static void injectMPresenter(OrderConfirmationActivity instance, OrderConfirmationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

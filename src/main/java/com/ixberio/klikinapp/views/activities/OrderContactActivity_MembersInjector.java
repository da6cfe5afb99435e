/*
 * Injects OrderContactActivity's credentials preference and its OrderContactPresenter from the
 * providers it is given. Construction only keeps the providers; injectMembers calls get on each of
 * them every time it runs.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderContactActivity_MembersInjector implements MembersInjector<OrderContactActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<OrderContactPresenter> mPresenterProvider;

  public OrderContactActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<OrderContactPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderContactActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<OrderContactPresenter> mPresenterProvider) {
    return new OrderContactActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderContactActivity instance) {
    // The field inherited from BaseActivity is filled through that class's own injector, then the
    // presenter is set.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field assignment: whatever the provider returned is stored as it is.
   */
  public static void injectMPresenter(OrderContactActivity instance, OrderContactPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

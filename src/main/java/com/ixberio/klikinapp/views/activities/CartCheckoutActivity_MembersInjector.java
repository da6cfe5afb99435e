/*
 * Fills the checkout activity's injected fields from two providers. The credentials preference is
 * set through the base activity's static injector helper, and the checkout presenter goes straight
 * into the activity's own field. Each injectMembers call asks both providers again, so their
 * scoping decides whether the activity gets a shared or a new instance.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartCheckoutActivity_MembersInjector implements MembersInjector<CartCheckoutActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<CartCheckoutPresenter> mPresenterProvider;

  public CartCheckoutActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<CartCheckoutPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartCheckoutActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<CartCheckoutPresenter> mPresenterProvider) {
    return new CartCheckoutActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CartCheckoutActivity instance) {
    // The inherited field is set before the subclass's presenter, each from a fresh provider get
    // call.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CartCheckoutActivity instance, CartCheckoutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

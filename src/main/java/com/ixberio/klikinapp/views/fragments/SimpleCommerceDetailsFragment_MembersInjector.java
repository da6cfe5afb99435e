/*
 * Dagger injector for SimpleCommerceDetailsFragment: create stores a presenter provider, and each
 * injectMembers call obtains a presenter from that provider and writes it into the fragment
 * through injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleCommerceDetailsFragment_MembersInjector implements MembersInjector<SimpleCommerceDetailsFragment> {
  private final Provider<SimpleCommerceDetailsPresenter> mPresenterProvider;

  public SimpleCommerceDetailsFragment_MembersInjector(
      Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleCommerceDetailsFragment> create(
      Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    return new SimpleCommerceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleCommerceDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SimpleCommerceDetailsFragment instance, SimpleCommerceDetailsPresenter mPresenter) {
    // The fragment's mPresenter is assigned directly, so it must stay visible within this package;
    // whether calls share one presenter depends on the provider.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects an ExternalCommerceDetailsFragment by reading an ExternalCommerceDetailsPresenter from
 * the stored provider and assigning it to the fragment's mPresenter field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalCommerceDetailsFragment_MembersInjector implements MembersInjector<ExternalCommerceDetailsFragment> {
  private final Provider<ExternalCommerceDetailsPresenter> mPresenterProvider;

  public ExternalCommerceDetailsFragment_MembersInjector(
      Provider<ExternalCommerceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExternalCommerceDetailsFragment> create(
      Provider<ExternalCommerceDetailsPresenter> mPresenterProvider) {
    return new ExternalCommerceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExternalCommerceDetailsFragment instance) {
    // get() runs on each call, so the provider's scoping decides whether fragments share one
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so it must be reachable from this package; any instance, including
   * one made by hand, can be passed.
   */
  public static void injectMPresenter(ExternalCommerceDetailsFragment instance, ExternalCommerceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills a CommerceMoreInfoFragment's mPresenter with a CommerceMoreInfoPresenter obtained from the
 * provider given at construction.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceMoreInfoFragment_MembersInjector implements MembersInjector<CommerceMoreInfoFragment> {
  private final Provider<CommerceMoreInfoPresenter> mPresenterProvider;

  public CommerceMoreInfoFragment_MembersInjector(
      Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A factory that does the same as the constructor.
   */
  public static MembersInjector<CommerceMoreInfoFragment> create(
      Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    return new CommerceMoreInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommerceMoreInfoFragment instance) {
    // get() runs on every injection, so injecting two fragments asks the provider twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field assignment; the field must not be private for this package to reach it.
   */
  public static void injectMPresenter(CommerceMoreInfoFragment instance, CommerceMoreInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

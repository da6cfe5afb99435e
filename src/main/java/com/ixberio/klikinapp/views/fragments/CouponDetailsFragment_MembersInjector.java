/*
 * Supplies a CouponDetailsFragment with a CouponDetailsPresenter by reading the provider and
 * assigning the result to mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final Provider<CouponDetailsPresenter> mPresenterProvider;

  public CouponDetailsFragment_MembersInjector(
      Provider<CouponDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponDetailsFragment> create(
      Provider<CouponDetailsPresenter> mPresenterProvider) {
    return new CouponDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    // Each injection calls get() again, so the scoping of the provider decides whether instances
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can also be called with a presenter directly, skipping the provider; it needs package access
   * to mPresenter.
   */
  public static void injectMPresenter(CouponDetailsFragment instance, CouponDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Gives a CommercesListFragment its CommercesListPresenter by pulling one from a Provider and
 * storing it in mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommercesListFragment_MembersInjector implements MembersInjector<CommercesListFragment> {
  private final Provider<CommercesListPresenter> mPresenterProvider;

  public CommercesListFragment_MembersInjector(
      Provider<CommercesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommercesListFragment> create(
      Provider<CommercesListPresenter> mPresenterProvider) {
    return new CommercesListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommercesListFragment instance) {
    // The presenter is fetched at injection time, not when this injector is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the field with no checks, so whatever is passed, including null, becomes the fragment's
   * presenter.
   */
  public static void injectMPresenter(CommercesListFragment instance, CommercesListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger injector for RewardsListFragment: it keeps the presenter provider given to create, and
 * injectMembers asks it for a presenter and assigns it via injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsListFragment_MembersInjector implements MembersInjector<RewardsListFragment> {
  private final Provider<RewardsListPresenter> mPresenterProvider;

  public RewardsListFragment_MembersInjector(
      Provider<RewardsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardsListFragment> create(
      Provider<RewardsListPresenter> mPresenterProvider) {
    return new RewardsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RewardsListFragment instance, RewardsListPresenter mPresenter) {
    // A direct assignment to a package-visible field, usable on its own to set a presenter without
    // a provider.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger injector for RewardDetailsFragment, created through create from a presenter provider;
 * injectMembers fetches one presenter per call and routes it to injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDetailsFragment_MembersInjector implements MembersInjector<RewardDetailsFragment> {
  private final Provider<RewardDetailsPresenter> mPresenterProvider;

  public RewardDetailsFragment_MembersInjector(
      Provider<RewardDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardDetailsFragment> create(
      Provider<RewardDetailsPresenter> mPresenterProvider) {
    return new RewardDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RewardDetailsFragment instance, RewardDetailsPresenter mPresenter) {
    // Sets the field with no null check, so a null presenter is stored as given.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Dagger injector for PromotionDetailsFragment: one injector instance wraps a presenter provider,
 * and every injectMembers call pulls a presenter from it and hands it to injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionDetailsFragment_MembersInjector implements MembersInjector<PromotionDetailsFragment> {
  private final Provider<PromotionDetailsPresenter> mPresenterProvider;

  public PromotionDetailsFragment_MembersInjector(
      Provider<PromotionDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromotionDetailsFragment> create(
      Provider<PromotionDetailsPresenter> mPresenterProvider) {
    return new PromotionDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromotionDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromotionDetailsFragment instance, PromotionDetailsPresenter mPresenter) {
    // Writes the fragment's package-visible field; calling injectMembers again replaces the
    // presenter with whatever the provider returns next.
    instance.mPresenter = mPresenter;
  }
}

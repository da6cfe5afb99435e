/*
 * Dagger injector for TutorialFragment: injectMembers takes a presenter from the provider passed
 * to create and stores it via injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final Provider<TutorialPresenter> mPresenterProvider;

  public TutorialFragment_MembersInjector(
      Provider<TutorialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<TutorialPresenter> mPresenterProvider) {
    return new TutorialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialFragment instance, TutorialPresenter mPresenter) {
    // A plain field write into the fragment, so the field cannot be private.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Injects a CommerceDetailsFragment by writing a presenter taken from a Provider into its
 * mPresenter field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceDetailsFragment_MembersInjector implements MembersInjector<CommerceDetailsFragment> {
  private final Provider<CommerceDetailsPresenter> mPresenterProvider;

  public CommerceDetailsFragment_MembersInjector(
      Provider<CommerceDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommerceDetailsFragment> create(
      Provider<CommerceDetailsPresenter> mPresenterProvider) {
    return new CommerceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommerceDetailsFragment instance) {
    // The provider is asked on each call; whether that gives a new or a shared presenter depends
    // on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must be visible from this package; this can also be
   * called with any presenter instance.
   */
  public static void injectMPresenter(CommerceDetailsFragment instance, CommerceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

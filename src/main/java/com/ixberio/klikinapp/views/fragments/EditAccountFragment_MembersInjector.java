/*
 * Puts a presenter from a Provider of EditAccountPresenter into an EditAccountFragment's
 * mPresenter field.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final Provider<EditAccountPresenter> mPresenterProvider;

  public EditAccountFragment_MembersInjector(
      Provider<EditAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory equal to calling the constructor.
   */
  public static MembersInjector<EditAccountFragment> create(
      Provider<EditAccountPresenter> mPresenterProvider) {
    return new EditAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAccountFragment instance) {
    // The provider is read once per injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Overwrites any presenter already set on the fragment.
   */
  public static void injectMPresenter(EditAccountFragment instance, EditAccountPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

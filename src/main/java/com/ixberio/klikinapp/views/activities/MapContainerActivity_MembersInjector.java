/*
 * Injects MapContainerActivity's only injected field, its MapContainerPresenter, from a provider.
 * There is no credentials value, since the activity does not extend BaseActivity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapContainerActivity_MembersInjector implements MembersInjector<MapContainerActivity> {
  private final Provider<MapContainerPresenter> mPresenterProvider;

  public MapContainerActivity_MembersInjector(
      Provider<MapContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapContainerActivity> create(
      Provider<MapContainerPresenter> mPresenterProvider) {
    return new MapContainerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapContainerActivity instance) {
    // Takes one presenter from the provider on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Sets the field directly, for use with any presenter instance.
   */
  public static void injectMPresenter(MapContainerActivity instance, MapContainerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

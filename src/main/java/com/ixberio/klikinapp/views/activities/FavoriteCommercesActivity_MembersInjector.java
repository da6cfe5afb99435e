/*
 * Fills the favourite commerces activity's injected fields from two providers. The credentials
 * preference is set through the base activity's static helper, and the FavoriteCommercesPresenter
 * goes into the activity's mPresenter field. The list presenter that the activity also uses is not
 * set here. Both providers are asked again on each injectMembers call, so each provider's scoping
 * decides whether instances are shared.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteCommercesActivity_MembersInjector implements MembersInjector<FavoriteCommercesActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<FavoriteCommercesPresenter> mPresenterProvider;

  public FavoriteCommercesActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<FavoriteCommercesPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoriteCommercesActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<FavoriteCommercesPresenter> mPresenterProvider) {
    return new FavoriteCommercesActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoriteCommercesActivity instance) {
    // The inherited field is set first, then the subclass's own presenter.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FavoriteCommercesActivity instance, FavoriteCommercesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

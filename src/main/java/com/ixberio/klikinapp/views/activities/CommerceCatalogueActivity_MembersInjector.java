/*
 * Fills the catalogue activity's injected fields from two providers. The credentials preference is
 * set through the base activity's static helper, and the catalogue presenter goes into the
 * activity's own mPresenter field, which initPresenter later attaches and uses. Every
 * injectMembers call fetches both values again, so each provider's scoping decides whether
 * instances are shared between activities.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceCatalogueActivity_MembersInjector implements MembersInjector<CommerceCatalogueActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<CommerceCataloguePresenter> mPresenterProvider;

  public CommerceCatalogueActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<CommerceCataloguePresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommerceCatalogueActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<CommerceCataloguePresenter> mPresenterProvider) {
    return new CommerceCatalogueActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CommerceCatalogueActivity instance) {
    // The inherited credentials field is set first, then the presenter field that this activity
    // declares itself.
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommerceCatalogueActivity instance, CommerceCataloguePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

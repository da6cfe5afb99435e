/*
 * Injects HowToGetKliksActivity from providers handed in at construction: the
 * CredentialsPreference value, through BaseActivity_MembersInjector, and then the
 * HowToGetKliksPresenter field directly. Each injectMembers call asks each provider once.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToGetKliksActivity_MembersInjector implements MembersInjector<HowToGetKliksActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<HowToGetKliksPresenter> mPresenterProvider;

  public HowToGetKliksActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<HowToGetKliksPresenter> mPresenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<HowToGetKliksActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<HowToGetKliksPresenter> mPresenterProvider) {
    return new HowToGetKliksActivity_MembersInjector(mCredentialsPreferenceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HowToGetKliksActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so it can also be called with a presenter obtained some
   * other way.
   */
  public static void injectMPresenter(HowToGetKliksActivity instance, HowToGetKliksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

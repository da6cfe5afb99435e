/*
 * Sets the two injected fields of SelectPaymentCardActivity: the credentials preference declared
 * on BaseActivity and the field named presenter. The injector only stores the providers; nothing
 * is fetched until injectMembers runs.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.SelectPaymentCardPresenter;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentCardActivity_MembersInjector implements MembersInjector<SelectPaymentCardActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  private final Provider<SelectPaymentCardPresenter> presenterProvider;

  public SelectPaymentCardActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<SelectPaymentCardPresenter> presenterProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectPaymentCardActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider,
      Provider<SelectPaymentCardPresenter> presenterProvider) {
    return new SelectPaymentCardActivity_MembersInjector(mCredentialsPreferenceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectPaymentCardActivity instance) {
    BaseActivity_MembersInjector.injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
    // The presenter is fetched after the preference, one provider get per call, so injecting twice
    // replaces both fields with whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Named after the field presenter, unlike the injectMPresenter helpers of the other activities
   * here, whose field is mPresenter.
   */
  public static void injectPresenter(SelectPaymentCardActivity instance, SelectPaymentCardPresenter presenter) {
    instance.presenter = presenter;
  }
}

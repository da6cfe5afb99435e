package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<CredentialsPreference> mCredentialsPreferenceProvider;

  public BaseActivity_MembersInjector(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider) {
    this.mCredentialsPreferenceProvider = mCredentialsPreferenceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<CredentialsPreference> mCredentialsPreferenceProvider) {
    return new BaseActivity_MembersInjector(mCredentialsPreferenceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMCredentialsPreference(instance, mCredentialsPreferenceProvider.get());
  }

  public static void injectMCredentialsPreference(BaseActivity instance, CredentialsPreference mCredentialsPreference) {
    instance.mCredentialsPreference = mCredentialsPreference;
  }
}

/*
 * Builds a CredentialsPreference on demand. get() first asks contextProvider for a Context, then
 * passes it with the stored AppModule to the static provideCredentialsPreference. The constructor
 * and create() just keep the references.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCredentialsPreferenceFactory implements Factory<CredentialsPreference> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCredentialsPreferenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsPreference get() {
    // The Context is fetched on each call, so whatever contextProvider yields at that moment is
    // used.
    return provideCredentialsPreference(module, contextProvider.get());
  }

  public static AppModule_ProvideCredentialsPreferenceFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideCredentialsPreferenceFactory(module, contextProvider);
  }

  public static CredentialsPreference provideCredentialsPreference(AppModule instance, Context context) {
    // A null result from the module fails with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideCredentialsPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

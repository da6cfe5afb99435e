/*
 * Builds the Retrofit instance from stored credentials. get() asks credentialsPreferenceProvider
 * for a CredentialsPreference and passes it, with the held AppModule, to the static
 * provideRetrofit. It consumes the type made by the credentials factory and produces the type the
 * IxberioApi factory consumes.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module,
      Provider<CredentialsPreference> credentialsPreferenceProvider) {
    this.module = module;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, credentialsPreferenceProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<CredentialsPreference> credentialsPreferenceProvider) {
    return new AppModule_ProvideRetrofitFactory(module, credentialsPreferenceProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, CredentialsPreference credentialsPreference) {
    // A null Retrofit from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(credentialsPreference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns a Retrofit instance into an IxberioApi. get() takes Retrofit from retrofitProvider and
 * gives it, with the stored AppModule, to the static provideIxberioApi. It sits between the
 * Retrofit and repository providers: it consumes Retrofit and yields the IxberioApi type that the
 * repository factories take.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.rest.IxberioApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIxberioApiFactory implements Factory<IxberioApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideIxberioApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IxberioApi get() {
    return provideIxberioApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideIxberioApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideIxberioApiFactory(module, retrofitProvider);
  }

  public static IxberioApi provideIxberioApi(AppModule instance, Retrofit retrofit) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIxberioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

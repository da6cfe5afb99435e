/*
 * Builds a PointsRepository when asked. get() takes an IxberioApi from apiProvider and gives it,
 * with the stored AppModule, to the static providePointsRepository, which can also be called with
 * explicit arguments.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.PointsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePointsRepositoryFactory implements Factory<PointsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvidePointsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PointsRepository get() {
    return providePointsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvidePointsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvidePointsRepositoryFactory(module, apiProvider);
  }

  public static PointsRepository providePointsRepository(AppModule instance, IxberioApi api) {
    // The module must not return null here; if it does, NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.providePointsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

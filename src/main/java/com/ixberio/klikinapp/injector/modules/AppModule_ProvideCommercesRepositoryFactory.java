/*
 * Builds a CommercesRepository on demand. get() asks apiProvider for an IxberioApi and hands it,
 * with the stored AppModule, to the static provideCommercesRepository. The constructor and
 * create() only store both references, so nothing is built until get() runs.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.CommercesRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommercesRepositoryFactory implements Factory<CommercesRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideCommercesRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommercesRepository get() {
    return provideCommercesRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideCommercesRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideCommercesRepositoryFactory(module, apiProvider);
  }

  public static CommercesRepository provideCommercesRepository(AppModule instance, IxberioApi api) {
    // When the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(instance.provideCommercesRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

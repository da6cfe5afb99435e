/*
 * Produces a SecurityRepository on each get(): an IxberioApi is taken from apiProvider and handed,
 * with the stored AppModule, to the static provideSecurityRepository.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.SecurityRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSecurityRepositoryFactory implements Factory<SecurityRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideSecurityRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SecurityRepository get() {
    // apiProvider is queried on every call; this factory keeps no result of its own.
    return provideSecurityRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideSecurityRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideSecurityRepositoryFactory(module, apiProvider);
  }

  public static SecurityRepository provideSecurityRepository(AppModule instance, IxberioApi api) {
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message, so the places that receive the repository never see null.
    return Preconditions.checkNotNull(instance.provideSecurityRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

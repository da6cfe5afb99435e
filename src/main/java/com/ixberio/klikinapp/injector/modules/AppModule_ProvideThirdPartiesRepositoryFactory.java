/*
 * Supplies a ThirdPartiesRepository built on an IxberioApi. get() pulls the API from apiProvider
 * and delegates, with the held AppModule, to the static provideThirdPartiesRepository. The factory
 * stores no result, so it caches nothing itself.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.ThirdPartiesRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThirdPartiesRepositoryFactory implements Factory<ThirdPartiesRepository> {
  private final AppModule module;

  /**
   * Source of the IxberioApi; it is queried once per get().
   */
  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideThirdPartiesRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ThirdPartiesRepository get() {
    return provideThirdPartiesRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideThirdPartiesRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideThirdPartiesRepositoryFactory(module, apiProvider);
  }

  public static ThirdPartiesRepository provideThirdPartiesRepository(AppModule instance, IxberioApi api) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.provideThirdPartiesRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a PromotionsRepository. Each get() fetches an IxberioApi from apiProvider and forwards
 * it, with the held AppModule, to the static providePromotionsRepository. Both fields are final
 * and set by the constructor, which create() wraps.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.PromotionsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PromotionsRepository get() {
    return providePromotionsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvidePromotionsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvidePromotionsRepositoryFactory(module, apiProvider);
  }

  public static PromotionsRepository providePromotionsRepository(AppModule instance, IxberioApi api) {
    // Null from the module causes a NullPointerException with this message instead of an injected
    // null.
    return Preconditions.checkNotNull(instance.providePromotionsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates a WhiteLabelRepository when get() runs, taking an IxberioApi from apiProvider and
 * passing it, with the stored AppModule, to the static provideWhiteLabelRepository. create() and
 * the constructor only record both references.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.WhiteLabelRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWhiteLabelRepositoryFactory implements Factory<WhiteLabelRepository> {
  private final AppModule module;

  /**
   * Queried once per get() call.
   */
  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideWhiteLabelRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    return provideWhiteLabelRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideWhiteLabelRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideWhiteLabelRepositoryFactory(module, apiProvider);
  }

  public static WhiteLabelRepository provideWhiteLabelRepository(AppModule instance, IxberioApi api) {
    // A null repository from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWhiteLabelRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

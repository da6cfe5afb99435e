/*
 * Produces a CustomersRepository when get() is called. An IxberioApi is taken from apiProvider and
 * passed, with the held AppModule, to the static provideCustomersRepository. Until then the
 * instance only holds those two references.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.CustomersRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCustomersRepositoryFactory implements Factory<CustomersRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideCustomersRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public CustomersRepository get() {
    return provideCustomersRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideCustomersRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideCustomersRepositoryFactory(module, apiProvider);
  }

  public static CustomersRepository provideCustomersRepository(AppModule instance, IxberioApi api) {
    // The module's result is null-checked; null raises NullPointerException with this message
    // rather than being injected.
    return Preconditions.checkNotNull(instance.provideCustomersRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

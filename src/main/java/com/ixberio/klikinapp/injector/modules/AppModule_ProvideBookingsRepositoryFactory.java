/*
 * Supplies BookingsRepository by pulling IxberioApi from its provider and calling the module
 * method. A null result throws NullPointerException, because the binding is not @Nullable.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.BookingsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBookingsRepositoryFactory implements Factory<BookingsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideBookingsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookingsRepository get() {
    // Keeps no instance, so every get() fetches the API again and builds a new repository unless
    // the caller adds scoping.
    return provideBookingsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideBookingsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideBookingsRepositoryFactory(module, apiProvider);
  }

  /**
   * The static form needs no factory object, only a module and an API.
   */
  public static BookingsRepository provideBookingsRepository(AppModule instance, IxberioApi api) {
    return Preconditions.checkNotNull(instance.provideBookingsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

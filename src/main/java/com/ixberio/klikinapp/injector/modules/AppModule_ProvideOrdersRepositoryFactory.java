/*
 * Supplies an OrdersRepository. get() obtains an IxberioApi from apiProvider and delegates, with
 * the stored AppModule, to the static provideOrdersRepository. That static method can also be
 * called directly with a module and an API instance.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.OrdersRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideOrdersRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public OrdersRepository get() {
    return provideOrdersRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideOrdersRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideOrdersRepositoryFactory(module, apiProvider);
  }

  public static OrdersRepository provideOrdersRepository(AppModule instance, IxberioApi api) {
    // Null from the module is turned into a NullPointerException with this message, so no null
    // repository is handed out.
    return Preconditions.checkNotNull(instance.provideOrdersRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

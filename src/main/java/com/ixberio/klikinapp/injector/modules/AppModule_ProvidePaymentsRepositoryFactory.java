/*
 * Yields a PaymentsRepository on each get() call. The IxberioApi comes from apiProvider, and the
 * stored AppModule builds the repository through the static providePaymentsRepository. Both fields
 * are final, set once in the constructor.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvidePaymentsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentsRepository get() {
    return providePaymentsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvidePaymentsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvidePaymentsRepositoryFactory(module, apiProvider);
  }

  public static PaymentsRepository providePaymentsRepository(AppModule instance, IxberioApi api) {
    // A null repository from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePaymentsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

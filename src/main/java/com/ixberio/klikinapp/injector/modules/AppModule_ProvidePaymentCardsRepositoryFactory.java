/*
 * Provides a PaymentCardsRepository built from an IxberioApi. get() reads the API from apiProvider
 * and passes it, with the held AppModule, to the static providePaymentCardsRepository. The
 * constructor and create() store the module and provider and do no other work.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.PaymentCardsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentCardsRepositoryFactory implements Factory<PaymentCardsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvidePaymentCardsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentCardsRepository get() {
    return providePaymentCardsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvidePaymentCardsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvidePaymentCardsRepositoryFactory(module, apiProvider);
  }

  public static PaymentCardsRepository providePaymentCardsRepository(AppModule instance, IxberioApi api) {
    // checkNotNull throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.providePaymentCardsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

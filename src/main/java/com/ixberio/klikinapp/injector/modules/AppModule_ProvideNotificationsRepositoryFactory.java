/*
 * Creates a NotificationsRepository each time get() is invoked, by fetching an IxberioApi from
 * apiProvider and passing it with the held AppModule to the static provideNotificationsRepository.
 * create() is a static shortcut for the constructor, and both only store references.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.repositories.NotificationsRepository;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final AppModule module;

  private final Provider<IxberioApi> apiProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(AppModule module,
      Provider<IxberioApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsRepository get() {
    return provideNotificationsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideNotificationsRepositoryFactory create(AppModule module, Provider<IxberioApi> apiProvider) {
    return new AppModule_ProvideNotificationsRepositoryFactory(module, apiProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(AppModule instance, IxberioApi api) {
    // If the module's provideNotificationsRepository returns null, checkNotNull throws
    // NullPointerException with this message, so a null repository never leaves the factory.
    return Preconditions.checkNotNull(instance.provideNotificationsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Writes an OrdersRepository into GetMenuByCommerceUsecase's package-visible field. It does this
 * either from a held provider through injectMembers or directly through the static helper, which
 * the factory also calls.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_MembersInjector implements MembersInjector<GetMenuByCommerceUsecase> {
  private final Provider<OrdersRepository> mOrdersRepositoryProvider;

  public GetMenuByCommerceUsecase_MembersInjector(
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    this.mOrdersRepositoryProvider = mOrdersRepositoryProvider;
  }

  public static MembersInjector<GetMenuByCommerceUsecase> create(
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    return new GetMenuByCommerceUsecase_MembersInjector(mOrdersRepositoryProvider);
  }

  @Override
  public void injectMembers(GetMenuByCommerceUsecase instance) {
    // Asks the provider on every injection, so which repository gets supplied depends on that
    // provider.
    injectMOrdersRepository(instance, mOrdersRepositoryProvider.get());
  }

  public static void injectMOrdersRepository(GetMenuByCommerceUsecase instance,
      OrdersRepository mOrdersRepository) {
    // A direct field write, which works only because the field is package-visible and this class
    // is in the same package.
    instance.mOrdersRepository = mOrdersRepository;
  }
}

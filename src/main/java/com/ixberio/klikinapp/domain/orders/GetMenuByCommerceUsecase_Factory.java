/*
 * Creates GetMenuByCommerceUsecase instances from two repository providers: one feeds the
 * constructor, and the other is then written into the field. Each get() call builds a new
 * instance.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repositories.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_Factory implements Factory<GetMenuByCommerceUsecase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<OrdersRepository> mOrdersRepositoryProvider;

  public GetMenuByCommerceUsecase_Factory(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.mOrdersRepositoryProvider = mOrdersRepositoryProvider;
  }

  @Override
  public GetMenuByCommerceUsecase get() {
    // The constructor sets the field from the first provider, and the next line overwrites it with
    // the second provider's value, so the second value wins when the two differ.
    GetMenuByCommerceUsecase instance = new GetMenuByCommerceUsecase(ordersRepositoryProvider.get());
    GetMenuByCommerceUsecase_MembersInjector.injectMOrdersRepository(instance, mOrdersRepositoryProvider.get());
    return instance;
  }

  public static GetMenuByCommerceUsecase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<OrdersRepository> mOrdersRepositoryProvider) {
    return new GetMenuByCommerceUsecase_Factory(ordersRepositoryProvider, mOrdersRepositoryProvider);
  }

  /**
   * Uses only the constructor, so the field keeps the constructor's repository.
   */
  public static GetMenuByCommerceUsecase newGetMenuByCommerceUsecase(
      OrdersRepository ordersRepository) {
    return new GetMenuByCommerceUsecase(ordersRepository);
  }
}

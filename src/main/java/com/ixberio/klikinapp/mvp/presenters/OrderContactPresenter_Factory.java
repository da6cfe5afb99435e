/*
 * Builds an OrderContactPresenter each time get is called, taking the Context and the two use
 * cases from the providers held by the factory. create wraps a set of providers in a factory, and
 * newOrderContactPresenter builds a presenter directly from values that are already resolved.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetDeliveryAreaUseCase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContactPresenter_Factory implements Factory<OrderContactPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  private final Provider<GetDeliveryAreaUseCase> getDeliveryAreaUseCaseProvider;

  public OrderContactPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetDeliveryAreaUseCase> getDeliveryAreaUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
    this.getDeliveryAreaUseCaseProvider = getDeliveryAreaUseCaseProvider;
  }

  /**
   * Returns a new presenter on each call and asks every provider again, so whether dependencies
   * are shared is decided by the providers.
   */
  @Override
  public OrderContactPresenter get() {
    return new OrderContactPresenter(
        contextProvider.get(),
        getOrderSlotsUsecaseProvider.get(),
        getDeliveryAreaUseCaseProvider.get());
  }

  /**
   * Just stores the three providers. Nothing is resolved until get is called.
   */
  public static OrderContactPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider,
      Provider<GetDeliveryAreaUseCase> getDeliveryAreaUseCaseProvider) {
    return new OrderContactPresenter_Factory(contextProvider, getOrderSlotsUsecaseProvider, getDeliveryAreaUseCaseProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor.
   */
  public static OrderContactPresenter newOrderContactPresenter(
      Context context,
      GetOrderSlotsUsecase getOrderSlotsUsecase,
      GetDeliveryAreaUseCase getDeliveryAreaUseCase) {
    return new OrderContactPresenter(context, getOrderSlotsUsecase, getDeliveryAreaUseCase);
  }
}

/*
 * Dagger injector for OrderCategoriesFragment: create wraps the presenter provider, and
 * injectMembers gets one presenter from it per call and stores it through injectMPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCategoriesFragment_MembersInjector implements MembersInjector<OrderCategoriesFragment> {
  private final Provider<OrderCategoriesPresenter> mPresenterProvider;

  public OrderCategoriesFragment_MembersInjector(
      Provider<OrderCategoriesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCategoriesFragment> create(
      Provider<OrderCategoriesPresenter> mPresenterProvider) {
    return new OrderCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCategoriesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderCategoriesFragment instance, OrderCategoriesPresenter mPresenter) {
    // A direct field write, so the fragment's mPresenter cannot be private; the static form lets a
    // caller set a presenter it already holds.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Builds FavoriteCommercesListPresenter for the dagger graph from two use-case providers. get
 * resolves both providers on each call and passes their results, in constructor order, to a new
 * presenter. The static create wraps the providers in a factory. newFavoriteCommercesListPresenter
 * builds a presenter straight from use-case instances.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCommercesListPresenter_Factory implements Factory<FavoriteCommercesListPresenter> {
  /**
   * The providers are stored, not resolved; resolving happens in each get.
   */
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public FavoriteCommercesListPresenter_Factory(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public FavoriteCommercesListPresenter get() {
    // Each call returns a new presenter, with the use cases taken from their providers in
    // constructor order.
    return new FavoriteCommercesListPresenter(
        getCommercesByFranchiseUsecaseProvider.get(),
        searchCommercesUsecaseProvider.get());
  }

  public static FavoriteCommercesListPresenter_Factory create(
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    return new FavoriteCommercesListPresenter_Factory(getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }

  /**
   * Bypasses the providers and builds the presenter from use cases the caller already has.
   */
  public static FavoriteCommercesListPresenter newFavoriteCommercesListPresenter(
      GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
      SearchCommercesUsecase searchCommercesUsecase) {
    return new FavoriteCommercesListPresenter(getCommercesByFranchiseUsecase, searchCommercesUsecase);
  }
}

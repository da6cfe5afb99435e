/*
 * Fills a selectable commerce list from the same use cases as the main list and reacts to
 * search-view events, but with no distance calculation or sorting. Each loader clears the list and
 * stores a new stream in mSubscription, whose results or error go straight to the view. A tapped
 * commerce leads to the account confirmation screen for it. attachView must run before any loader
 * or callback, since they all use mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import javax.inject.Inject;

public class FavoriteCommercesListPresenter extends BasePresenter
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener,
        CommerceAdapter.CommerceSelectedListener {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;
    private FavoriteCommercesListView mView;

    /**
     * Package-private, so only code in this package can construct it directly.
     */
    @Inject
    FavoriteCommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  SearchCommercesUsecase searchCommercesUsecase) {
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        this.mSearchCommercesUsecase = searchCommercesUsecase;
    }

    public void searchAllCommercesWithLocation(LatLng currentUserPosition) {
        mView.clearList();
        mView.showProgress();

        // Results reach the view exactly as the use case emits them, with no distance mapping, so
        // their order is whatever the stream delivers.
        mSubscription = mGetCommercesByFranchiseUsecase
                .executeWithLocation("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId(), currentUserPosition)
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    /**
     * Gets all commerces in a list throw API
     */
    public void searchAllCommerces() {
        mView.clearList();

        // The customer id comes from the session, so a customer must already be stored in
        // IxberioSession before this runs.
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId())
                .subscribe(commerceDTOs -> {
                    mView.hideProgress();
                    mView.setCommerces(commerceDTOs);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    /**
     * Searches commerces by a query term
     */
    public void searchCommercesByQuery(String query) {
        mView.clearList();

        // The field array must keep whiteLabelGroupId for the filter; items whose group value
        // contains the fixed id are collected by toList and delivered together, as an empty list
        // if none match.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "address", "promotions",
                        "points", "whiteLabelGroupId", "photos"})
                .filter(c -> c.getWhiteLabelGroupId().contains("580415f27da21f0d7d09cb51"))
                .toList()
                .subscribe(commercesList -> {
                    mView.hideProgress();
                    mView.setCommerces(commercesList);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.no_commerces);
                });
    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException if the view does not implement FavoriteCommercesListView.
        mView = (FavoriteCommercesListView) v;
    }

    /**
     * ---------------------------- Search callbacks ----------------------------
     */

    @Override
    public boolean onClose() {
        // Closing the search view reloads every commerce; false keeps SearchView's default close
        // behaviour.
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submit reloads everything instead of querying; true marks the submit as
        // handled.
        if (query != null && !query.equals("")) {
            searchCommercesByQuery(query);
        } else {
            searchAllCommerces();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text triggers a reload; other edits wait for a submit.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }

    /**
     * ----------------------- Commerce Selection Calback -----------------------
     */

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {
        // Choosing a commerce here opens the account confirmation screen for it rather than a
        // detail view.
        mView.showConfirmationAccountScreen(commerce);
    }
}

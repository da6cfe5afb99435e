/*
 * Loads the commerce list for a list screen and reloads it from search-view events. Each of the
 * three loaders clears the list, shows progress, cancels the previous request held in
 * mSubscription and starts a new use-case stream. Results pass through
 * distanceToCommercesMapFunction, which stamps each commerce with its distance from
 * mCurrentUserPosition and sorts the list, before they reach the view. mCurrentUserPosition is set
 * only by searchAllCommercesWithLocation, so later searches reuse the last position given there.
 * attachView must run before any loader or callback, since every one of them uses mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.location.Location;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class CommercesListPresenter extends BasePresenter
        implements SearchView.OnCloseListener, SearchView.OnQueryTextListener,
        CommerceAdapter.CommerceSelectedListener {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;
    private CommercesListView mView;
    /**
     * Last position passed to searchAllCommercesWithLocation and read by the map function; while
     * it is null, the map function clears distances instead of computing them.
     */
    private LatLng mCurrentUserPosition;

    @Inject
    public CommercesListPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                                  SearchCommercesUsecase searchCommercesUsecase) {
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        this.mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the attached view does not implement
        // CommercesListView.
        mView = (CommercesListView) v;
    }

    /**
     * Gets all commerces in a list throw API, using the users current location
     */
    public void searchAllCommercesWithLocation(LatLng currentUserPosition) {
        mView.clearList();
        mView.showProgress();

        // Stored before subscribing because distanceToCommercesMapFunction reads this field, not a
        // parameter, when the response arrives.
        this.mCurrentUserPosition = currentUserPosition;

        // Cancelling the previous request keeps an older response from being delivered after this
        // one and overwriting its results.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mGetCommercesByFranchiseUsecase
                .executeWithLocation("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId(), currentUserPosition)
                .map(distanceToCommercesMapFunction)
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
        mView.showProgress();

        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId())
                .map(distanceToCommercesMapFunction)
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

        mView.showProgress();
        if (mSubscription != null) mSubscription.unsubscribe();
        // The string array names the fields requested for each result; the filter below reads
        // whiteLabelGroupId, so that field must stay in the array.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "address", "promotions",
                        "points", "whiteLabelGroupId", "photos"})
                .filter(c -> c.getWhiteLabelGroupId().contains("580415f27da21f0d7d09cb51"))
                .toList()
                .map(distanceToCommercesMapFunction)
                .subscribe(commercesList -> {
                    mView.hideProgress();
                    mView.setCommerces(commercesList);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.no_commerces);
                });
    }

    // Updates the distances between the given commerces list and the new current device position
    private final Func1<List<CommerceDTO>, List<CommerceDTO>> distanceToCommercesMapFunction = commerces -> {
        Location currentLocation = null;
        if (mCurrentUserPosition != null) {
            // A Location with an empty provider name serves only as a coordinate holder for
            // distanceTo.
            currentLocation = new Location("");
            currentLocation.setLatitude(mCurrentUserPosition.latitude);
            currentLocation.setLongitude(mCurrentUserPosition.longitude);
        }

        for (CommerceDTO commerce : commerces) {
            if (commerce == null)
                continue;

            // A zero latitude or longitude is treated as having no position: such commerces, like
            // null entries, are skipped and keep whatever distance they already had.
            if (commerce.getLatitude() == 0 || commerce.getLongitude() == 0)
                continue;

            Location commerceLoc = new Location("");
            commerceLoc.setLatitude(commerce.getLatitude());
            commerceLoc.setLongitude(commerce.getLongitude());
            // Without a user position the distance is cleared to null; otherwise distanceTo
            // returns metres as a float, cast to int, so 1234.9 m is stored as 1234.
            if (currentLocation == null)
                commerce.setDistance(null);
            else
                commerce.setDistance((int) currentLocation.distanceTo(commerceLoc));
        }

        // The list returned by sortByDistance, not the input list, is what subscribers receive.
        return CommerceDTO.sortByDistance(commerces);
    };

    /**
     * ----------------------- Commerce Selection Calback -----------------------
     */

    @Override
    public void onCommerceSelected(CommerceDTO commerceDTO) {
        // Adapter callback that hands the tapped commerce straight to the view.
        mView.showCommerce(commerceDTO);
    }

    /**
     * ---------------------------- Search callbacks ----------------------------
     */

    @Override
    public boolean onClose() {
        // Closing the search view reloads the full list without a location; returning false leaves
        // SearchView's default close handling in place.
        searchAllCommerces();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty submit falls back to the full list; returning true marks the submit as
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
        // Only an empty text reloads the full list; partial input does nothing until it is
        // submitted, and false leaves the default handling to SearchView.
        if (newText.equals("")) {
            searchAllCommerces();
        }
        return false;
    }
}

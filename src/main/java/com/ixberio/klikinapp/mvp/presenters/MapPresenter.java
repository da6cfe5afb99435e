/*
 * Loads commerces onto a map view, either all of them for a fixed id or those matching a search
 * query, and reacts to search events posted on the default EventBus. The presenter registers with
 * the bus in onCreate and onResume and unregisters in onPause, so events are handled only from
 * create or resume until the next pause. Each load clears the map, shows progress, cancels the
 * previous mSubscription and passes the resulting list to updateCommerces.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapPresenter extends BasePresenter {

    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private final SearchCommercesUsecase mSearchCommercesUsecase;
    private MapView mView;
    private List<CommerceDTO> mSearchedCommerces;

    @Inject
    public MapPresenter(GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase,
                        SearchCommercesUsecase searchCommercesUsecase) {
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
        this.mSearchCommercesUsecase = searchCommercesUsecase;
    }

    @Override
    public void attachView(View v) {
        mView = (MapView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception; onResume repeats it because onPause unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this call, search events posted while the screen is paused are not delivered to
        // this presenter.
        EventBus.getDefault().unregister(this);
    }

    public void searchAllCommerces() {
        mView.clearMap();
        mView.showProgress();
        // Cancelling first keeps an older query's results from replacing this load's markers.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mGetCommercesByFranchiseUsecase
                .execute("580415f27da21f0d7d09cb51", IxberioSession.getInstance().getCustomer().getId())
                .subscribe(commerces -> {
                    mView.hideProgress();
                    mView.updateCommerces(commerces);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void searchCommercesByQuery(String query) {
        mView.clearMap();

        mView.showProgress();
        mSearchedCommerces = new ArrayList<>();
        if (mSubscription != null) mSubscription.unsubscribe();
        // Requests fewer fields than the list presenters; whiteLabelGroupId must stay in the array
        // for the filter, and toList delivers the matches together, empty if none pass.
        mSubscription = mSearchCommercesUsecase.executeByQuery(query, IxberioSession.getInstance().getCustomer().getId(),
                new String[]{"name", "active", "shortDescription", "location", "category", "whiteLabelGroupId"})
                .filter(c -> c.getWhiteLabelGroupId().contains("580415f27da21f0d7d09cb51"))
                .toList()
                .subscribe(commerces -> {
                    mView.hideProgress();
                    mView.updateCommerces(commerces);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void showListResults() {
        mView.showCommercesListScreen();
    }

    /**
     * -------------------------- Events handling --------------------------------------
     */

    @Subscribe
    public void onEvent(CommercesSearchEvent event) {
        // A null or empty query reloads every commerce, matching the list presenters' submit
        // handling.
        if (event.getQuery() != null && !event.getQuery().equals("")) {
            searchCommercesByQuery(event.getQuery());
        } else {
            searchAllCommerces();
        }
    }

    @Subscribe
    public void onEvent(CommercesSearchResetEvent event) {
        // A reset event always reloads the full set, whatever is currently shown.
        searchAllCommerces();
    }
}

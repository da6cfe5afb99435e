package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MapContainerPresenter extends BasePresenter {

    private MapContainerView mView;

    @Inject
    public MapContainerPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MapContainerView) view;
    }

    /**
     * Asks the map to show the commerces that match the query (all of them when it is empty)
     */
    public void searchCommerces(String query) {
        if (query == null || query.trim().isEmpty()) {
            resetSearch();
        } else {
            EventBus.getDefault().post(new CommercesSearchEvent(query.trim()));
        }
    }

    /**
     * Asks the map to show every commerce again
     */
    public void resetSearch() {
        EventBus.getDefault().post(new CommercesSearchResetEvent());
    }
}

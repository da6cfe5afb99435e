package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the user searches commerces by text.
 */
public class CommercesSearchEvent {

    private final String mQuery;

    public CommercesSearchEvent(String query) {
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }
}

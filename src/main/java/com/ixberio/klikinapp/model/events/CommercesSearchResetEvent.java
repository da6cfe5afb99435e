package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the user clears the commerces search.
 */
public class CommercesSearchResetEvent {

    public CommercesSearchResetEvent() {
    }
}

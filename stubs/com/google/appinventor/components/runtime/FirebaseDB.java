// Stand-in for the builder's cloud database component. It holds no cloud data and touches no
// network, so every lookup answers with the caller's default.
package com.google.appinventor.components.runtime;

public class FirebaseDB extends AndroidNonvisibleComponent {

    public FirebaseDB(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * Answers through GotValue with valueIfTagNotThere, since no tag is ever stored.
     */
    public void GetValue(String tag, Object valueIfTagNotThere) {
        GotValue(tag, valueIfTagNotThere);
    }

    public void GotValue(String tag, Object value) {
        EventDispatcher.dispatchEvent(this, "GotValue", tag, value);
    }
}

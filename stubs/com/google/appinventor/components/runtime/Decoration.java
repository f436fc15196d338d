// Stand-in for the builder's Decoration component: non-visible, with nothing the screens call.
package com.google.appinventor.components.runtime;

public class Decoration extends AndroidNonvisibleComponent {

    public Decoration(ComponentContainer container) {
        super(container.$form());
    }
}

// Stand-in for another maker's image printing extension. The printer screen only creates it.
package edu.moliata.imageprint;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class ImagePrint extends AndroidNonvisibleComponent {

    public ImagePrint(ComponentContainer container) {
        super(container.$form());
    }
}

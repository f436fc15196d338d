package nara.narisoft.kuszab86.posbluetooth;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

// The printer screen only creates this component; the ESC/POS bytes come from the classes in
// the command and qrcode packages.
@DesignerComponent(version = 1, description = "POS printer commands over Bluetooth", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://icons.example/ext.png")
@SimpleObject(external = true)
public class PosBluetooth extends AndroidNonvisibleComponent implements Component {

    public PosBluetooth(ComponentContainer container) {
        super(container.$form());
    }
}

/*
 * Exposes a Bluetooth controller to App Inventor blocks as a non-visible component. Most block
 * methods first call initController, which creates one BluetoothController on first use and only
 * when IsAppInventorApp passes, then delegate to it. The controller reports back through the
 * BluetoothListener callbacks. Most of these become OnBTStateChanged codes, while a device listing
 * fills the name and address lookups and stores the connection handler that Connect and
 * ConnectByIndex use. Until a listing arrives those lookups are empty, so both connect methods do
 * nothing.
 */
package nara.narisoft.kuszab86.smoothbth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DesignerComponent(version = 1, description = "Sample MobFoxAd", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://icons.example/ext.png")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.BLUETOOTH_ADMIN,android.permission.BLUETOOTH,android.permission.ACCESS_FINE_LOCATION")
public class SmoothBT extends AndroidNonvisibleComponent
        implements Component, BluetoothController.BluetoothListener {
    private static final String TAG = "SmoothBT";
    /**
     * True when running in the companion, which changes path resolution and skips the package
     * check.
     */
    private boolean isRepl = false;
    private boolean androidMode = false;
    private boolean secure = true;
    private BluetoothController controller;
    private List<String> deviceNames = new ArrayList();
    private List<String> deviceAddresses = new ArrayList();
    /**
     * Maps both the display name and the address of each listed device to its info, so Connect and
     * GetInfo accept either key.
     */
    private HashMap<String, DeviceInfo> devicesByName;
    private BluetoothController.ConnectionHandler connectionHandler;
    /**
     * Holds the devices from the latest listing in order, and ConnectByIndex reads it with 1-based
     * indexes.
     */
    private List<DeviceInfo> devices = new ArrayList();
    protected final ComponentContainer container;
    private Context context;

    public SmoothBT(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        this.devicesByName = new HashMap();
        if (this.form instanceof ReplForm) {
            this.isRepl = true;
        }
    }

    /**
     * androidMode and secure are read only here, so changing IsAndroid or Secure after the
     * controller exists has no effect on it.
     */
    private void initController() {
        if ((this.controller == null) && (IsAppInventorApp())) {
            this.controller = new BluetoothController(this.context, this.androidMode, this.secure, this);
        }
    }

    @SimpleFunction
    public void TryConnection() {
        initController();
        this.controller.tryConnection();
    }

    @SimpleFunction
    public void DoDiscovery() {
        initController();
        this.controller.doDiscovery();
    }

    @SimpleFunction
    public void SendData(String dat) {
        initController();
        this.controller.send(dat, true);
    }

    @SimpleFunction
    public void SendDBytes(YailList list) {
        // Each element is parsed with Integer.decode, so decimal, 0x or # hex and leading-zero
        // octal forms are accepted; for example "0x41" gives 65.
        Object[] objects = list.toArray();
        byte[] bytes = new byte[objects.length];
        for (int i = 0; i < objects.length; i++) {
            String string = objects[i].toString();
            int data;
            try {
                data = Integer.decode(string);
            } catch (Exception e) {
                // A single unparsable element abandons the whole call before anything is sent, and
                // the same holds for an element that does not fit below.
                Log.w("BT Extension", e.getMessage());
                return;
            }
            // Values from -128 to 255 fit. "200" stores byte -56 and shifts to 0, and "-1" stores
            // 0xFF and shifts to -1, while "0x1FF" shifts to 1 and is rejected.
            bytes[i] = ((byte) (data & 0xFF));
            data >>= 8;

            // anything left above the low byte (other than sign bits) does not fit
            if ((data != 0) && (data != -1)) {
                Log.w("BT Extension", "ERROR_BLUETOOTH_COULD_NOT_FIT_ELEMENT_IN_BYTE");
                return;
            }
        }

        initController();
        this.controller.send(bytes, false);
    }

    @SimpleFunction
    public void Disconnect() {
        initController();
        this.controller.disconnect();
    }

    @SimpleFunction
    public void Stop() {
        initController();
        this.controller.stop();
    }

    @SimpleFunction
    public void ConnectByIndex(int i) {
        // The index is 1-based: with three devices, 1 to 3 connect, and 0 or 4 are ignored.
        if ((i > 0) && (i <= this.devices.size())) {
            this.connectionHandler.connect(this.devices.get(i - 1));
        }
    }

    @SimpleFunction
    public void Connect(String nameOrAddress) {
        if (this.devicesByName.get(nameOrAddress) != null) {
            this.connectionHandler.connect(this.devicesByName.get(nameOrAddress));
        }
    }

    @SimpleFunction
    public Object GetInfo(String nameOrAddress) {
        // The key may be the display name, including any added asterisks, or the address.
        if (this.devicesByName.get(nameOrAddress) == null) {
            return YailList.makeEmptyList();
        }
        // The result order is name, address, paired flag.
        return YailList.makeList(new Object[]{this.devicesByName.get(nameOrAddress).getName(), this.devicesByName.get(nameOrAddress).getAddress(), Boolean.valueOf(this.devicesByName.get(nameOrAddress).isPaired())});
    }

    /**
     * Asks the user to enable Bluetooth through the system dialog with request code 2; the context
     * must be an Activity for the cast to succeed.
     */
    @SimpleFunction
    public void RequestPermission() {
        ((Activity) this.context).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
    }

    @SimpleProperty
    public boolean IsConnected() {
        initController();
        return this.controller.isConnected();
    }

    @SimpleProperty
    public boolean IsDiscovery() {
        initController();
        return this.controller.isDiscovering();
    }

    @SimpleProperty
    public boolean IsBluetoothAvailable() {
        initController();
        return this.controller.isBluetoothAvailable();
    }

    @SimpleProperty
    public boolean IsBluetoothEnabled() {
        initController();
        return this.controller.isBluetoothEnabled();
    }

    @SimpleProperty
    public boolean IsServiceAvailable() {
        initController();
        return this.controller.isServiceAvailable();
    }

    @SimpleProperty
    public Object Addresses() {
        // Returns the list last filled by OnDevicesFound, after asking the controller to try a
        // connection.
        TryConnection();
        return this.deviceAddresses;
    }

    @SimpleProperty
    public Object Names() {
        TryConnection();
        return this.deviceNames;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void IsAndroid(boolean mode) {
        this.androidMode = mode;
    }

    @SimpleProperty
    public boolean IsAndroid() {
        return this.androidMode;
    }

    @DesignerProperty(defaultValue = "True", editorType = "boolean")
    @SimpleProperty
    public void Secure(boolean mode) {
        this.secure = mode;
    }

    @SimpleProperty
    public boolean Secure() {
        return this.secure;
    }

    public void removeFromParent(View view) {
        if (view != null) {
            try {
                // A missing parent, or one that is not a ViewGroup, throws, and the exception is
                // ignored so the view stays where it is.
                ViewGroup parentGroup = (ViewGroup) view.getParent();
                parentGroup.removeView(view);
            } catch (Exception ignored) {
            }
        }
    }

    public String resolvePath(String url) {
        File sd = Environment.getExternalStorageDirectory();
        if (url.startsWith("file:///"))
            return url.substring(7);
        // A "//" prefix names an asset. In the companion, "//a.png" maps into the
        // AppInventor/assets folder on external storage, and otherwise it maps to the bare
        // "a.png".
        if (url.startsWith("//")) {
            url = url.substring(2);
            if (this.isRepl) {
                return Environment.getExternalStorageDirectory().getPath() + "/AppInventor/assets/" + url;
            }

            return url;
        }
        // Other absolute paths are taken as relative to external storage, so "/a.png" becomes that
        // directory plus "/a.png".
        if (url.startsWith("/")) {
            return sd + url;
        }
        return url;
    }

    /**
     * Builds parallel lists of unique names, addresses and paired flags, returned in that order,
     * and refills devicesByName from the same devices.
     */
    private List buildDeviceLists(List<DeviceInfo> devices) {
        // Clearing first drops the entries of devices that are no longer listed.
        this.devicesByName.clear();

        List results = new ArrayList();
        List<String> names = new ArrayList();
        List<String> addresses = new ArrayList();
        List<Boolean> states = new ArrayList();

        for (int i = 0; i < devices.size(); i++) {
            DeviceInfo deviceInfo = devices.get(i);
            // Two devices named "Printer" become "Printer" and "Printer*", so each name key stays
            // distinct.
            String title = uniqueName(names, deviceInfo.getName());
            names.add(title);
            addresses.add(deviceInfo.getAddress());
            states.add(deviceInfo.isPaired());
            this.devicesByName.put(title, deviceInfo);
            this.devicesByName.put(deviceInfo.getAddress(), deviceInfo);
        }
        results.add(names);
        results.add(addresses);
        results.add(states);
        return results;
    }

    // Appends "*" until the name no longer occurs in the list.
    private String uniqueName(List list, Object object) {
        int index = list.indexOf(object);
        if (index == -1) {
            return (String) object;
        }

        // A third "Printer" is checked as "Printer", then as "Printer*", and is added as
        // "Printer**".
        return uniqueName(list, ((String) object) + "*");
    }

    public String getAppPackageName() {
        // An empty string is returned when the package lookup fails.
        String result = "";
        try {
            result = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
        } catch (Exception ignored) {
        }
        return result;
    }

    // Outside the companion, only apps whose activity package contains the expected user name are accepted.
    @SimpleProperty
    public boolean IsAppInventorApp() {
        // Any failure, such as a context that is not an Activity, counts as not accepted.
        try {
            if (!this.isRepl) {
                String pengguna = "sampleuser";

                // The class string is "class", a space and the dotted name. Each dot-separated
                // segment is compared, ignoring case, with the user name and with that name
                // prefixed by "ai_".
                String pack = ((Activity) this.context).getClass().toString();
                String[] pkg = pack.split("\\.");
                for (int i = 0; i < pkg.length; i++) {
                    if (pkg[i].toUpperCase().equals(pengguna.toUpperCase())) {
                        return true;
                    }
                    if (pkg[i].toUpperCase().equals(("ai_" + pengguna).toUpperCase())) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @SimpleEvent
    public void OnDevicesFound(Object names, Object addresses) {
        // The lists behind Names and Addresses are replaced before the event fires, so handlers
        // that read those properties see the new values.
        this.deviceNames.clear();
        this.deviceNames.addAll((List)names);
        this.deviceAddresses.clear();
        this.deviceAddresses.addAll((List)addresses);
        EventDispatcher.dispatchEvent(this, "OnDevicesFound", new Object[]{names, addresses});
    }

    @SimpleEvent
    public void OnDataReceived(int data) {
        EventDispatcher.dispatchEvent(this, "OnDataReceived", new Object[]{Integer.valueOf(data)});
    }

    /**
     * State -2 is sent with the message "Not Supported" by onBluetoothNotSupported.
     */
    @SimpleEvent(description = "-5. No devices Found, -4. Connection Failed, -3. Disconnected, -2. , -1. Not Enabled, 0. Connecting, 1. Connected, 2. Discovery Started, 3. Discovery Finished")
    public void OnBTStateChanged(int state, String message) {
        EventDispatcher.dispatchEvent(this, "OnBTStateChanged", new Object[]{Integer.valueOf(state), message});
    }

    @Override
    public void onBluetoothNotSupported() {
        OnBTStateChanged(-2, "Not Supported");
    }

    @Override
    public void onBluetoothNotEnabled() {
        OnBTStateChanged(-1, "Not Enabled");
    }

    @Override
    public void onConnecting(DeviceInfo info) {
        OnBTStateChanged(0, "Connecting");
    }

    @Override
    public void onConnected(DeviceInfo info) {
        OnBTStateChanged(1, "Connected");
    }

    @Override
    public void onDisconnected() {
        OnBTStateChanged(-3, "Disconnected");
    }

    @Override
    public void onConnectionFailed(DeviceInfo info) {
        OnBTStateChanged(-4, "Connection Failed");
    }

    @Override
    public void onDiscoveryStarted() {
        OnBTStateChanged(2, "Discovery Started");
    }

    @Override
    public void onDiscoveryFinished() {
        OnBTStateChanged(3, "Discovery Finished");
    }

    @Override
    public void onNoDevicesFound() {
        OnBTStateChanged(-5, "No Devices Found");
    }

    @Override
    public void onDevicesListed(List<DeviceInfo> devices, BluetoothController.ConnectionHandler handler) {
        // When the package check fails, the listing is ignored and no handler is stored, so later
        // connect calls stay inert.
        if (IsAppInventorApp()) {
            List params = buildDeviceLists(devices);
            this.connectionHandler = handler;
            this.devices = devices;
            // Only names and addresses reach the event; the paired state of a device can be read
            // through GetInfo.
            OnDevicesFound(params.get(0), params.get(1));
        }
    }

    @Override
    public void onDataReceived(int data) {
        OnDataReceived(data);
    }

    /**
     * Stopping raises no event.
     */
    @Override
    public void onStopped() {
    }
}

/*
 * Finds devices, either bonded ones at once through tryConnection or nearby ones through
 * doDiscovery and its broadcast receiver. The listener gets the list with a ConnectionHandler that
 * starts connect. connect closes any open link and starts a thread that opens the RFCOMM socket,
 * publishes it and its output stream under the object's lock, then forwards each received byte
 * until the stream ends. send writes through the published stream, and disconnect and stop release
 * it through closeSocket, which acts only on the current socket so a link is reported closed once.
 * stop also unregisters the receiver.
 */
package nara.narisoft.kuszab86.smoothbth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Lists paired or nearby devices, opens one RFCOMM connection and moves bytes over it. Every
 * listener callback is posted to the main thread.
 */
public class BluetoothController {
    private static final String TAG = "BluetoothController";
    // Serial port profile, spoken by printers and serial modules.
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    // The app's own service for phone-to-phone links; both phones must use this same value.
    private static final UUID ANDROID_UUID = UUID.fromString("6f3b2a8e-4c1d-4e7a-9b52-1d0c8e7f4a63");
    /**
     * CR LF, written after the data when send is called with newLine true.
     */
    private static final byte[] NEW_LINE = {'\r', '\n'};

    public interface BluetoothListener {
        void onBluetoothNotSupported();

        void onBluetoothNotEnabled();

        void onConnecting(DeviceInfo device);

        void onConnected(DeviceInfo device);

        void onDisconnected();

        void onConnectionFailed(DeviceInfo device);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onNoDevicesFound();

        void onDevicesListed(List<DeviceInfo> devices, ConnectionHandler handler);

        void onDataReceived(int data);

        void onStopped();
    }

    public interface ConnectionHandler {
        void connect(DeviceInfo device);
    }

    private final Context context;
    private final boolean androidMode;
    private final boolean secure;
    private final BluetoothListener listener;
    /**
     * Bound to the main looper, so deliver runs listener callbacks on the UI thread even when
     * called from the connection thread. Callbacks keep their posting order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to the listener with each device list so a chosen device can be connected without
     * connect being public.
     */
    private final ConnectionHandler connectionHandler = new ConnectionHandler() {
        @Override
        public void connect(DeviceInfo device) {
            BluetoothController.this.connect(device);
        }
    };
    /**
     * Devices seen in the current discovery, one per address; the receiver fills it on the main
     * thread and doDiscovery clears it.
     */
    private final List<DeviceInfo> foundDevices = new ArrayList<>();
    /**
     * Created and registered on the first doDiscovery and reused afterwards; only stop unregisters
     * it and resets it to null.
     */
    private BroadcastReceiver discoveryReceiver;
    /**
     * Guarded by this object's lock together with output. Both are non-null only from a successful
     * connect until closeSocket clears them.
     */
    private BluetoothSocket socket;
    private OutputStream output;

    public BluetoothController(Context context, boolean androidMode, boolean secure, BluetoothListener listener) {
        this.context = context;
        this.androidMode = androidMode;
        this.secure = secure;
        this.listener = listener;
    }

    // Looked up on each use, so a test or the system can change it after construction.
    private BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    private void deliver(Runnable callback) {
        this.mainHandler.post(callback);
    }

    // Reports a missing or disabled adapter; returns true when the adapter can be used.
    private boolean checkAdapter(BluetoothAdapter adapter) {
        if (adapter == null) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onBluetoothNotSupported();
                }
            });
            return false;
        }
        if (!adapter.isEnabled()) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onBluetoothNotEnabled();
                }
            });
            return false;
        }
        return true;
    }

    public void tryConnection() {
        BluetoothAdapter adapter = adapter();
        if (!checkAdapter(adapter)) {
            return;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if ((bonded == null) || bonded.isEmpty()) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onNoDevicesFound();
                }
            });
            return;
        }
        // Every bonded device is reported as paired. The list is built fresh on each call, so the
        // listener owns it.
        final List<DeviceInfo> devices = new ArrayList<>();
        for (BluetoothDevice device : bonded) {
            devices.add(new DeviceInfo(device.getName(), device.getAddress(), true));
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onDevicesListed(devices, connectionHandler);
            }
        });
    }

    public void doDiscovery() {
        BluetoothAdapter adapter = adapter();
        if (!checkAdapter(adapter)) {
            return;
        }
        // Cleared first so devices from an earlier discovery do not reappear in this one.
        this.foundDevices.clear();
        // Registered only once, so repeated doDiscovery calls do not add a second receiver.
        if (this.discoveryReceiver == null) {
            this.discoveryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onDiscoveryBroadcast(intent);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // Both actions are system broadcasts, so no exported/not-exported flag is needed.
            this.context.registerReceiver(this.discoveryReceiver, filter);
        }
        // A discovery already running is cancelled so startDiscovery begins a fresh scan.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onDiscoveryStarted();
            }
        });
    }

    private void onDiscoveryBroadcast(Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            // The same device can be reported more than once during one discovery.
            for (DeviceInfo known : this.foundDevices) {
                // Three ACTION_FOUND broadcasts for the same address leave one entry.
                if (known.getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            boolean paired = device.getBondState() == BluetoothDevice.BOND_BONDED;
            this.foundDevices.add(new DeviceInfo(device.getName(), device.getAddress(), paired));
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // Copied so that a later doDiscovery clearing foundDevices does not change the list
            // the listener received.
            final List<DeviceInfo> devices = new ArrayList<>(this.foundDevices);
            // onDiscoveryFinished always comes first, then either onNoDevicesFound or
            // onDevicesListed. Both are posted to the same handler, so the listener sees them in
            // that order.
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onDiscoveryFinished();
                }
            });
            if (devices.isEmpty()) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNoDevicesFound();
                    }
                });
            } else {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDevicesListed(devices, connectionHandler);
                    }
                });
            }
        }
    }

    private void connect(final DeviceInfo device) {
        // Only one connection at a time: an open one is closed first.
        disconnect();
        // Posted before the thread starts, so the listener sees onConnecting before the connection
        // thread's success or failure callbacks.
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onConnecting(device);
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runConnection(device);
            }
        }, "BluetoothConnection");
        thread.setDaemon(true);
        thread.start();
    }

    // Runs on the connection thread: connects, then reads until the link ends.
    private void runConnection(final DeviceInfo device) {
        BluetoothSocket connecting = null;
        InputStream input;
        OutputStream out;
        try {
            BluetoothAdapter adapter = adapter();
            // A running discovery slows the connection down.
            adapter.cancelDiscovery();
            BluetoothDevice remote = adapter.getRemoteDevice(device.getAddress());
            // androidMode picks the app's own service UUID for phone-to-phone links, otherwise the
            // serial port profile. secure picks an authenticated or an insecure RFCOMM socket.
            UUID uuid = this.androidMode ? ANDROID_UUID : SERIAL_PORT_UUID;
            connecting = this.secure
                    ? remote.createRfcommSocketToServiceRecord(uuid)
                    : remote.createInsecureRfcommSocketToServiceRecord(uuid);
            // Blocks this thread until the link is up or throws IOException, which leads to
            // onConnectionFailed.
            connecting.connect();
            input = connecting.getInputStream();
            out = connecting.getOutputStream();
        } catch (Exception e) {
            // Besides a failed connect, this covers a bad address or a missing permission on this thread.
            Log.w(TAG, "connection failed: " + e.getMessage());
            closeQuietly(connecting);
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionFailed(device);
                }
            });
            return;
        }
        // Socket and stream are published together under the lock, so send, isConnected and
        // closeSocket never see one without the other.
        synchronized (this) {
            this.socket = connecting;
            this.output = out;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onConnected(device);
            }
        });

        try {
            int data;
            // read() blocks for one byte, 0 to 255, and returns -1 when the stream ends. Two
            // received bytes produce two onDataReceived calls in arrival order.
            while ((data = input.read()) != -1) {
                // A final copy, because the anonymous Runnable can only capture effectively final
                // locals.
                final int value = data;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDataReceived(value);
                    }
                });
            }
        } catch (IOException e) {
            // the link was closed or lost
        }
        // Silent when disconnect() or stop() already closed this socket.
        if (closeSocket(connecting)) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected();
                }
            });
        }
    }

    // Closes the socket if it is still the current connection; returns whether it was.
    private synchronized boolean closeSocket(BluetoothSocket closing) {
        // The identity check makes closing happen once. If disconnect already cleared the socket,
        // the reading thread's later call gets false and sends no second onDisconnected.
        if ((closing == null) || (this.socket != closing)) {
            return false;
        }
        // Cleared before closing so send sees no stream once the socket is going away.
        this.socket = null;
        this.output = null;
        closeQuietly(closing);
        return true;
    }

    private static void closeQuietly(BluetoothSocket closing) {
        if (closing != null) {
            try {
                closing.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void send(String data, boolean newLine) {
        // Encoded as UTF-8, so a character such as "é" goes out as two bytes.
        send(data.getBytes(StandardCharsets.UTF_8), newLine);
    }

    // Does nothing when no connection is open.
    public void send(byte[] data, boolean newLine) {
        OutputStream out;
        synchronized (this) {
            // The stream is read under the lock but written outside it, so a slow write does not
            // block closeSocket. A write racing a close fails with IOException.
            out = this.output;
        }
        if (out == null) {
            return;
        }
        try {
            out.write(data);
            if (newLine) {
                out.write(NEW_LINE);
            }
            out.flush();
        } catch (IOException e) {
            // Failures are only logged: the caller gets no signal and the connection stays as it
            // is.
            Log.w(TAG, "send failed: " + e.getMessage());
        }
    }

    public void disconnect() {
        BluetoothSocket current;
        synchronized (this) {
            // The socket is read under the lock, and closeSocket checks it again. If the reading
            // thread closed it first, no callback is sent here.
            current = this.socket;
        }
        if (closeSocket(current)) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected();
                }
            });
        }
    }

    public void stop() {
        BluetoothAdapter adapter = adapter();
        // Adapter is null on devices without Bluetooth, so cancelling is skipped there.
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        if (this.discoveryReceiver != null) {
            this.context.unregisterReceiver(this.discoveryReceiver);
            // Reset so a later doDiscovery registers a receiver again.
            this.discoveryReceiver = null;
        }
        BluetoothSocket current;
        synchronized (this) {
            current = this.socket;
        }
        // The result is ignored, so stop never sends onDisconnected. The reading thread then finds
        // the socket already cleared and stays silent too, leaving onStopped as the only callback.
        closeSocket(current);
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onStopped();
            }
        });
    }

    public synchronized boolean isConnected() {
        // True only while a socket is published and it reports itself connected.
        return (this.socket != null) && this.socket.isConnected();
    }

    public boolean isDiscovering() {
        BluetoothAdapter adapter = adapter();
        return (adapter != null) && adapter.isDiscovering();
    }

    public boolean isBluetoothAvailable() {
        return adapter() != null;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = adapter();
        return (adapter != null) && adapter.isEnabled();
    }

    public synchronized boolean isServiceAvailable() {
        // Checks only that a socket is published, without asking the socket whether it is still
        // connected.
        return this.socket != null;
    }
}

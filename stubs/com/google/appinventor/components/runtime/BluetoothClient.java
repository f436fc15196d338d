// Stand-in for the builder's BluetoothClient component: classic Bluetooth through Android's
// BluetoothAdapter and an RFCOMM socket to the serial port profile.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient extends AndroidNonvisibleComponent {

    private static final String LOG_TAG = "BluetoothClient";
    private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;

    public BluetoothClient(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * "address name" for each bonded device; empty when the device has no Bluetooth adapter.
     */
    public YailList AddressesAndNames() {
        List<Object> addressesAndNames = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                addressesAndNames.add(device.getAddress() + " " + device.getName());
            }
        }
        return YailList.makeList(addressesAndNames);
    }

    /**
     * Connects to the device whose address is the text before the first space. Any earlier
     * connection is closed first.
     *
     * @return true when the socket connected
     */
    public boolean Connect(String addressAndName) {
        Disconnect();
        int space = addressAndName.indexOf(' ');
        String address = (space == -1) ? addressAndName : addressAndName.substring(0, space);
        BluetoothSocket newSocket = null;
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            newSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
            newSocket.connect();
            socket = newSocket;
            return true;
        } catch (IOException e) {
            // The builder's component reports a failed connection through the screen's
            // ErrorOccurred event; this stub only logs it and returns false.
            Log.e(LOG_TAG, "Connect: " + e.getMessage());
            if (newSocket != null) {
                try {
                    newSocket.close();
                } catch (IOException closeError) {
                    Log.e(LOG_TAG, "Connect: " + closeError.getMessage());
                }
            }
            return false;
        }
    }

    public boolean IsConnected() {
        return socket != null && socket.isConnected();
    }

    public void Disconnect() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Disconnect: " + e.getMessage());
        }
        socket = null;
    }

    public void SendText(String text) {
        if (!IsConnected()) {
            // The builder's component raises ErrorOccurred when sending without a connection; this
            // stub only logs and sends nothing.
            Log.e(LOG_TAG, "SendText: not connected");
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(text.getBytes());
            out.flush();
        } catch (IOException e) {
            Log.e(LOG_TAG, "SendText: " + e.getMessage());
        }
    }
}

/*
 * Drives the printer activity under Robolectric, with Bluetooth permission granted and one bonded
 * device, and checks the layout, the licence dialog, picking and connecting, disconnecting, test
 * printing, back navigation and how SmoothBT and NaraLoading events change the label, the overlay
 * and the toasts. Each test gets a fresh activity from open(). The helpers reach the overlay as
 * the second child of the arrangement's parent, read label texts and values saved in TinyDB1, and
 * drive the list picker's dialog. Setup already raises the licence "Runtime Error" dialog, so
 * several tests dismiss it first and then check the latest AlertDialog.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrinterScreenTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private printer screen;
    private BluetoothDevice device;

    @Before
    public void open() {
        // The permission and the bonded device are set before the activity is built, so whatever
        // the screen reads during setup already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Printer58");
        shadowOf(adapter).setBondedDevices(Set.of(device));
        screen = Robolectric.buildActivity(printer.class).setup().get();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The loading overlay NaraLoading lays over Vertical_Arrangement1. */
    private View overlay() {
        // Index 0 is the arrangement itself and index 1 is the overlay stacked over it, so this
        // lookup breaks if the parent's child order changes.
        return ((ViewGroup) screen.Vertical_Arrangement1.getView().getParent()).getChildAt(1);
    }

    private BluetoothSocket socket() throws IOException {
        // Asks the device for a socket with the Serial Port Profile UUID; the tests rely on this
        // returning the same socket the screen's client uses, so closing it or reading its sink
        // reaches that connection.
        return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    private void pickPrinter() {
        screen.List_Picker1.getView().performClick();
        // Clicking the picker opens a dialog listing the bonded devices, and item 0 is the only
        // one set up in open().
        shadowOf(dialog()).clickOnItem(0);
    }

    private static String text(AndroidViewComponent component) {
        return ((TextView) component.getView()).getText().toString();
    }

    private String stored(String tag) {
        // Reads the screen's saved value from the TinyDB1 preferences file; null means the tag was
        // never written.
        return screen.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).getString(tag, null);
    }

    @Test
    public void openingLaysOutTheScreenAndMeetsTheLicenceCheck() {
        assertEquals("Scan", text(screen.Button1));
        assertEquals("Diskonek", text(screen.Button2));
        assertEquals("Test Print", text(screen.Button3));
        assertEquals("Pilih Printer", text(screen.List_Picker1));
        assertEquals("Status", text(screen.Label1));
        assertEquals(0xFF9C27B0, screen.Vertical_Arrangement1.BackgroundColor());
        assertEquals(View.GONE, overlay().getVisibility());
        assertEquals(0xFF9C27B0, ((ColorDrawable) overlay().getBackground()).getColor());
        assertEquals(75, ((ViewGroup) overlay()).getChildAt(0).getLayoutParams().width);
        // The licence check fails during setup, so a Runtime Error dialog naming tryConnection is
        // already showing when the test starts.
        assertTrue(dialog().isShowing());
        assertEquals("Runtime Error", shadowOf(dialog()).getTitle());
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("tryConnection"));
        assertNotNull(screen.PosBluetooth1);
        assertNotNull(screen.ImagePrint1);
    }

    @Test
    public void scanMeetsTheLicenceCheckAndStartsNoOverlay() {
        // Dismissed first so the isShowing check below proves that Scan raised a new dialog, not
        // the one left over from setup.
        dialog().dismiss();
        screen.Button1.getView().performClick();
        assertTrue(dialog().isShowing());
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("doDiscovery"));
        assertFalse(screen.NaraLoading1.IsStart());
        assertEquals(View.GONE, overlay().getVisibility());
    }

    @Test
    public void pickerListsThePairedDevicesBeforePicking() {
        screen.List_Picker1.getView().performClick();
        // Each picker entry is the address, a space, then the device name.
        assertEquals(List.of(ADDRESS + " Printer58"), Arrays.asList(shadowOf(dialog()).getItems()));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void pickingConnectsAndStoresTheState() throws IOException {
        pickPrinter();
        assertTrue(screen.Bluetooth_Client1.IsConnected());
        assertEquals(ADDRESS + " Printer58", text(screen.List_Picker1));
        assertEquals("PRINTER TERHUBUNG", text(screen.Label1));
        assertEquals(0xFF33FF33, ((TextView) screen.Label1.getView()).getCurrentTextColor());
        // The connection result is saved as the text "true", not as a boolean.
        assertEquals("true", stored("PRINTER TERHUBUNG"));
    }

    @Test
    public void pickingAPrinterThatDoesNotAnswerStoresFalse() throws IOException {
        // The device stand-in hands out one socket; a closed one fails to connect.
        socket().close();
        // With the socket already closed the connect attempt fails, so the saved state is "false"
        // and the label keeps its initial text.
        pickPrinter();
        assertFalse(screen.Bluetooth_Client1.IsConnected());
        assertEquals("false", stored("PRINTER TERHUBUNG"));
        assertEquals("Status", text(screen.Label1));
    }

    @Test
    public void diskonekDisconnectsThenMeetsTheLicenceCheck() {
        pickPrinter();
        // Dismissed so that the isShowing check below refers to a dialog raised by Diskonek.
        dialog().dismiss();
        screen.Button2.getView().performClick();
        assertFalse(screen.Bluetooth_Client1.IsConnected());
        assertTrue(dialog().isShowing());
        assertEquals("Runtime Error", shadowOf(dialog()).getTitle());
        // The label still reads connected, so Diskonek does not reset it.
        assertEquals("PRINTER TERHUBUNG", text(screen.Label1));
    }

    @Test
    public void testPrintSendsTheTextToThePrinter() throws IOException {
        pickPrinter();
        screen.Button3.getView().performClick();
        byte[] expected = "koneksi ke printer berhasil".getBytes();
        // The socket's output sink holds every byte the screen wrote; reading exactly the expected
        // length and comparing the two checks that the test text was sent in the default charset.
        InputStream printed = shadowOf(socket()).getOutputStreamSink();
        byte[] received = new byte[expected.length];
        assertEquals(expected.length, printed.read(received));
        assertEquals(new String(expected), new String(received));
    }

    @Test
    public void backOpensCekLoket() {
        screen.onBackPressed();
        // Back starts CEK_LOKET and leaves this activity running instead of finishing it.
        assertEquals("io.zaldatec.elonks_spaidy.tiket_antri.CEK_LOKET", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void stateChangesPassTheAndCheckOnlyOutsideDiscoveryConnectingAndDisconnected() {
        // Each of these three states keeps the overlay running and the label at "Status", and
        // shows the state message as a toast; Start is called again every round so each state is
        // checked from a running overlay.
        for (int state : new int[] { 2, 0, -3 }) {
            screen.NaraLoading1.Start();
            screen.SmoothBT1.OnBTStateChanged(state, "state " + state);
            assertTrue(screen.NaraLoading1.IsStart());
            assertEquals("Status", text(screen.Label1));
            assertEquals("state " + state, ShadowToast.getTextOfLatestToast());
        }
        // State -4 stops the overlay and shows the failure text in red.
        screen.SmoothBT1.OnBTStateChanged(-4, "Connection Failed");
        assertFalse(screen.NaraLoading1.IsStart());
        assertEquals("Printer Gagal Terhubung", text(screen.Label1));
        assertEquals(0xFFFF0000, ((TextView) screen.Label1.getView()).getCurrentTextColor());

        screen.SmoothBT1.OnBTStateChanged(1, "Connected");
        assertEquals("Terhubung dengan Metode NAMA PRINTER", text(screen.Label1));
        assertEquals(0xFF33FF33, ((TextView) screen.Label1.getView()).getCurrentTextColor());
        // Six toasts must have been shown over the whole test by this point, written as the count
        // minus four equalling two.
        assertEquals(2, ShadowToast.shownToastCount() - 4);
    }

    @Test
    public void foundDevicesFillAndOpenThePickerAndTheOverlayStopsOnClick() {
        dialog().dismiss();
        // Found devices fill the picker with their names only, not their addresses, toast the
        // count and open the picker.
        screen.SmoothBT1.OnDevicesFound(List.of("HC-05", "Printer58"), List.of("00:00:00:00:00:01", ADDRESS));
        assertEquals(List.of("HC-05", "Printer58"), Arrays.asList(shadowOf(dialog()).getItems()));
        assertEquals("Founds 2 devices", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());

        screen.NaraLoading1.Start();
        assertEquals(View.VISIBLE, overlay().getVisibility());
        // Clicking the overlay stops the loader and hides the overlay again.
        overlay().performClick();
        assertFalse(screen.NaraLoading1.IsStart());
        assertEquals(View.GONE, overlay().getVisibility());
    }
}

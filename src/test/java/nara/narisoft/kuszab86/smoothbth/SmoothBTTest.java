/*
 * Checks SmoothBT on the printer screen. The licence check refuses this app, so every call that
 * needs the Bluetooth controller throws NullPointerException. Info lookups, property setters, the
 * enable request and the input filtering in SendDBytes still work. Values such as 0x1F, -1, 255,
 * 010 and #FF are accepted as bytes.
 */
package nara.narisoft.kuszab86.smoothbth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.util.YailList;

import io.zaldatec.elonks_spaidy.tiket_antri.printer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SmoothBTTest {
    private printer screen;
    private SmoothBT smoothBT;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(printer.class).setup().get();
        smoothBT = screen.SmoothBT1;
    }

    @Test
    public void theLicenceCheckRefusesThisAppSoNoControllerIsMade() {
        assertFalse(smoothBT.IsAppInventorApp());
        // Each of these calls reaches the controller that the licence check never created.
        assertThrows(NullPointerException.class, smoothBT::TryConnection);
        assertThrows(NullPointerException.class, smoothBT::DoDiscovery);
        assertThrows(NullPointerException.class, smoothBT::IsConnected);
        assertThrows(NullPointerException.class, smoothBT::IsBluetoothEnabled);
        assertThrows(NullPointerException.class, smoothBT::Disconnect);
        assertThrows(NullPointerException.class, () -> smoothBT.SendData("A-001"));
        assertThrows(NullPointerException.class, smoothBT::Names);
    }

    @Test
    public void infoPropertiesAndPermissionRequest() {
        // An unknown device name gives an empty list.
        assertEquals(YailList.makeEmptyList(), smoothBT.GetInfo("HC-05"));
        smoothBT.ConnectByIndex(1); // before any device listing: ignored
        smoothBT.IsAndroid(true);
        smoothBT.Secure(false);
        assertTrue(smoothBT.IsAndroid());
        assertFalse(smoothBT.Secure());
        smoothBT.RequestPermission();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // RequestPermission asks the system to turn Bluetooth on, starting the request for a
        // result with request code 2.
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", request.intent.getAction());
        assertEquals(2, request.requestCode);
    }

    @Test
    public void sendDBytesSendsOnlyListsWhoseElementsFitInAByte() {
        // A list that does not fit is dropped before the controller is needed.
        smoothBT.SendDBytes(YailList.makeList(List.of("1", "256")));
        // A list holding 256 or -257 is dropped silently, without touching the controller, so
        // these calls return normally.
        smoothBT.SendDBytes(YailList.makeList(List.of("-257")));
        // A non-numeric element such as "struk" also drops the whole list, even next to a valid
        // hex value.
        smoothBT.SendDBytes(YailList.makeList(List.of("0x1F", "struk")));
        // One that fits goes on to the controller, which the licence check never made.
        assertThrows(NullPointerException.class, () -> smoothBT.SendDBytes(YailList.makeList(List.of("0x1F", "-1", "255", "010", "#FF"))));
    }
}

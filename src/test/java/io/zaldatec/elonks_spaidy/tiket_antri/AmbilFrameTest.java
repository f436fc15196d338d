/*
 * Tests the two lambdas lambda$Fn68 and lambda$Fn69 of Ambil$frame0 by setting its $tag and $value
 * fields directly, then calling apply0. Both lambdas return TRUE for "offline" with "1" and FALSE
 * for "online" with 2. When $tag holds a Package object, lambda$Fn68 throws a YailRuntimeError of
 * type "Unbound Variable" that names $tag.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmbilFrameTest {
    @Test
    public void checksCompareTheTagWithOfflineAndTheValueWithOne() throws Throwable {
        Ambil$frame0 frame = new Ambil$frame0();
        frame.$tag = "offline";
        frame.$value = "1";
        assertEquals(Boolean.TRUE, frame.lambda$Fn68.apply0());
        assertEquals(Boolean.TRUE, frame.lambda$Fn69.apply0());
        frame.$tag = "online";
        // This $value is an Integer, while the earlier one was a String.
        frame.$value = 2;
        assertEquals(Boolean.FALSE, frame.lambda$Fn68.apply0());
        assertEquals(Boolean.FALSE, frame.lambda$Fn69.apply0());
    }

    @Test
    public void anUnboundVariableIsARuntimeError() {
        Ambil$frame0 frame = new Ambil$frame0();
        frame.$tag = Ambil.class.getPackage();
        YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> frame.lambda$Fn68.apply0());
        assertEquals("Unbound Variable", error.getErrorType());
        assertEquals("The variable $tag is not bound in the current context", error.getMessage());
    }
}

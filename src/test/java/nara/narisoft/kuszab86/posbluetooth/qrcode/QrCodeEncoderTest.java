/*
 * Checks the byte sequences QrCodeEncoder builds for QR codes and barcodes, and that an
 * out-of-range argument makes either method return null.
 */
package nara.narisoft.kuszab86.posbluetooth.qrcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QrCodeEncoderTest {
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void qrCodeIsEscZWithItsSettingsAndTheLengthLowByteFirst() {
        // The output is ESC Z, the three settings, the data length as two bytes with the low byte
        // first (2, 0), then the data.
        assertArrayEquals(bytes(0x1B, 0x5A, 3, 1, 4, 2, 0, 'A', 'B'), QrCodeEncoder.encodeQr("AB", 3, 1, 4));
        byte[] long300 = QrCodeEncoder.encodeQr("x".repeat(300), 19, 3, 8);
        // 300 is 1 × 256 + 44, so the length bytes are 44 then 1, and the array holds 7 header
        // bytes plus the 300 data bytes.
        assertEquals(44, long300[5]);
        assertEquals(1, long300[6]);
        assertEquals(307, long300.length);
    }

    @Test
    public void qrCodeArgumentsOutOfRangeGiveNull() {
        // Each case puts one argument just past its bound: -1 and 20 for the first, 4 for the
        // second, and 0 and 9 for the third.
        assertNull(QrCodeEncoder.encodeQr("A", -1, 0, 1));
        assertNull(QrCodeEncoder.encodeQr("A", 20, 0, 1));
        assertNull(QrCodeEncoder.encodeQr("A", 0, 4, 1));
        assertNull(QrCodeEncoder.encodeQr("A", 0, 0, 0));
        assertNull(QrCodeEncoder.encodeQr("A", 0, 0, 9));
    }

    @Test
    public void barcodeIsItsSettingsThenTheDataAndMasksTheHriValues() {
        byte[] expected = bytes(0x1B, 0x24, 10, 0, 0x1D, 0x77, 3, 0x1D, 0x68, 80, 0x1D, 0x66, 1, 0x1D, 0x48, 2, 0x1D, 0x6B, 73, 3, '0', '0', '1');
        // ESC $ 10 0 sets the position with the low byte first. Then come width 3, height 80, the
        // font and the HRI setting, and finally GS k with type 73, length 3 and the data. The last
        // two arguments, 3 and 6, come out as 1 and 2, which are their low one and low two bits.
        assertArrayEquals(expected, QrCodeEncoder.encodeBarcode("001", 10, 73, 3, 80, 3, 6));
    }

    @Test
    public void barcodeArgumentsOutOfRangeGiveNull() {
        assertNull(QrCodeEncoder.encodeBarcode("1", 256, 73, 2, 1, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 64, 2, 1, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 74, 2, 1, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 65, 1, 1, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 65, 7, 1, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 65, 2, 0, 0, 0));
        assertNull(QrCodeEncoder.encodeBarcode("1", 0, 65, 2, 256, 0, 0));
    }
}

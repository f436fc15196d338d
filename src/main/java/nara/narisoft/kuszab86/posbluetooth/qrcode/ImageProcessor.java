/*
 * Sums the lengths in one pass, then copies each array at a running offset, so the result has
 * exactly the combined length; an empty outer array yields an empty result.
 */
package nara.narisoft.kuszab86.posbluetooth.qrcode;

public class ImageProcessor {
    // Joins the arrays, in order, into one new array.
    public static byte[] concatAll(byte[][] arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}

package nara.narisoft.kuszab86.posbluetooth.command;

/**
 * ESC/POS command templates. The zero bytes are parameters that QrCodeEncoder fills in before
 * each use; the other parameter bytes are defaults.
 */
public class PrinterCommands {
    // ESC Z m n k dL dH: QR code with version, error level, module size and data length (low, high)
    public static byte[] QR_CODE_PRINT = {0x1B, 0x5A, 0, 0, 0, 0, 0};

    // ESC $ nL nH: absolute horizontal print position
    public static byte[] BARCODE_ORIGIN_X = {0x1B, 0x24, 0, 0};

    // GS w n: barcode module width
    public static byte[] BARCODE_WIDTH = {0x1D, 0x77, 2};

    // GS h n: barcode height in dots
    public static byte[] BARCODE_HEIGHT = {0x1D, 0x68, 100};

    // GS f n: font of the human readable text
    public static byte[] BARCODE_HRI_FONT = {0x1D, 0x66, 0};

    // GS H n: position of the human readable text (0 = not printed)
    public static byte[] BARCODE_HRI_POSITION = {0x1D, 0x48, 0};

    // GS k m n: barcode of type m (73 = CODE128) with n data bytes following
    public static byte[] BARCODE_PRINT = {0x1D, 0x6B, 73, 0};
}

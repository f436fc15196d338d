/*
 * Builds printer command bytes for QR codes and barcodes. Each method checks its parameters,
 * encodes the text as GBK, writes the parameters and data length into fixed positions of static
 * command arrays in PrinterCommands, and joins them with the data through
 * ImageProcessor.concatAll. Those arrays are overwritten on every call.
 */
package nara.narisoft.kuszab86.posbluetooth.qrcode;

import nara.narisoft.kuszab86.posbluetooth.command.PrinterCommands;

import java.io.UnsupportedEncodingException;

public class QrCodeEncoder
{
  public static byte[] encodeQr(String qrStr, int version, int errorLevel, int size)
  {
    // Any parameter out of range yields null rather than a partial command.
    if (((version < 0) || (version > 19)) || 
      ((errorLevel < 0) || (errorLevel > 3)) || 
      ((size < 1) || (size > 8)))
      return null;
    try {
      byte[] QRCODE_DATA = qrStr.getBytes("GBK");

      PrinterCommands.QR_CODE_PRINT[2] = ((byte)version);
      PrinterCommands.QR_CODE_PRINT[3] = ((byte)errorLevel);
      PrinterCommands.QR_CODE_PRINT[4] = ((byte)size);
      // data length, little endian
      PrinterCommands.QR_CODE_PRINT[5] = ((byte)(QRCODE_DATA.length & 0xFF));
      // For example, 300 data bytes give 1 here and 44 in the previous byte.
      PrinterCommands.QR_CODE_PRINT[6] = ((byte)((QRCODE_DATA.length & 0xFF00) >> 8));

      // The header is filled before this join so that its length bytes match the appended data. An
      // unsupported charset falls through to null.
      return ImageProcessor.concatAll(new byte[][] { PrinterCommands.QR_CODE_PRINT, QRCODE_DATA }); } catch (UnsupportedEncodingException e) {
    }
    return null;
  }

  public static byte[] encodeBarcode(String dat, int offset, int type, int width, int height, int hriFontType, int hriFontPosition)
  {
    if (((offset < 0) || (offset > 255)) || (
      (type < 65) || (type > 73)) || (
      (width < 2) || (width > 6)) || (
      (height < 1) || (height > 255))) {
      return null;
    }
    try
    {
      byte[] jBarStr = dat.getBytes("GBK");
      PrinterCommands.BARCODE_ORIGIN_X[2] = ((byte)offset);

      PrinterCommands.BARCODE_WIDTH[2] = ((byte)width);

      PrinterCommands.BARCODE_HEIGHT[2] = ((byte)height);

      // Masking keeps only the allowed bits, so a font type of 3 becomes 1 and a position of 5
      // becomes 1.
      PrinterCommands.BARCODE_HRI_FONT[2] = ((byte)(hriFontType & 0x1));

      PrinterCommands.BARCODE_HRI_POSITION[2] = ((byte)(hriFontPosition & 0x3));
      PrinterCommands.BARCODE_PRINT[2] = ((byte)type);
      // The length takes a single byte here, unlike the two-byte length of the QR command.
      PrinterCommands.BARCODE_PRINT[3] = ((byte)jBarStr.length);
      return ImageProcessor.concatAll(new byte[][] { PrinterCommands.BARCODE_ORIGIN_X, PrinterCommands.BARCODE_WIDTH, PrinterCommands.BARCODE_HEIGHT, PrinterCommands.BARCODE_HRI_FONT, PrinterCommands.BARCODE_HRI_POSITION, PrinterCommands.BARCODE_PRINT, jBarStr });
    }
    catch (UnsupportedEncodingException e)
    {
    }
    return null;
  }
}

package io.zaldatec.elonks_spaidy.tiket_antri;

import nara.narisoft.kuszab86.drawreceipt.DrawReceipt;
import nara.narisoft.kuszab86.drawreceipt.ImageEditor;
import nara.narisoft.kuszab86.posbluetooth.qrcode.QrCodeEncoder;
import nara.narisoft.spinner.loading.NaraLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for the extensions no screen calls: creates them on a running screen, as the
 * builder does, calls one function of each and prints what came back. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionsExample {
    @Test
    public void run() {
        about screen = Robolectric.buildActivity(about.class).setup().get();
        ImageEditor imageEditor = new ImageEditor(screen);
        System.out.println("ImageEditor.fileExists(\"//home.png\") = " + imageEditor.fileExists("//home.png"));
        DrawReceipt drawReceipt = new DrawReceipt(screen);
        drawReceipt.ReceiptBuilder(384);
        System.out.println("DrawReceipt.SaveReceiptBuildImage(\"/struk.png\") = \"" + drawReceipt.SaveReceiptBuildImage("/struk.png") + "\"");
        NaraLoading naraLoading = new NaraLoading(screen);
        System.out.println("NaraLoading.getCurrency(\"1234567.891\") = " + naraLoading.getCurrency("1234567.891"));
        StringBuilder hex = new StringBuilder();
        for (byte b : QrCodeEncoder.encodeQr("A-001", 3, 1, 4)) {
            hex.append(String.format("%02X ", b));
        }
        System.out.println("QrCodeEncoder.encodeQr(\"A-001\", 3, 1, 4) = " + hex.toString().trim());
    }
}

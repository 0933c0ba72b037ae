package app.qrcode;

import com.google.zxing.p_2;
import com.google.zxing.qrcode.decoder.e_2;

public class QrCodeReader implements p_2 {

    /**
     * Constructs an e_2 and keeps no reference to it.
     */
    public QrCodeReader() {
        new e_2();
    }
}

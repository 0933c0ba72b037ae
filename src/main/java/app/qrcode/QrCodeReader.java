package app.qrcode;

import com.google.zxing.qrcode.decoder.Decoder;

public class QrCodeReader {

    /**
     * Constructs a Decoder and keeps no reference to it.
     */
    public QrCodeReader() {
        new Decoder();
    }
}

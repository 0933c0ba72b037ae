/*
 * Renders text as a QR code into a BitMatrix at least 200 by 200. Hints may set the error
 * correction level and quiet zone, ZXing's Encoder builds the module grid, and each dark module is
 * scaled up by one whole-number factor and centred in the output.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;

/**
 * Encodes text as a QR code into a bit grid of at least 200x200, centred with a quiet zone.
 */
public final class QrCodeBitmapWriter {

    public final BitMatrix encode(
            String contents,
            BarcodeFormat format,
            EnumMap hints
    ) throws WriterException {

        // Empty input is rejected before any hint is read; null contents throw
        // NullPointerException here instead.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        int width = 200;
        int height = 200;
        // The quiet zone is counted in modules on each side; level L and 4 apply unless the hints
        // override them.
        int quietZone = 4;
        ErrorCorrectionLevel defaultErrorCorrectionLevel = ErrorCorrectionLevel.L;
        if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            // The hint is read through toString and valueOf, so either the enum or its name works;
            // an unknown name throws IllegalArgumentException.
            defaultErrorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
        }

        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // A non-numeric margin hint throws NumberFormatException.
            quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        ByteMatrix topLevelInput = Encoder.encode(contents, defaultErrorCorrectionLevel, hints).getMatrix();
        if (topLevelInput == null) {
            throw new IllegalStateException();
        } else {
            int inputWidth = topLevelInput.getWidth();
            int inputHeight = topLevelInput.getHeight();
            int qrWidth = inputWidth + (quietZone << 1);
            int qrHeight = inputHeight + (quietZone << 1);
            int outputWidth = Math.max(width, qrWidth);
            int outputHeight = Math.max(height, qrHeight);
            // Example: a 21-module code with quiet zone 4 gives qrWidth 29, multiple 200 / 29 = 6
            // and leftPadding (200 - 126) / 2 = 37; codes wider than 200 get multiple 1.
            int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Padding is measured against the unpadded grid, so the quiet zone shows up as the
            // blank border left around the centred modules.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            int inputY = 0;
            for (int outputY = topPadding; inputY < inputHeight; outputY += multiple) {
                int inputX = 0;
                int outputX;
                for (outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
                    if (topLevelInput.get(inputX, inputY) == 1) {
                        // Each dark module fills a multiple-by-multiple square; light modules stay
                        // unset because a new BitMatrix starts all clear.
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                    ++inputX;
                }
                ++inputY;
            }
            return output;
        }

    }
}

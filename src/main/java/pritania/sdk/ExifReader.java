package pritania.sdk;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the EXIF block of a photo: the TIFF structure (starting with "II*\0" or "MM\0*") that the
 * photo library parses for the capture time. Null when the file has none.
 */
public class ExifReader {
    /**
     * A HEIC copy is capped at 64 KB however much of the file follows the match.
     */
    public static final int MAX_EXIF = 64 * 1024;
    /**
     * Only the first 4 MB are read into memory; EXIF further in is not found.
     */
    public static final int HEIC_SEARCH = 4 * 1024 * 1024;

    /** A JPEG's APP1 "Exif\0\0" segment, without that prefix. */
    public static byte[] readExif(String path) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(path));
            // Every JPEG starts with the SOI marker 0xFFD8; anything else isn't a JPEG.
            if (in.readUnsignedShort() != 0xFFD8) {
                return null;
            }
            while (true) {
                int marker = in.readUnsignedShort();
                // A non-marker, start of scan or end of image means no EXIF came before the image
                // data.
                if ((marker & 0xFF00) != 0xFF00 || marker == 0xFFDA || marker == 0xFFD9) {
                    return null;
                }
                // The length field counts its own two bytes, so a value below 2 is corrupt.
                int length = in.readUnsignedShort() - 2;
                if (length < 0) {
                    return null;
                }
                // At most 65533 bytes, since the 16-bit length includes its own two bytes.
                byte[] segment = new byte[length];
                in.readFully(segment);
                // An APP1 without the "Exif\0\0" prefix (such as XMP) is skipped and the walk goes
                // on.
                if (marker == 0xFFE1 && length > 6 && segment[0] == 'E' && segment[1] == 'x' && segment[2] == 'i'
                        && segment[3] == 'f' && segment[4] == 0 && segment[5] == 0) {
                    byte[] tiff = new byte[length - 6];
                    System.arraycopy(segment, 6, tiff, 0, tiff.length);
                    return tiff;
                }
            }
        } catch (IOException e) {
            // A truncated file ends here, when readFully or readUnsignedShort reaches end of file.
            return null;
        } finally {
            AssetOpener.closeQuietly(in);
        }
    }

    /** A HEIC keeps its EXIF item as "Exif\0\0" and the TIFF block; it is looked for in the first 4 MB. */
    public static byte[] readHeicExif(String path) {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            // Capped at 4 MB, so the cast to int can't overflow.
            byte[] data = new byte[(int) Math.min(file.length(), HEIC_SEARCH)];
            file.readFully(data);
            // Needs ten bytes from i, more than the eight the match reads.
            for (int i = 0; i + 10 <= data.length; i++) {
                if (data[i] == 'E' && data[i + 1] == 'x' && data[i + 2] == 'i' && data[i + 3] == 'f'
                        && data[i + 4] == 0 && data[i + 5] == 0
                        && ((data[i + 6] == 'I' && data[i + 7] == 'I') || (data[i + 6] == 'M' && data[i + 7] == 'M'))) {
                    // A match at 1,000 in a full 4 MB buffer yields 65,536 bytes; near the end,
                    // only what remains.
                    int length = Math.min(MAX_EXIF, data.length - i - 6);
                    byte[] tiff = new byte[length];
                    System.arraycopy(data, i + 6, tiff, 0, length);
                    return tiff;
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            AssetOpener.closeQuietly(file);
        }
    }
}

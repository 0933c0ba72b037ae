package pritania.sdk;

import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

/**
 * The compress tag of a photo, kept in its EXIF user comment: "NID:SIZE:<original size>" on a
 * compressed output, "360_<reason>" on a photo that could not be made smaller (PhotoCompressor
 * .isCompressResult treats both as done, so neither is offered again).
 */
public class CompressReporter {
    /** Marks the photo at path as not compressible for the given reason. */
    public static void report(String path, String reason) {
        try {
            // Source and output are the same file, so only the tag is written.
            writeTag(path, path, reason);
        } catch (Throwable e) {
            // Failures are only logged at full level, and the photo stays unmarked.
            Logger2.log(2, "compress tag " + reason + " of " + path + ": " + e);
        }
    }

    /**
     * Copies the capture date and orientation of the source into the output and writes the tag
     * there; false when the output can't carry EXIF (not a JPEG).
     */
    public static boolean writeTag(String sourcePath, String outPath, String tag) throws Exception {
        ExifInterface out = new ExifInterface(outPath);
        // Copying is skipped when writing in place, since those attributes are already in the
        // file.
        if (!TextUtils.equals(sourcePath, outPath)) {
            ExifInterface source = new ExifInterface(sourcePath);
            for (String name : new String[]{ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
                    ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL}) {
                String value = source.getAttribute(name);
                if (value != null) {
                    out.setAttribute(name, value);
                }
            }
        }
        out.setAttribute(ExifInterface.TAG_USER_COMMENT, tag);
        // Rewrites the file; ExifInterface throws for a format it can't write.
        out.saveAttributes();
        // Reading back confirms the tag stuck; readTag trims, so a tag with edge spaces never
        // compares equal.
        return TextUtils.equals(tag, readTag(outPath));
    }

    /** The tag, or null when the photo has none or can't be read. */
    public static String readTag(String path) {
        try {
            String comment = new ExifInterface(path).getAttribute(ExifInterface.TAG_USER_COMMENT);
            // Trimmed, so padding around the comment doesn't break comparison with a written tag.
            return comment != null ? comment.trim() : null;
        } catch (Throwable e) {
            return null;
        }
    }
}

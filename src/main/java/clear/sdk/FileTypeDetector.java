/*
 * Sorts files into numeric type codes, first by the extension after the last dot and, for
 * detectType, by matching the file's leading bytes against known hex signatures. A static
 * initializer fills two shared tables through register: one from upper-case extension to type, and
 * one from signature to type that is ordered longest signature first. Extension lookup always
 * comes first. Header sniffing runs only when the extension is unknown, reading 28 bytes and
 * rendering them as hex for a prefix match. Several helper predicates are built on typeOfExtension
 * and accept sets of type codes.
 */
package clear.sdk;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FileTypeDetector {
    /**
     * Keyed by upper-case extension. Every registered extension lands here, including those whose
     * signature is "-1", and a later register call for the same key overwrites the earlier type.
     */
    private static HashMap<String, Integer> extensionTypes = new HashMap<>();
    // Longer signatures sort first so the most specific match wins
    private static TreeMap<String, Integer> signatureTypes = new TreeMap<>(new Comparator() {
        // This never returns 0, so each put adds a new entry and a lookup with get never finds
        // one. Equal-length keys go to the right of existing ones, which keeps them in
        // registration order. A signature registered twice, as for JPG and JPEG, therefore appears
        // twice.
        public int compareByLength(String first, String second) {
            return first.length() > second.length() ? -1 : 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return this.compareByLength((String) o1, (String) o2);
        }
    });

    static {
        // Registration order matters only among signatures of the same length: for two
        // equal-length signatures that are both prefixes of a header, the one registered first
        // wins in detectType.
        register("JPG", "FFD8FF", 0);
        register("JPEG", "FFD8FF", 0);
        register("GIF", "47494638", 0);
        register("PNG", "89504E47", 0);
        register("BMP", "424D", 0);
        register("WBMP", "-1", 0);
        register("PSD", "38425053", 0);
        register("SVG", "-1", 0);
        register("VSD", "-1", 0);
        register("MP3", "FFFB50", 1);
        register("WMA", "-1", 1);
        register("WAV", "57415645666D74", 1);
        register("MID", "4D546864", 1);
        register("AAC", "FFF1", 1);
        register("M4A", "00000020667479704D3441", 1);
        register("AMR", "2321414D52", 1);
        register("AWB", "-1", 1);
        register("OGG", "4F67675300020000", 1);
        register("OGA", "4F67675300020000", 1);
        register("MKA", "-1", 1);
        register("APE", "-1", 1);
        register("FLAC", "664C614300000022", 1);
        register("MIDI", "4D546864", 1);
        register("MPEG", "000001B3", 2);
        register("MP4", "0000001866747970", 2);
        register("M4V", "000001BA", 2);
        register("3GP", "0000001466747970", 2);
        register("3GPP", "0000002066747970", 2);
        register("3G2", "0000001466747970", 2);
        register("3GPP2", "0000002066747970", 2);
        register("MKV", "1A45DFA393428288", 2);
        register("WEBM", "1A45DFA3", 2);
        register("TS", "-1", 2);
        register("WMV", "-1", 2);
        register("ASF", "3026B2758E66CF11", 2);
        register("AVI", "41564920", 2);
        register("FLV", "464C56", 2);
        register("RM", "2E524D46", 2);
        register("RMVB", "2E524D46", 2);
        register("MPG", "000001B3", 2);
        register("VOB", "000001BA", 2);
        register("MOV", "6D646174", 2);
        register("TP", "-1", 2);
        register("F4V", "-1", 2);
        register("BDV", "-1", 2);
        register("VDAT", "-1", 2);
        register("APK", "-1", 3);
        register("TTF", "-1", 5);
        register("DOC", "D0CF11E0", 4);
        register("DOCX", "504B030414000600", 4);
        register("PDF", "255044462D312E", 4);
        register("CHM", "49545346", 4);
        register("EPUB", "504B03040A000200", 4);
        register("XLS", "D0CF11E0A1B11AE1", 4);
        register("XLSX", "504B030414000600", 4);
        register("PPT", "D0CF11E0A1B11AE1", 4);
        register("PPTX", "504B030414000600", 4);
        register("LRC", "4D5A", 4);
        register("ZIP", "504B030414000100", 6);
        register("RAR", "526172211A0700", 6);
        register("GZ", "1F8B", 6);
        register("7Z", "377ABCAF271C", 6);
    }

    // A signature of "-1" means the type is recognised by extension only
    private static void register(String key, String value, int type) {
        extensionTypes.put(key, type);
        // Signatures are compared as strings, so "-1" keeps the extension out of header sniffing.
        if (!value.equals("-1")) {
            signatureTypes.put(value, type);
        }
    }

    /**
     * Returns a two-element array of the text after the last dot and the text after the last
     * separator. For example, "/sdcard/song.mp3" gives {"mp3", "song.mp3"}, while a path with no
     * dot gives the placeholder "unknow" as its first element.
     */
    public static String[] splitPathParts(String path) {
        String[] parts = new String[2];
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex > -1) {
            parts[0] = path.substring(dotIndex + 1);
        } else {
            parts[0] = "unknow";
        }

        int separatorIndex = path.lastIndexOf(File.separator);
        if (separatorIndex > -1) {
            parts[1] = path.substring(separatorIndex + 1);
        } else {
            parts[1] = path;
        }

        return parts;
    }

    public static boolean isKnownType(String path) {
        // With the switch off, every path counts as known, even one with no extension.
        if (!SdkEnv.bigfileSuffixSwitch) {
            return true;
        } else {
            int type = typeOfExtension(path);
            // Accepts codes 0, 1, 2, 4, 5 and 6. Type 3 and an unknown extension (-1) return
            // false.
            return type == 0 || type == 1 || type == 2 || type == 4 || type == 5 || type == 6;
        }
    }

    public static int detectType(String path) {
        // A recognised extension decides the result without opening the file. Only -1 leads to
        // reading the header.
        int type = typeOfExtension(path);
        if (type == -1) {
            try {
                String header = readFileHeader(path);
                if (header != null && header.length() > 0) {
                    // bytesToHex produces lower-case digits, so both the header and each signature
                    // are upper-cased before the prefix test.
                    header = header.toUpperCase();

                    // Because of the length-first ordering, the longest matching signature wins. A
                    // header beginning "504B030414000600..." matches the 16-digit entry before any
                    // shorter entry that shares its prefix. If nothing matches, type stays -1.
                    for(Map.Entry<String, Integer> entry : signatureTypes.entrySet()) {
                        if (header.startsWith(String.valueOf(entry.getKey()).toUpperCase())) {
                            type = (Integer) entry.getValue();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
            }
        }

        return type;
    }

    private static String readFileHeader(String path) throws IOException {
        FileInputStream stream = null;
        // Twenty-eight bytes become 56 hex digits, which covers the longest registered signature.
        // When the file is shorter, the unread tail keeps its initial zero bytes.
        byte[] buffer = new byte[28];

        String hex;
        try {
            stream = FileStreams.openInputStream(path);
            // A single read may fill fewer than 28 bytes, and the returned count is not checked.
            stream.read(buffer, 0, 28);
            stream.close();
            hex = bytesToHex(buffer);
        } catch (Throwable e) {
            // Any failure, including a failed open, still yields the hex of the buffer as it
            // stands rather than an exception.
            return bytesToHex(buffer);
        }

        return hex;
    }

    public static int typeOfFile(File file) {
        if (file == null) {
            return -1;
        } else if (!file.exists()) {
            return -1;
        } else {
            // Only the name's extension is used here, with no header sniffing. Null, missing files
            // and directories all give -1.
            return file.isDirectory() ? -1 : typeOfExtension(file.getName());
        }
    }

    public static boolean isDocumentOrMedia(File file) {
        int type = typeOfFile(file);
        // Accepts type codes 0, 1, 2 and 4 only.
        return type == 4 || type == 0 || type == 1 || type == 2;
    }

    public static int typeOfExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        } else {
            // The last dot anywhere in the string is used, so a name ending in a dot yields an
            // empty extension and therefore -1.
            int dotIndex = path.lastIndexOf(".");
            if (dotIndex < 0) {
                return -1;
            } else {
                String extension = path.substring(dotIndex + 1);
                // Upper-casing makes lookup case-insensitive: "photo.jpg" and "photo.JPG" both map
                // through the key "JPG".
                Integer mapped = extensionTypes.get(extension.toUpperCase());
                int type = mapped == null ? -1 : mapped;
                return type;
            }
        }
    }

    private static String bytesToHex(byte[] bytes) {
        String result = null;
        StringBuilder builder = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for(int i = 0; i < bytes.length; ++i) {
                // Masking gives the unsigned value, so byte -1 becomes 255 and renders as "ff".
                // Byte 10 renders as "a" and gets the leading zero, giving "0a".
                int value = bytes[i] & 255;
                String hex = Integer.toHexString(value);
                if (hex.length() < 2) {
                    builder.append(0);
                }

                builder.append(hex);
            }

            result = builder.toString();
        }

        // A null or empty array gives null rather than an empty string.
        return result;
    }

    public static boolean isImage(String path) {
        int type = typeOfExtension(path);
        // True only for extensions registered with type code 0, without checking the file's
        // contents.
        return type == 0;
    }
}

/*
 * Holds photo album descriptions from two sources. The constructor parses a pipe-separated text
 * file into shared MediaAlbumForDesc entries. loadAlbumDescriptions decrypts a bundled data file
 * and publishes lowercase album-name lists plus a name-to-description map in static fields. The
 * two loaders are independent, and neither needs the other to have run.
 */
package pritania.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase;
import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

import clear.sdk.DataFileLoader;
import clear.sdk.IdentityProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AlbumDescriptionStore {
    public static ArrayList<String> defaultAlbumNames = null;
    public static ArrayList<String> secondaryAlbumNames = null;
    public static HashMap<String, String> albumDescriptions = null;
    /**
     * Static and only ever appended to by the constructor, so every instance that reads the file
     * adds its entries to this one list.
     */
    public static final ArrayList mediaAlbumDescs = new ArrayList();
    public ArrayList albumNames = null;
    public final Context context;
    public IPhotoCompressBase.IMediaAlbumForDesc mediaAlbumForDesc;

    public AlbumDescriptionStore(Context context) {
        this.context = context;
        StringBuilder builder = new StringBuilder();
        androidx.media3.common.util.g_2.u(context, builder);
        File file = new File(android.support.v4.media.h_2.q(builder, File.separator, "o_c_m_a_f"));
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file), 1024);
                // Reading stops at end of file, where readLine returns null, or at the first empty
                // line, whichever comes first.
                while (true) {
                    String data = bufferedReader.readLine();
                    if (TextUtils.isEmpty(data)) {
                        break;
                    }
                    // A line needs exactly four pipe-separated fields, e.g. "path|name|desc|1",
                    // and other lines are skipped. A non-numeric last field throws and ends the
                    // whole read, keeping the entries added so far.
                    String[] dataArray = data.split("\\|");
                    if (dataArray.length == 4) {
                        IPhotoCompressBase.MediaAlbumForDesc desc = new IPhotoCompressBase.MediaAlbumForDesc();
                        desc.mHitPath = dataArray[0];
                        desc.mDisplayName = dataArray[1];
                        desc.mDesc = dataArray[2];
                        desc.mIsAppPic = Integer.parseInt(dataArray[3]);
                        mediaAlbumDescs.add(desc);
                    }
                }
            } catch (Exception exception) {
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception exception) {
                }
            }
        }
    }

    /**
     * Builds the three collections in locals and assigns the static fields only after parsing, so
     * the fields never expose a half-filled collection. A missing file or failed decryption
     * publishes empty collections, not null.
     */
    public static void loadAlbumDescriptions(Context context) {
        ArrayList<String> defaultNames = new ArrayList();
        ArrayList<String> secondaryNames = new ArrayList();
        HashMap<String, String> descriptions = new HashMap<String, String>();
        List list = null;
        InputStream inputStream = DataFileLoader.open(context, "o_c_pss.dat");
        if (inputStream != null) {
            String desKey = PhotoSimilarAssist.getDesKey(context);
            InputStream decryptingInputStream = null;
            try {
                byte[] keyBytes = desKey.getBytes();
                // The decryption key is the getDesKey string passed through f19. Any error here
                // leaves the stream null, and parsing is skipped.
                decryptingInputStream = IdentityProvider.decryptStream(inputStream,
                        new String(PhotoSimilarAssist.f19(keyBytes, 0, keyBytes.length)));
            } catch (Throwable throwable) {
            }
            if (decryptingInputStream != null) {
                list = FileUtils.readLines(new InputStreamReader(decryptingInputStream));
            }
        }

        if (list != null) {
            for (String line : (Iterable<String>) list) {
                try {
                    if (!TextUtils.isEmpty(line)) {
                        // Lines are "type;name;description". Type 1 adds the name to the default
                        // list with a fixed description, type 2 adds it to the secondary list with
                        // its own description, and any other type only records the description.
                        // Names are lowercased with Locale.US so lookups do not depend on the
                        // device locale.
                        String[] parts = line.split(";");
                        if (parts != null && parts.length >= 2) {
                            if ("1".equals(parts[0])) {
                                defaultNames.add(parts[1].toLowerCase(Locale.US));
                                descriptions.put(parts[1].toLowerCase(Locale.US), "\u6211\u7684\u7167\u7247");
                                continue;
                            }
                            if ("2".equals(parts[0])) {
                                secondaryNames.add(parts[1].toLowerCase(Locale.US));
                                descriptions.put(parts[1].toLowerCase(Locale.US), parts[2]);
                                continue;
                            }
                            descriptions.put(parts[1].toLowerCase(Locale.US), parts[2]);
                        }
                    }
                } catch (Exception exception) {
                }
            }
        }
        defaultAlbumNames = defaultNames;
        AlbumDescriptionStore.secondaryAlbumNames = secondaryNames;
        albumDescriptions = descriptions;
    }
}

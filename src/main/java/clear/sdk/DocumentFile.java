/*
 * Abstract document-tree node whose subclasses answer name, type, size, permission and listing
 * queries for a content URI. fromTreeUri turns a tree URI into a root TreeDocumentFile with no
 * parent, or returns null when the URI cannot be used.
 */
package clear.sdk;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

public abstract class DocumentFile {
    private final DocumentFile parent;

    public DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public static DocumentFile fromTreeUri(Context context, Uri uri) {
        try {
            final String docId = DocumentsContract.getTreeDocumentId(uri);
            // When the URI also names a document under the tree, that document becomes the root;
            // otherwise the tree's own document id is used. A URI without a tree segment makes
            // getTreeDocumentId throw, which ends in null.
            final String treeDocId = DocumentsContract.isDocumentUri(context, uri)?
                    DocumentsContract.getDocumentId(uri) : docId;
            final Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocId);
            return new TreeDocumentFile(null, context, treeUri);
        } catch (Exception e) {
            if( AppConfig.isDebug() ) Log.w("DocumentFile", "fromTreeUri: error", e);
            return null;
        }
    }

    public abstract Uri getUri();

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract String getName();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean exists();

    public abstract DocumentFile[] listFiles();

    public abstract String[] listNames();
}

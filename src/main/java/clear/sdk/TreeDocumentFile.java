/*
 * DocumentFile backed by a Storage Access Framework document URI within a tree. Children are
 * listed by querying the ContentResolver for the child documents of this document, with
 * SafUriUtils.appendManageFlag applied to the query URI. Each child becomes a new TreeDocumentFile
 * with this one as parent and the same context. Property getters query DocumentQuery on every call
 * rather than caching anything.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

class TreeDocumentFile extends DocumentFile {
    private Context context;
    /**
     * This is the URI of this particular document (built with buildDocumentUriUsingTree for
     * children), and it is what getUri returns.
     */
    private Uri treeUri;

    public TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.treeUri = uri;
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        Uri file = createDocumentUri(this.context, this.treeUri, mimeType, displayName);
        // Null when createDocument throws or yields no URI.
        return file != null ? new TreeDocumentFile(this, this.context, file) : null;
    }

    @Override
    public DocumentFile[] listFiles() {
        ContentResolver resolver = this.context.getContentResolver();
        // Children are addressed by this document's own ID within the tree, so listing a child
        // lists that child's contents.
        Uri taregetQuery = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, DocumentsContract.getDocumentId(this.treeUri));
        ArrayList<Uri> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(SafUriUtils.appendManageFlag(taregetQuery), new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            // A null cursor throws here and is handled by the catch, producing an empty array.
            while (cursor.moveToNext()) {
                String displayName = cursor.getString(1);
                // Rows without a display name are skipped, so the array may be shorter than the
                // provider's child count.
                if(TextUtils.isEmpty(displayName)) {
                    continue;
                }
                String documentId = cursor.getString(0);
                Uri childUri = DocumentsContract.buildDocumentUriUsingTree(this.treeUri, documentId);
                result.add(childUri);
            }
        } catch (Exception e) {
            // If the query fails midway, children already read are kept and the failure is only
            // logged.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }

        Uri[] uriArray = result.toArray(new Uri[result.size()]);
        DocumentFile[] ret = new DocumentFile[uriArray.length];
        for (int i = 0; i < uriArray.length; i++) {
            ret[i] = new TreeDocumentFile(this, this.context, uriArray[i]);
        }
        return ret;
    }

    @Override
    public String[] listNames() {
        ContentResolver resolver = this.context.getContentResolver();
        Uri taregetQuery = DocumentsContract.buildChildDocumentsUriUsingTree(this.treeUri, DocumentsContract.getDocumentId(this.treeUri));
        ArrayList<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Same query as listFiles, but only the display name column is fetched and no
            // TreeDocumentFile is built per child.
            cursor = resolver.query(SafUriUtils.appendManageFlag(taregetQuery), new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if(TextUtils.isEmpty(name)) {
                    continue;
                }
                result.add(name);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }

        return result.toArray(new String[0]);
    }

    private static Uri createDocumentUri(Context context, Uri parentUri, String mimeType, String fileName) {
        Uri ret;
        try {
            ContentResolver resolver = context.getContentResolver();
            ret = DocumentsContract.createDocument(resolver, parentUri, mimeType, fileName);
        } catch (Exception e) {
            ret = null;
        }

        return ret;
    }

    @Override
    public Uri getUri() {
        return this.treeUri;
    }

    /**
     * Runtime exceptions from close are rethrown; checked ones are ignored.
     */
    private static void closeQuietly(AutoCloseable cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public String getName() {
        return DocumentQuery.getName(context, treeUri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentQuery.isDirectory(context, treeUri);
    }

    @Override
    public boolean isFile() {
        return DocumentQuery.isFile(context, treeUri);
    }

    @Override
    public long lastModified() {
        return DocumentQuery.lastModified(context, treeUri);
    }

    @Override
    public long length() {
        return DocumentQuery.length(context, treeUri);
    }

    @Override
    public boolean canRead() {
        return DocumentQuery.canRead(context, treeUri);
    }

    @Override
    public boolean canWrite() {
        return DocumentQuery.canWrite(context, treeUri);
    }

    @Override
    public boolean exists() {
        return DocumentQuery.exists(context, treeUri);
    }
}

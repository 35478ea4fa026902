// Stand-in for AndroidX FileProvider: serves files of the cache folder as content://<authority>/cache/<path>.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    /**
     * Only the context's cache folder is served, under this fixed path segment, unlike AndroidX,
     * which reads its roots from the provider's meta-data paths XML.
     */
    private static final String ROOT = "cache";

    /** Maps files under the cache folder to content Uris of one authority, and back. */
    public static final class CachePaths {
        private final String authority;
        private final File root;

        CachePaths(String authority, File root) {
            this.authority = authority;
            this.root = canonical(root);
        }

        public Uri b(File file) {
            String path = canonical(file).getPath();
            String rootPath = root.getPath();
            if (!path.startsWith(rootPath + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(ROOT + "/" + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
        }

        File a(Uri uri) {
            String path = uri.getPath();
            String prefix = "/" + ROOT + "/";
            File file = path == null || !path.startsWith(prefix) ? null : canonical(new File(root, path.substring(prefix.length())));
            if (file == null || !file.getPath().startsWith(root.getPath() + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root for " + uri);
            }
            return file;
        }

        private static File canonical(File file) {
            try {
                return file.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
            }
        }
    }

    public static CachePaths a(Context context, String authority) {
        return new CachePaths(authority, context.getCacheDir());
    }

    private CachePaths paths(Uri uri) {
        return a(getContext(), uri.getAuthority());
    }

    @Override
    public boolean onCreate() {
        // No check runs here, unlike AndroidX, whose attachInfo throws SecurityException when the
        // provider is exported or does not grant Uri permissions.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = paths(uri).a(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = paths(uri).a(uri);
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                    : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode argument is ignored and files always open read-only, unlike AndroidX, which
        // opens them with the requested mode.
        return ParcelFileDescriptor.open(paths(uri).a(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}

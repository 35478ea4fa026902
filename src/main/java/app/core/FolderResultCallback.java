package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.privefen.HomeActivity;

/**
 * Receives the folder picked in the system picker, keeps access to it and hands it on.
 */
public final class FolderResultCallback implements e.a.e.b {
    public final HomeActivity activity;

    public FolderResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        Uri treeUri = (Uri) result;
        // A cancelled pick gives no Uri and leaves everything as it was.
        if (treeUri == null) {
            return;
        }
        activity.getContentResolver().takePersistableUriPermission(treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri));
        activity.resultListener.onResult(new e.l.a.b(null, activity, documentUri));
    }
}

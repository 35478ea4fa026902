// Stand-in for OkDownload's DownloadTask (f.j.a.c): one URL to fetch into a folder; sorts by priority, highest first.
package f.j.a;

import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Map;

public class c implements Comparable<c> {
    public final String url;
    public final File folder;
    public final int priority;
    public final int readBufferSize;
    public final boolean callbackOnMainThread;
    public final Map<String, List<String>> headers;
    public final boolean passIfAlreadyCompleted;
    public volatile String filename;
    public a y;

    /**
     * As OkDownload's: url, parent folder (a file Uri), priority, read / flush / sync buffer sizes,
     * sync interval, callbacks on the main thread, min callback interval, request headers, file name
     * (null: taken from the response), pass if already completed, wifi required, file name from
     * response, connection count, pre-allocate length. Flushing, syncing, progress pacing, wifi,
     * connection count and pre-allocation do not apply to this single-connection download.
     */
    public c(String url, Uri uri, int priority, int readBufferSize, int flushBufferSize, int syncBufferSize,
             int syncBufferIntervalMillis, boolean autoCallbackToUIThread, int minIntervalMillisCallbackProcess,
             Map<String, List<String>> headerMapFields, String filename, boolean passIfAlreadyCompleted,
             boolean wifiRequired, Boolean filenameFromResponse, Integer connectionCount, Boolean isPreAllocateLength) {
        this.url = url;
        // The Uri's path is always taken as the parent folder, whatever its scheme, whereas
        // OkDownload also takes a content Uri as the target itself.
        this.folder = new File(uri.getPath());
        this.priority = priority;
        this.readBufferSize = readBufferSize;
        this.callbackOnMainThread = autoCallbackToUIThread;
        this.headers = headerMapFields;
        this.filename = filename;
        this.passIfAlreadyCompleted = passIfAlreadyCompleted;
    }

    /** The downloaded file, or null while its name is not known yet. */
    public File j() {
        String name = filename;
        return name == null ? null : new File(folder, name);
    }

    /** The same download: same URL into the same folder, under the same name where both names are known. */
    public boolean sameAs(c other) {
        String name = filename;
        String otherName = other.filename;
        return url.equals(other.url) && folder.equals(other.folder)
                && (name == null || otherName == null || name.equals(otherName));
    }

    @Override
    public int compareTo(c other) {
        return Integer.compare(other.priority, priority);
    }

    @Override
    public String toString() {
        return url + " -> " + (filename == null ? folder + File.separator + "<from response>" : j().getPath());
    }
}

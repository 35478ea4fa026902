// Stand-in for OkDownload's DownloadDispatcher (f.j.a.f.h.b): queues tasks and downloads them over HTTP on background threads.
package f.j.a.f.h;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import f.j.a.c;
import f.j.a.f.f.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b {
    private static final int MAX_RUNNING = 5;
    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename(\\*)?\\s*=\\s*(?:UTF-8'[^']*')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    /** Enqueue calls in progress (the caller counts them). */
    public final AtomicInteger h = new AtomicInteger();
    /** Ready tasks waiting for a free slot, running asynchronous tasks, running synchronous tasks. */
    public final List<c> b = new ArrayList<>();
    public final List<c> c = new ArrayList<>();
    public final List<c> d = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** True when the task may pass as done and its file is already there; it then ends COMPLETED. */
    public synchronized boolean c(c task) {
        File file = task.j();
        if (!task.passIfAlreadyCompleted || file == null || !file.isFile()) {
            return false;
        }
        callback(task, () -> task.y.b(task, a.COMPLETED, null));
        return true;
    }

    /**
     * True when the same download is already in calls; it is then added to sameTaskList, or, with
     * no such list, ends SAME_TASK_BUSY.
     */
    public synchronized boolean d(c task, List<c> calls, List<c> sameTaskList, List<c> fileBusyList) {
        for (c other : calls) {
            if (other == task || other.sameAs(task)) {
                if (sameTaskList != null) {
                    sameTaskList.add(task);
                } else {
                    callback(task, () -> task.y.b(task, a.SAME_TASK_BUSY, null));
                }
                return true;
            }
        }
        return false;
    }

    /** Adds the task to the ready list and starts ready tasks while fewer than MAX_RUNNING run. */
    public synchronized void a(c task) {
        b.add(task);
        promote();
    }

    private void promote() {
        while (!b.isEmpty() && c.size() < MAX_RUNNING) {
            c next = b.remove(0);
            c.add(next);
            Thread thread = new Thread(() -> run(next), "download");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void run(c task) {
        // Only taskStart and taskEnd reach the listener here; the connection, progress and block
        // callbacks are never called, unlike OkDownload, which reports them while it downloads.
        callback(task, () -> task.y.a(task));
        Exception failure = null;
        try {
            fetch(task);
        } catch (Exception e) {
            failure = e;
        }
        synchronized (this) {
            c.remove(task);
            promote();
        }
        Exception realCause = failure;
        callback(task, () -> task.y.b(task, realCause == null ? a.COMPLETED : a.ERROR, realCause));
    }

    /**
     * The body is always fetched whole over one connection, starting from the first byte, with no
     * breakpoint resume as in OkDownload.
     */
    private void fetch(c task) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        connection.setConnectTimeout(30_000);
        connection.setReadTimeout(30_000);
        if (task.headers != null) {
            for (Map.Entry<String, List<String>> header : task.headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
        }
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("Response code " + code + " for " + task.url);
            }
            if (task.j() == null) {
                task.filename = responseFilename(connection);
            }
            File file = task.j();
            File folder = file.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create folder " + folder);
            }
            byte[] buffer = new byte[Math.max(task.readBufferSize, 1024)];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The file name from Content-Disposition, else the last segment of the (final) URL. */
    private static String responseFilename(HttpURLConnection connection) throws IOException {
        String name = null;
        String disposition = connection.getHeaderField("Content-Disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION_NAME.matcher(disposition);
            if (m.find()) {
                name = m.group(1) != null ? URLDecoder.decode(m.group(2).trim(), "UTF-8") : m.group(2).trim();
            }
        }
        if (name == null || name.isEmpty()) {
            name = Uri.parse(connection.getURL().toString()).getLastPathSegment();
        }
        if (name != null) {
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        }
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            throw new IOException("No file name in the response for " + connection.getURL());
        }
        return name;
    }

    private void callback(c task, Runnable call) {
        if (task.y == null) {
            return;
        }
        if (task.callbackOnMainThread) {
            mainHandler.post(call);
        } else {
            call.run();
        }
    }
}

/*
 * Turns download task callbacks into notifications and toasts, and copies a finished file into a
 * saved folder. a posts a start notification and toast. b acts on the end cause: on COMPLETED it
 * builds a notification with open and share entries and then copies the file, and on ERROR it
 * shows a failure toast. All other callbacks have empty bodies. Each notification uses the
 * "download" channel id, is built after App.createDownloadChannel runs, and takes App.instance as
 * its context.
 */
package app.main;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.privefen.app.R;
import com.privefen.base.App;
import com.privefen.base.AppHelpers;

import app.search2.ToastHelper;

import e.h.b.g_2;
import e.h.b.i_2;
import e.h.b.j_2;
import e.h.b.k;
import e.h.b.o;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class DownloadNotifier implements f.j.a.a {
    /**
     * Ignores task; posts a notification titled from download_start and shows the same text as a
     * toast.
     */
    @Override
    public void a(f.j.a.c task) {
        App.createDownloadChannel();
        k builder = new k(App.instance, "download");
        builder.p.icon = R.drawable.ic_brand;
        builder.c(App.instance.getString(R.string.download_start));
        builder.d(new j_2());
        builder.n = 1000L;
        Notification notification = builder.a();
        final o notificationManager = new o(App.instance);
        // The int passed with the notification comes from a new Random each time, so it is
        // unrelated to the int b later uses for the same task.
        notificationManager.a(new Random().nextInt(), notification);
        ToastHelper.showToast(App.instance.getString(R.string.download_start));
    }

    /**
     * This callback and every one after it up to b keep empty bodies, so those events produce no
     * notification or state change.
     */
    @Override
    public void d(f.j.a.c task, Map<String, List<String>> map) {

    }

    @Override
    public void e(f.j.a.c task, int blockIndex, Map<String, List<String>> map) {

    }

    @Override
    public void c(f.j.a.c task, f.j.a.f.e.b info) {

    }

    @Override
    public void f(f.j.a.c task, int blockIndex, Map<String, List<String>> map) {

    }

    @Override
    public void j(f.j.a.c task, int blockIndex, long currentOffset) {

    }

    @Override
    public void g(f.j.a.c task, int blockIndex, long currentOffset) {

    }

    @Override
    public void k(f.j.a.c task, int blockIndex, long currentOffset) {

    }

    @Override
    public void h(f.j.a.c task, f.j.a.f.e.b info, f.j.a.f.f.b model) {

    }

    @Override
    public void i(f.j.a.c task, int currentOffset, int taskOffset, Map<String, List<String>> map) {

    }

    @Override
    public void b(f.j.a.c task, f.j.a.f.f.a cause, Exception realCause) {
        // Only COMPLETED and ERROR are handled; any other cause returns without doing anything.
        if (cause == f.j.a.f.f.a.COMPLETED) {
            Uri uri = null;
            // Below API 24 a plain file Uri is used; from API 24 the platform rejects file Uris
            // handed to other apps, so the FileProvider call under this app's authority supplies
            // the Uri instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(task.j());
            } else {
                uri = FileProvider.a(App.instance, "com.privefen.app").b(task.j());
            }
            App.createDownloadChannel();
            Context context = App.instance;
            Intent result = new Intent();
            // Throws at once if App.instance is null, before any intent is built.
            Objects.requireNonNull(context);
            result.setAction(Intent.ACTION_SEND);
            result.putExtra(
                            "androidx.core.app.EXTRA_CALLING_PACKAGE",
                            context.getPackageName());
            result.putExtra(
                            "android.support.v4.app.EXTRA_CALLING_PACKAGE",
                            context.getPackageName());
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            @Nullable Activity activity = null;
            // Unwraps base contexts until an Activity appears or the chain leaves ContextWrapper;
            // only a found Activity adds the calling-activity extras below.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                result.putExtra(
                        "androidx.core.app.EXTRA_CALLING_ACTIVITY",
                                componentName);
                result.putExtra(
                                "android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            @Nullable ArrayList<Uri> streams = null;
            // streams stays null when uri is null, which leads to the branch that strips the
            // stream and the read grant.
            if (uri != null) {
                streams = new ArrayList<>();
                streams.add(uri);
            }

	        result.setType("application/pdf");
            final boolean multipleStreams =
                    (streams != null && streams.size() > 1);
            if (!multipleStreams) {
                result.setAction(Intent.ACTION_SEND);
                if (streams != null && !streams.isEmpty()) {
                    result.putExtra(Intent.EXTRA_STREAM, streams.get(0));
                    g_2.N(result, streams);
                } else {
                    result.removeExtra(Intent.EXTRA_STREAM);
                    result.setClipData(null);
                    // no stream to share, so the read grant is dropped too
                    result.setFlags(
                                    result.getFlags()
                                            & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                result.setAction(Intent.ACTION_SEND_MULTIPLE);
                result.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                g_2.N(result, streams);
            }

            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Share text is the file name, a blank line, then a fixed line; for report.pdf the
            // text starts with report.pdf followed by two newlines.
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_TEXT, task.j().getName()+"\n\nAll MCQs at https://quizhub.example")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // Open uses ACTION_VIEW with the Uri as data plus a read grant, so the app that opens
            // it can read the Uri.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent = intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(uri, "application/pdf");

            // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
            // alone. The two PendingIntents stay distinct because their intents have different
            // actions. Share carries its file only as an extra, so its request code differs per
            // file, or a later download would replace an earlier Share's file.
            PendingIntent contentIntent =
                    PendingIntent.getActivity(
                            App.instance,
                            1,
                            intent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                    : PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent shareContentIntent =
                    PendingIntent.getActivity(
                            App.instance,
                            uri.hashCode(),
                            shareIntent,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                    : PendingIntent.FLAG_UPDATE_CURRENT);
            // A second builder for the finished notification; builder.g and the open entry share
            // contentIntent, one PendingIntent object.
            k builder = new k(App.instance, "download");
            builder.g = contentIntent;
            builder.p.icon = R.drawable.ic_brand;
            builder.c(App.instance.getString(R.string.download_complete));
            builder.f = k.b(task.j().getName());
            builder.d(new j_2());
            // Entries go into builder.b in order, open first and then share, each labelled from a
            // string resource.
            i_2 actionBuilder = new i_2(0, App.instance.getString(R.string.open), contentIntent);
            builder.b.add(actionBuilder);
            actionBuilder = new i_2(0, App.instance.getString(R.string.share), shareContentIntent);
            builder.b.add(actionBuilder);
            Notification notification = builder.a();
            ToastHelper.showToast("Download completed");
            final o notificationManager = new o(App.instance);
            notificationManager.a((new Random()).nextInt(), notification);
            // The same task.j() file that named the notification is the copy source.
            File downloadedFile = task.j();


            // The notification is already posted at this point, so a failed copy only shows the
            // error toast and calls AppHelpers.saveDownloadFolder(null).
            try {
                // With no download folder saved, the copy is skipped and only the notification
                // remains.
                if (AppHelpers.getDownloadFolderUri() != null) {
                    e.l.a.a tree = AppHelpers.getDownloadFolder();
                    String fileName = downloadedFile.getName();

                    // The cast and the reads of its a and b fields depend on getDownloadFolder
                    // returning an e.l.a.b; any other type throws ClassCastException, which the
                    // outer catch handles.
                    e.l.a.b treeFile = (e.l.a.b) tree;
                    Context treeContext = treeFile.a;
                    Uri treeUri = treeFile.b;
                    Uri documentUri = null;
                    try {
                        // Creates an application/pdf document named after the downloaded file
                        // inside the tree Uri.
                        documentUri = DocumentsContract.createDocument(treeContext.getContentResolver(), treeUri, "application/pdf", fileName);
                    } catch (Exception ignored) {
                        // a failed create leaves documentUri null
                    }
                    e.l.a.b newFile = documentUri != null ? new e.l.a.b(treeFile, treeFile.a, documentUri) : null;
                    // Opened before the input, so a null newFile fails with no stream left open.
                    OutputStream out = App.instance.getContentResolver().openOutputStream(newFile.b);
                    // The FileInputStream opens the downloaded file; a missing file throws
                    // FileNotFoundException into the outer catch.
                    AppHelpers.copy(new FileInputStream(downloadedFile), out);
                }
            } catch (Exception e) {
                // Any failure on the copy path ends here, from the cast, through a null
                // documentUri, to stream errors.
                e.printStackTrace();
                ToastHelper.showToast(R.string.something_went_wrong);
                AppHelpers.saveDownloadFolder(null);
            }


        } else if (cause == f.j.a.f.f.a.ERROR) {
            // ERROR gets only a toast; no notification is posted for it.
            ToastHelper.showToast(App.instance.getString(R.string.download_failed));
        }

    }
}

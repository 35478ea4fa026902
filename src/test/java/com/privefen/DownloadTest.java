/*
 * Robolectric tests of the PDF download flow. They cover choosing a folder through the settings
 * dialog, downloading a set's PDF from the local API server, the start and completion
 * notifications, and copying the file into the chosen folder or keeping it in the cache. Storage
 * is registered under the external storage authority and maps document ids onto a temporary
 * directory. Because of this, the picker can be answered with a real tree Uri whose writes end up
 * in files the test reads back. Helpers tap views, answer the picker and find rows, and the main
 * looper is idled between steps so that posted work runs.
 */
package com.privefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privefen.api.model.SetDetail;
import com.privefen.app.R;
import com.privefen.base.AppHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;
import app.practice.SetViewerFragment;
import app.search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Its document id "primary:Download" maps through Storage.file to <temp root>/Download, the
     * folder storage() creates.
     */
    static final Uri TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Download");
    /**
     * The file name the app is expected to give the viewer's set, the one the server query for
     * topic 201, chapter ch1, set 1 returns below.
     */
    static final String PDF = "201-ch1-set1.pdf";

    @Rule public TemporaryFolder temp = new TemporaryFolder();
    File folder;

    /** The device's storage provider as the host has it: document "primary:<path>" is that file under root. */
    public static class Storage extends DocumentsProvider {
        /**
         * Static because Robolectric, not the test, constructs the provider; storage() sets it
         * before each test creates one.
         */
        static File root;

        File file(String id) {
            // Drops everything up to the first ':'. For example,
            // "primary:Download/201-ch1-set1.pdf" becomes <root>/Download/201-ch1-set1.pdf. An id
            // with no ':' has indexOf -1 and is used whole.
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(new String[0]); }

        @Override public Cursor queryDocument(String id, String[] projection) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the id and display name are filled, and any other requested column stays null.
            // The display name is the file's own name, so "primary:Download" reports "Download".
            cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file(id).getName());
            return cursor;
        }

        @Override public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
            // Always empty, whatever files the folder actually holds.
            return new MatrixCursor(projection);
        }

        /**
         * A child id is the parent id plus "/", the same form createDocument returns.
         */
        @Override public boolean isChildDocument(String parentId, String id) { return id.startsWith(parentId + "/"); }

        @Override public String createDocument(String parentId, String mimeType, String name) throws FileNotFoundException {
            try {
                // createNewFile returns false without error if the file already exists, and the
                // same id is returned anyway; mimeType is not used.
                new File(file(parentId), name).createNewFile();
                return parentId + "/" + name;
            } catch (IOException e) {
                // These provider methods may only throw FileNotFoundException, so an IOException,
                // such as a missing parent directory, is rethrown as one.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) throws FileNotFoundException {
            // mode strings such as "r" or "w" become descriptor flags; the mapped file is opened
            // directly.
            return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Before
    public void storage() {
        // The TemporaryFolder rule gives each test a fresh root, so one test's files never appear
        // in another.
        Storage.root = temp.getRoot();
        folder = new File(temp.getRoot(), "Download");
        folder.mkdir();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // Exported with URI grants allowed, so the persisted read and write grants the app takes
        // on the tree can be held.
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(Storage.class).create(info);
    }

    /** Answers the folder picker the activity started as the system picker would: a tree, or cancelled (null). */
    static Intent pick(HomeActivity activity, Uri tree) {
        // Idling first lets the picker launch, posted after the dialog button, run before the
        // started intent is read.
        AppTestSupport.idle(10);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A null tree is answered with RESULT_CANCELED and no Intent, the same as a cancelled
        // pick.
        shadowOf(activity).receiveResult(started.intent, tree == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                tree == null ? null : new Intent().setData(tree));
        AppTestSupport.idle(10);
        return started.intent;
    }

    static AlertDialog tap(View view) {
        view.performClick();
        AppTestSupport.idle(10);
        // If the tap shows no new dialog, this returns whichever one was shown last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The clickable list row showing the text, under root. */
    static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        // Hidden subtrees are skipped, so texts on pager pages not on screen never match.
        for (int i = 0; root instanceof ViewGroup && root.isShown() && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = row(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Searches "atom" from home and opens the topic hit: the viewer on Atomic Structure, chapter 1, set 1. */
    static SetViewerFragment viewer(HomeActivity activity) throws Exception {
        ((HomeFragment) LaunchTest.screen(activity)).binding.search.performClick();
        AppTestSupport.idle(100);
        SearchFragment search = (SearchFragment) LaunchTest.screen(activity);
        search.binding.searchField.setText("atom");
        // The 500 ms idle lets work posted after typing run before the pager changes page.
        AppTestSupport.idle(500);
        search.binding.pager.setCurrentItem(2);
        // Topic rows arrive from a background request, so the test waits for the row instead of
        // idling a fixed time.
        AppTestSupport.waitUntil(() -> row(search.getView(), "Atomic Structure") != null);
        row(search.getView(), "Atomic Structure").performClick();
        AppTestSupport.idle(10);
        SetViewerFragment viewer = (SetViewerFragment) LaunchTest.screen(activity);
        // The test waits until the pdf button has a click listener and treats that as the set
        // having loaded.
        AppTestSupport.waitUntil(() -> viewer.binding.pdf.hasOnClickListeners());
        return viewer;
    }

    static List<Notification> notifications(Activity activity) {
        return shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static Notification titled(Activity activity, int title) {
        for (Notification n : notifications(activity)) {
            // Compares the title extra with the string resource; returns null when no notification
            // matches.
            if (activity.getString(title).equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        }
        return null;
    }

    static byte[] read(InputStream in) throws IOException {
        // try-with-resources on an existing variable closes the stream once every byte has been
        // read.
        try (in) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pickedFolderIsSavedAndNamed() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        HomeFragment home = (HomeFragment) LaunchTest.screen(activity);
        String prompt = activity.getString(R.string.select_download_folder);
        AlertDialog dialog = tap(home.binding.settings);
        assertEquals(prompt, message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cancelling the picker saves nothing and shows no toast.
        pick(activity, null);
        assertNull(AppHelpers.getDownloadFolderUri());
        assertNull(ShadowToast.getLatestToast());

        tap(home.binding.settings).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent picker = pick(activity, TREE);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        int grants = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // The mask keeps only the three grant bits, so any other flags on the picker intent do not
        // affect the check.
        assertEquals(grants, picker.getFlags() & grants);
        // The tree Uri itself is persisted, not the document Uri derived from it.
        assertEquals(TREE, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(activity.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
        // The saved value is the document Uri built from the tree and its id "primary:Download",
        // not the tree Uri.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(TREE, "primary:Download").toString(), AppHelpers.getDownloadFolderUri());
        // Once a folder is saved, the prompt gets a second line naming it by the display name from
        // Storage.queryDocument.
        assertEquals(prompt + "\nSaving to 'Download'", message(tap(home.binding.settings)));
    }

    @Test
    public void pdfIsDownloadedNotifiedAndCopiedIntoTheChosenFolder() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        SetViewerFragment viewer = viewer(activity);
        AlertDialog dialog = tap(viewer.binding.pdf);
        assertEquals(activity.getString(R.string.select_download_folder), message(dialog));
        // With no folder saved, the pdf tap asks for one; the positive button opens the picker.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pick(activity, TREE);
        // Two notifications are expected: the start one and the completion one.
        AppTestSupport.waitUntil(() -> notifications(activity).size() == 2);

        Notification start = titled(activity, R.string.download_start);
        assertEquals(1000L, start.getTimeoutAfter());
        Notification done = titled(activity, R.string.download_complete);
        assertEquals(PDF, done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(activity.getString(R.string.open), done.actions[0].title.toString());
        assertEquals(activity.getString(R.string.share), done.actions[1].title.toString());
        // getSavedIntent reads back the Intent each action's PendingIntent was made from.
        Intent open = shadowOf(done.actions[0].actionIntent).getSavedIntent();
        Intent share = shadowOf(done.actions[1].actionIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Open and Share point at the same file Uri.
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());

        byte[] served = read(new URL(AppTestSupport.server().baseUrl() + "pdf?topic_id=201&chapter_id=ch1&set_no=1").openStream());
        // The first five bytes show that a real PDF body was served, so the byte comparisons below
        // compare real content.
        assertTrue(new String(served, 0, 5).equals("%PDF-"));
        assertArrayEquals(served, read(activity.getContentResolver().openInputStream(open.getData())));
        // Both the opened Uri and the file written through Storage hold the served bytes.
        assertArrayEquals(served, Files.readAllBytes(new File(folder, PDF).toPath()));

        // A later download's notification leaves the earlier Share with its own file.
        SetDetail next = new SetDetail();
        next.pdfDownloadUrl = AppTestSupport.server().baseUrl() + "pdf?topic_id=201&chapter_id=ch2&set_no=1";
        viewer.downloadPdf(next);
        // Chapter ch2 gives a second file and two more notifications, four in all.
        AppTestSupport.waitUntil(() -> notifications(activity).size() == 4);
        assertEquals(open.getData(), shadowOf(done.actions[1].actionIntent).getSavedIntent().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadWithoutFolderKeepsOneCacheFileOnce() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        SetViewerFragment viewer = viewer(activity);
        AlertDialog first = tap(viewer.binding.pdf);
        // Both dialogs are open for the same set before either is answered.
        AlertDialog second = tap(viewer.binding.pdf);
        // While the first download runs, the same task tapped again is not queued a second time.
        synchronized (f.j.a.e_2.a().b) {
            // Here the negative button starts the download without choosing a folder.
            first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            AppTestSupport.idle(10);
        }
        AppTestSupport.waitUntil(() -> titled(activity, R.string.download_complete) != null);
        // One start and one completion notification only, so the second tap produced no second
        // download.
        assertEquals(2, notifications(activity).size());
        assertTrue(new File(activity.getCacheDir(), PDF).isFile());
        // Without a folder, the PDF stays in the cache directory under the same name and nothing
        // is written to Download.
        assertEquals(0, folder.list().length);
        assertNull(AppHelpers.getDownloadFolderUri());
    }

    @Test
    public void failedDownloadOrCopyToasts() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        SetViewerFragment viewer = viewer(activity);
        SetDetail missing = new SetDetail();
        missing.pdfDownloadUrl = AppTestSupport.server().baseUrl() + "pdf?topic_id=999&chapter_id=ch1&set_no=1";
        viewer.downloadPdf(missing);
        AppTestSupport.waitUntil(() -> activity.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed download posts only its start notification.
        assertEquals(1, notifications(activity).size());

        // The chosen folder is gone by the time the PDF is copied: the copy fails and the setting is cleared.
        folder.delete();
        tap(viewer.binding.pdf).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pick(activity, TREE);
        // The second download adds two notifications to the one left by the failure, three in all.
        AppTestSupport.waitUntil(() -> notifications(activity).size() == 3);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(AppHelpers.getDownloadFolderUri());
    }
}

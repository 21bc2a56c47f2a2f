/*
 * Drives ChapterList in Robolectric one subject at a time and checks its toolbar and grid, the
 * delete icon on stored chapters, opening stored files, downloading from a local HTTP server, and
 * deleting. Chapter files sit in NCERT_LUCENT on external storage, named by chapter title plus
 * .pdf. Helpers write the PDF constant there before a screen is built, because the screen marks
 * stored chapters as it loads. Permissions must be granted before subject() builds the activity.
 * The viewer test relies on ShadowPdfRenderer to count pages.
 */
package com.dordalia.lucentgkhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** A subject's chapters: listing, opening or downloading, the PDF viewer, and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class ChapterListTest {
    // Text PDF with one Pages object and two Page objects. ShadowPdfRenderer's pattern matches
    // only the two Page types, which is why the viewer test expects 2. ISO-8859-1 keeps one byte
    // per character.
    static final byte[] PDF = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n%%EOF\n")
            .getBytes(StandardCharsets.ISO_8859_1);
    // Set only by subjectServedHere. JUnit makes a new instance per test, so it is null in every
    // other test.
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    // With permitted false nothing is granted, which the denied-permission test relies on.
    static ChapterList subject(int id, boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
        // The id goes as a string, the way the screens read it.
        return HomeScreenTest.open(ChapterList.class, "" + id);
    }

    static File chapterFile(String title) {
        // For example, title T gives the file T.pdf in NCERT_LUCENT under the external storage
        // directory.
        return new File(Environment.getExternalStorageDirectory() + "/NCERT_LUCENT", title + ".pdf");
    }

    static File store(String title) throws IOException {
        File file = chapterFile(title);
        // mkdirs comes first because Files.write does not create missing folders.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), PDF);
        return file;
    }

    static View card(ChapterList activity, int position, int viewId) {
        // Idles the main looper so pending layout finishes. findViewByPosition returns null for a
        // card that is not laid out, and the chained call would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return HomeScreenTest.grid(activity).getLayoutManager().findViewByPosition(position).findViewById(viewId);
    }

    @Test
    public void listsTheSubjectsChaptersAndMarksTheStoredOnes() throws IOException {
        // Subject 4 lists R.array.Geo_9. Storing its second title must show the delete icon on
        // card 1 and leave card 0 without it.
        String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Geo_9);
        store(titles[1]);
        ChapterList activity = subject(4, true);
        assertEquals(activity.getResources().getStringArray(R.array.NameFirstScreen)[4], ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(titles.length, HomeScreenTest.grid(activity).getAdapter().getItemCount());
        assertEquals(titles[5], HomeScreenTest.cardTitle(HomeScreenTest.grid(activity), 5));
        // An unstored chapter's icon is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, card(activity, 0, R.id.delet_Downlode).getVisibility());
        assertEquals(View.VISIBLE, card(activity, 1, R.id.delet_Downlode).getVisibility());
    }

    @Test
    public void aStoredChapterOpensInTheViewerEvenOffline() throws IOException {
        File file = store(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.His_12)[0]);
        ChapterList activity = subject(14, true);
        // With no active network, opening the stored chapter shows that a stored file needs no
        // connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        card(activity, 0, R.id.imageView).performClick();
        Intent intent = HomeScreenTest.started(activity);
        assertEquals(PdfViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra("Path"));
    }

    @Test
    public void deniedPermissionOrNoNetworkOpensNothing() {
        // Without permission the click only shows a toast and starts nothing.
        ChapterList activity = subject(3, false);
        card(activity, 0, R.id.imageView).performClick();
        assertEquals("You Denied Permission,You Can Not Use This Service", ShadowToast.getTextOfLatestToast());
        assertNull(HomeScreenTest.started(activity));

        // With permission but no network, an unstored chapter gets the alert instead, and still
        // nothing starts.
        activity = subject(3, true);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        card(activity, 0, R.id.imageView).performClick();
        assertEquals("First Time Need Internet !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(HomeScreenTest.started(activity));
    }

    /** ChapterList's screen with an adapter as it builds one, but with links to this machine. */
    ChapterList subjectServedHere(String path) throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/chapter.pdf");
            // Only /chapter.pdf exists. Any other path gets 404, and a length of -1 tells
            // HttpServer there is no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PDF.length : -1);
            // Closing the body ends the exchange, even for a 404 that writes nothing.
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(PDF);
                }
            }
        });
        server.start();
        ChapterList activity = subject(5, true);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        String[] titles = activity.getResources().getStringArray(R.array.Eco_9);
        String[] links = new String[titles.length];
        // Every chapter points at the same URL, so any card downloads the same bytes or the same
        // 404.
        Arrays.fill(links, url);
        activity.adapter = new ChapterListAdapter(new ArrayList<>(Arrays.asList(titles)), new int[]{R.drawable.economics9}, activity, links, activity.placeholder);
        // The grid keeps its old adapter unless it is given the new one as well.
        HomeScreenTest.grid(activity).setAdapter(activity.adapter);
        return activity;
    }

    // The download finishes on another thread, so this polls up to 100 times at 50 ms, about five
    // seconds, idling the main looper each time so posted toasts can run. On timeout it returns
    // quietly, and the caller's assert fails.
    static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aMissingChapterIsDownloadedThenOpened() throws Exception {
        ChapterList activity = subjectServedHere("/chapter.pdf");
        card(activity, 2, R.id.imageView).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must already be showing right after the click, before the download
        // ends.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        awaitToast();
        assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        // Once the toast appears, the progress dialog is dismissed.
        assertFalse(progress.isShowing());
        File file = chapterFile(activity.getResources().getStringArray(R.array.Eco_9)[2]);
        // The stored file must hold exactly the served bytes. The viewer must then be started with
        // its path, and card 2 must show the delete icon.
        assertTrue(Arrays.equals(PDF, Files.readAllBytes(file.toPath())));
        assertEquals(file.getPath(), HomeScreenTest.started(activity).getStringExtra("Path"));
        assertEquals(View.VISIBLE, card(activity, 2, R.id.delet_Downlode).getVisibility());
    }

    @Test
    public void aFailedDownloadSaysSoAndKeepsNoFile() throws Exception {
        // A path the server does not know makes the download fail with a 404.
        ChapterList activity = subjectServedHere("/gone.pdf");
        card(activity, 0, R.id.imageView).performClick();
        awaitToast();
        assertEquals("Something went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No partial file is left behind for chapter 0.
        assertFalse(chapterFile(activity.getResources().getStringArray(R.array.Eco_9)[0]).exists());
        assertNull(HomeScreenTest.started(activity));
    }

    @Test
    public void deleteAsksFirstAndOnlyOkDeletes() throws IOException {
        File file = store(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Socio_12)[3]);
        ChapterList activity = subject(17, true);
        card(activity, 3, R.id.delet_Downlode).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure Want to Delete File?", shadowOf(confirm).getTitle());
        // Cancel first: the dialog closes and the file stays.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertTrue(file.exists());
        card(activity, 3, R.id.delet_Downlode).performClick();
        // Then OK deletes the file, and card 3's icon becomes invisible again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(View.INVISIBLE, card(activity, 3, R.id.delet_Downlode).getVisibility());
    }

    @Test
    public void viewerShowsEveryPage() throws IOException {
        // Written to the cache dir, which shows the viewer opens any path it is given, not only
        // the chapter folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two-pages.pdf");
        Files.write(file.toPath(), PDF);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class).putExtra("Path", file.getPath());
        // setup() runs onCreate, which renders every page before returning, so the children are
        // there at once.
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.pdf_pages)).getChildCount());
    }
}

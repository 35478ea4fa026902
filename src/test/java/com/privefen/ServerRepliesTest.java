/*
 * Robolectric tests that send search requests through SearchCallback and check how replies,
 * failures and HTTP errors reach the search screen as toasts, badges and pager state. serve()
 * starts a loopback HttpServer that gives one fixed reply to every request, and api() builds a
 * Retrofit client for any base URL. searchThrough() enqueues the request with the app's callback
 * and waits until a new toast appears. The local server is stopped in tearDown and whenever
 * serve() runs again, so there is never more than one.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privefen.api.API;
import com.privefen.api.Server;
import com.privefen.app.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.search.SearchCallback;
import app.search.SearchFragment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** How server replies reach the search screen, and BaseCallback's and SearchCallback's rules. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {
    HomeActivity activity;
    SearchFragment search;
    /**
     * The running loopback server, or null until serve() is first called.
     */
    HttpServer local;

    @Before
    public void setUp() throws Exception {
        activity = AppTestSupport.launch().get();
        search = SearchTest.open(activity);
    }

    @After
    public void tearDown() {
        if (local != null) local.stop(0);
    }

    /** A loopback server giving every request this reply; returns its base URL. */
    String serve(int code, String json) throws IOException {
        // Stops the previous server so only one listens at a time.
        if (local != null) local.stop(0);
        // Port 0 lets the OS pick a free port, which is read back below for the URL. Backlog 0
        // means the default.
        local = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        local.createContext("/", ex -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The content length is the count of UTF-8 bytes, not of characters, so replies with
            // non-ASCII text keep a correct length.
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        local.start();
        return "http://127.0.0.1:" + local.getAddress().getPort() + "/";
    }

    static API api(String baseUrl) {
        // Gson turns the reply bodies into the types that API declares.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(API.class);
    }

    /** Sends the search through the app's callback and runs until its reply has been toasted. */
    void searchThrough(API api, String query) throws InterruptedException {
        // Counting toasts first lets the wait end on this reply's own toast rather than an earlier
        // one. Every path tested here toasts at least once.
        int toasts = ShadowToast.shownToastCount();
        api.getSearchResults(query).enqueue(new SearchCallback(search, query));
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void failedRepliesAreToastedAndThePagerReturns() throws Exception {
        // The server stand-in answers a blank query with status "fail" and its message.
        searchThrough(Server.api(), " ");
        // The blank query's reply shows three toasts, and the server's message comes last.
        assertTrue(ShadowToast.showedToast("Server error, Please try again later"));
        assertTrue(ShadowToast.showedToast(text(R.string.check_internet)));
        assertEquals("Search query is empty", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Object pages = search.binding.pager.getAdapter();
        int port;
        // Binding a socket and then closing it yields a loopback port that nothing is listening
        // on, so the request fails to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        searchThrough(api("http://127.0.0.1:" + port + "/"), "atom");
        // The connection error's message is toasted first, then the check-internet hint.
        assertTrue(ShadowToast.showedToast("Failed to connect to /127.0.0.1:" + port));
        assertEquals(text(R.string.check_internet), ShadowToast.getTextOfLatestToast());
        // On failure the screen sets a new adapter and shows the pager again with the loader
        // hidden.
        assertNotSame(pages, search.binding.pager.getAdapter());
        assertTrue(search.binding.pager.isShown());
        assertFalse(search.binding.loader.isShown());
    }

    @Test
    public void searchCallbackCountsEachTypeInItsTab() throws Exception {
        // The four hits are 2 mcq, 1 course and 1 video. Video has no tab, so the Topics badge
        // stays hidden and topic_count is 0 while total_count is 4.
        searchThrough(api(serve(200, "{\"status\":\"ok\",\"message\":\"Found 4\",\"data\":[{\"type\":\"mcq\"},"
                + "{\"type\":\"course\"},{\"type\":\"mcq\"},{\"type\":\"video\"}]}")), "q");
        assertEquals("2", SearchTest.badge(search, 0));
        assertEquals("1", SearchTest.badge(search, 1));
        assertNull(SearchTest.badge(search, 2));
        ShadowLog.LogItem event = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(item -> item.msg.startsWith("search_result_view")).findFirst().get();
        assertTrue(event.msg, event.msg.contains("total_count=4") && event.msg.contains("topic_count=0"));
        assertEquals("Found 4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baseCallbackBranches() throws Exception {
        String hits = "{\"status\":\"ok\",\"message\":\"Body\",\"data\":[{\"type\":\"mcq\"}]}";
        // Not 2xx: only the generic toast, the body is not read.
        searchThrough(api(serve(500, hits)), "q");
        // Exactly one toast appears, so the body's message "Body" is never shown.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(text(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(SearchTest.badge(search, 0));

        // A status neither ok nor fail runs no callback, but its message is shown.
        searchThrough(api(serve(200, "{\"status\":\"error\",\"message\":\"Later\",\"data\":[{\"type\":\"mcq\"}]}")), "q");
        // The count reaches 2 with "Later", and still no badge appears because no callback ran.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Later", ShadowToast.getTextOfLatestToast());
        assertNull(SearchTest.badge(search, 0));
    }
}

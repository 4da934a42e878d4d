/*
 * Runs MainActivity under Robolectric against a MockWebServer, which answers requests in the order
 * its replies are queued. Each test points RequestSender at that server and starts the activity
 * with two accounts. The tests then check the request bodies, the queued downloads, the loading
 * dialog, the toast and the alert.
 */
package com.zero1plus.downloaderforrubika;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ir.tapsell.plus.RequestSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Runs before each test, so the static address points at this test's own server before
        // onCreate sends anything.
        RequestSender.serverUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only the first account is used, which is why the expected bodies carry auth1 and p1.
     */
    private MainActivity start() {
        Intent intent = new Intent()
                .putStringArrayListExtra(MainActivity.EXTRA_ACCOUNTS, new ArrayList<>(Arrays.asList("auth1:p1", "auth2:p2")))
                .putExtra(MainActivity.EXTRA_PROFILE_ID, "target");
        // setup() runs onCreate, so the first request is already on its way when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Checks up to 500 times at 10 ms intervals, about five seconds. Each pass idles the main
     * looper, because the replies are posted there and do not run until it is idled. It asserts
     * the condition once more so that a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits up to five seconds for the next request the server received, in arrival order.
     */
    private String request() throws Exception {
        return server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
    }

    @Test
    public void downloadsTheProfilesStories() throws Exception {
        // The first reply answers the id lookup and the second answers the story request that
        // follows it.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"story_ids\":[\"s1\",\"s2\"]}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"stories\":[{\"file_url\":\"http://localhost/a.mp4\"},{\"file_url\":\"http://localhost/b.jpg\"}]}}"));
        MainActivity activity = start();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // Two queued downloads show that the second reply has been handled completely.
        await(() -> downloads.getRequestCount() == 2);

        // No story_ids key appears, because the field is null and Gson leaves it out.
        assertEquals("{\"auth\":\"auth1\",\"method\":\"getStoryIds\",\"data\":{\"profile_id\":\"p1\",\"story_profile_id\":\"target\"}}", request());
        // The follow-up request reuses the first account and adds the ids from the first reply.
        assertEquals("{\"auth\":\"auth1\",\"method\":\"getStory\",\"data\":{\"profile_id\":\"p1\",\"story_profile_id\":\"target\",\"story_ids\":[\"s1\",\"s2\"]}}", request());
        // Downloads are queued in the same order as the stories array.
        assertEquals("http://localhost/a.mp4", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("http://localhost/b.jpg", shadowOf(downloads.getRequest(1)).getUri().toString());
    }

    @Test
    public void noIdsGiveAMessageAfterTheLoadingDialog() throws Exception {
        // The 300 ms header delay keeps the request open, so the loading dialog is still showing
        // when the test inspects it.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"story_ids\":[]}}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        start();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog's content view holds a ProgressBar as its first child.
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);

        await(() -> ShadowToast.getLatestToast() != null);
        // Handling the reply closes the dialog before the toast appears.
        assertFalse(loading.isShowing());
        assertEquals("کاربر مورد نظر استوریی ندارد.", ShadowToast.getTextOfLatestToast());
        // An empty id list leads to no story request.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailingServerGivesTheAlert() throws Exception {
        // A 500 status makes the reply read throw, which leads to onError and its alert.
        server.enqueue(new MockResponse().setResponseCode(500));
        start();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The failure is not retried.
        assertEquals(1, server.getRequestCount());
    }
}

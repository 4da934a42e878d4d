/*
 * Handles the reply to a getStory request: hands each story's file to DownloadManager.
 */
package ir.tapsell.plus;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.zero1plus.downloaderforrubika.Utils.UiHelper;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino.RubinoGetStoriesOutput;

/**
 * Handles the reply to a story request on the main thread. It shows and hides the same loading
 * view as the story-id lookup, alerts on any failure, and queues one system download per story.
 * Each download is saved in the public Downloads folder under the last segment of the story's URL.
 */
public final class StoriesCallback implements ResponseListener {
    public final FragmentActivity activity;
    public final ProgressDialog progressDialog;

    public StoriesCallback(FragmentActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /**
     * Called with true by RequestSender before the request and with false by ResponseHandler
     * afterwards.
     */
    @Override
    public final void showLoading(boolean show) {
        // The same loading view as the story-ids lookup shows, in this callback's own dialog.
        new StoriesFetchCallback(this.activity, null, null, this.progressDialog).showLoading(show);
    }

    @Override
    public final void onError(Exception exc) {
        // Every failure ends here, whether it comes from the connection, an error status, or a
        // reply that cannot be read. The exception itself is not shown.
        UiHelper.showAlert("توجه", "دریافت استوری ها ممکن نشد، دوباره تلاش کنید", this.activity);
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast holds when the ResponseHandler was built with RubinoGetStoriesOutput.class. A
        // reply with no "data" member is read as null.
        RubinoGetStoriesOutput output = (RubinoGetStoriesOutput) obj;
        // A missing "data" or a missing "stories" array ends quietly with no download; an empty
        // array queues nothing.
        if (output == null || output.stories == null) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        for (RubinoGetStoriesOutput.Story story : output.stories) {
            Uri uri = Uri.parse(story.file_url);
            downloadManager.enqueue(new DownloadManager.Request(uri).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment()));
        }
    }
}

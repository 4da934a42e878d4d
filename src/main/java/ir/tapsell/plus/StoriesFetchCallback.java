/*
 * Handles the reply to a story-ids lookup and chains a second "getStory" request for those ids.
 * showLoading toggles the ProgressDialog passed in, and onError shows a fixed alert. onResponse
 * either reports that there are no stories, or builds a RubinoGetStoriesInput from the ids,
 * storyProfileId and the first profile entry. The reply to that second request goes to a
 * StoriesCallback that has its own non-cancelable dialog, so this callback's dialog is not reused
 * for it.
 */
package ir.tapsell.plus;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.FragmentActivity;

import com.zero1plus.downloaderforrubika.R;
import com.zero1plus.downloaderforrubika.Utils.UiHelper;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.requests.rubino.RubinoGetStoriesInput;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino.RubinoGetStoriesOutput;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino.RubinoGetStoryIdsOutput;

import java.util.ArrayList;

import org.json.JSONObject;

public final class StoriesFetchCallback implements ResponseListener {
    public final FragmentActivity activity;
    public final String storyProfileId;
    /**
     * Only the first element is read, and it must be a String of the form auth:profileId; for
     * example "abc:42" gives auth "abc" and profile_id "42".
     */
    public final ArrayList profileEntries;
    public final ProgressDialog progressDialog;

    public StoriesFetchCallback(FragmentActivity activity, String storyProfileId, ArrayList profileEntries, ProgressDialog progressDialog) {
        this.activity = activity;
        this.storyProfileId = storyProfileId;
        this.profileEntries = profileEntries;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void showLoading(boolean show) {
        if (show) {
            this.progressDialog.show();
            this.progressDialog.setContentView(R.layout.loading_alert);
            // A transparent background lets only the loading_alert layout show, without the
            // default dialog background.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onError(Exception exc) {
        // The exception itself is ignored; every failure shows the same alert on the activity.
        UiHelper.showAlert("توجه", "کاربر مورد نظر استوریی ندارد یا صفحه پروفایلش خصوصی است اگ صفحه پروفایلش خصوصی است دانلود کردن امکان پذیر نمیباشد", this.activity);
    }

    @Override
    public final void onResponse(Object obj) {
        RubinoGetStoryIdsOutput rubinoGetStoryIdsOutput = (RubinoGetStoryIdsOutput) obj;
        // When there are no ids, no second request is sent and the user only gets a short message.
        if (rubinoGetStoryIdsOutput == null || rubinoGetStoryIdsOutput.story_ids == null || rubinoGetStoryIdsOutput.story_ids.length == 0) {
            UiHelper.showMessage("کاربر مورد نظر استوریی ندارد.");
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        progressDialog.setCancelable(false);
        // This split runs outside the try, so an empty list or an entry without a colon throws out
        // of onResponse.
        String[] split = ((String) this.profileEntries.get(0)).split(":");
        RubinoGetStoriesInput rubinoGetStoriesInput = new RubinoGetStoriesInput();
        rubinoGetStoriesInput.profile_id = split[1];
        rubinoGetStoriesInput.story_profile_id = this.storyProfileId;
        rubinoGetStoriesInput.story_ids = rubinoGetStoryIdsOutput.story_ids;
        try {
            RequestSender requestSender = new RequestSender();
            String auth = split[0];
            StoriesCallback storiesCallback = new StoriesCallback(this.activity, progressDialog);
            JSONObject body = RequestSender.toJson(rubinoGetStoriesInput);
            RequestSender.sendRequest(auth, "getStory", body, new ResponseHandler(requestSender, storiesCallback, RubinoGetStoriesOutput.class, RequestSender.Mode.Normal));
        } catch (Exception e) {
            // Failures while building or sending the request are only printed, and no alert
            // reaches the user.
            e.printStackTrace();
        }
    }
}

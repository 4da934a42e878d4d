/*
 * The app's start: looks up the story ids of the profile named in the launching Intent, as the
 * first of the account entries ("auth:profileId") it carries, and lets StoriesFetchCallback go on.
 */
package com.zero1plus.downloaderforrubika;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zero1plus.downloaderforrubika.Utils.UiHelper;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.requests.rubino.RubinoGetStoriesInput;
import com.zero1plus.downloaderforrubika.Utils.rubikaLogin.rubika.models.responses.rubino.RubinoGetStoryIdsOutput;

import ir.tapsell.plus.RequestSender;
import ir.tapsell.plus.ResponseHandler;
import ir.tapsell.plus.StoriesFetchCallback;

import java.util.ArrayList;

/**
 * Starts a story download for the profile named in the launching Intent. The first account entry
 * is split into an auth token and the profile it acts as, and these go into a getStoryIds request
 * for the target profile. RequestSender posts the request off the main thread. ResponseHandler
 * later hands the reply, read as RubinoGetStoryIdsOutput, to a StoriesFetchCallback built with
 * this activity, the target id, every account and a fresh ProgressDialog.
 */
public class MainActivity extends FragmentActivity {
    public static final String EXTRA_ACCOUNTS = "accounts";
    public static final String EXTRA_PROFILE_ID = "profile_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any request goes out, because UiHelper.showMessage makes its toasts from this
        // context.
        UiHelper.appContext = getApplicationContext();
        ArrayList<String> accounts = getIntent().getStringArrayListExtra(EXTRA_ACCOUNTS);
        String profileId = getIntent().getStringExtra(EXTRA_PROFILE_ID);
        // If any extra is missing, or the list is empty, onCreate ends without sending anything or
        // showing anything.
        if (accounts == null || accounts.isEmpty() || profileId == null) {
            return;
        }
        // For example "auth1:p1" gives "auth1" as the request's auth and "p1" as profile_id; any
        // later entries are not used here.
        String[] split = accounts.get(0).split(":");
        RubinoGetStoriesInput input = new RubinoGetStoriesInput();
        input.profile_id = split[1];
        input.story_profile_id = profileId;
        try {
            StoriesFetchCallback callback = new StoriesFetchCallback(this, profileId, accounts, new ProgressDialog(this));
            // sendRequest shows the callback's loading view on this thread before queuing the
            // network call.
            RequestSender.sendRequest(split[0], "getStoryIds", RequestSender.toJson(input), new ResponseHandler(new RequestSender(), callback, RubinoGetStoryIdsOutput.class, RequestSender.Mode.Normal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

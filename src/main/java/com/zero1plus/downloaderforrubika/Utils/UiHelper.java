/*
 * Shows alerts on an activity and short messages through the application context that the
 * app's start hands in.
 */
package com.zero1plus.downloaderforrubika.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public final class UiHelper {
    public static Context appContext;

    public static void showAlert(String title, String message, Activity activity) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("باشه", null).show();
    }

    public static void showMessage(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Keeps one dialog at a time: showProgress closes any open dialog before it builds a new one over
 * the last activity set.
 */
package co.telnofen.bxsdkdemo.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog over the activity in front, which the base activities hand in as they resume.
 */
public class ProgressDialogUtil {
    private static Activity sActivity;
    private static ProgressDialog sDialog;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static void showProgress(String text) {
        dismiss();
        sDialog = new ProgressDialog(sActivity);
        sDialog.setMessage(text);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            // Cleared so that a second dismiss, including the one inside showProgress, does
            // nothing.
            sDialog = null;
        }
    }
}

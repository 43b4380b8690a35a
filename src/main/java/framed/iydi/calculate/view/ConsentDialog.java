/*
 * Shows a one-time agreement dialog and reports the user's choice through ConsentListener. A flag
 * in private shared preferences decides whether the dialog appears, and only the agree button
 * writes that flag, so refusing leaves the dialog to show again on the next call. The message
 * carries two clickable spans that open PrivacyActivity with type 0 or 1.
 */
package framed.iydi.calculate.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import framed.iydi.calculate.R;
import framed.iydi.calculate.activty.PrivacyActivity;

/**
 * The first-run consent dialog, with links to the privacy policy and the user agreement. 同意 is
 * remembered, so later starts skip the dialog.
 */
public class ConsentDialog {
    private static final String PREFS_NAME = "consent";
    private static final String KEY_AGREED = "agreed";

    public interface ConsentListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns whether the dialog was shown; when it was not, the user agreed before.
     */
    public static boolean showConsent(Activity activity, ConsentListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the flag is set, no listener method is called, so on false the caller must go on by
        // itself.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请您仔细阅读");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("和");
        appendLink(text, "《用户协议》", activity, 1);
        text.append("，点击“同意”即表示您已阅读并同意其全部内容。");
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it without a
        // choice.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Context context, int type) {
        // The span covers only the label, from the length before the append to the length after
        // it.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Stand-in helper (see README), no vendor's code: the placeholder ad that the AdUnion and Unity Ads
 * stand-ins share. A request succeeds while the device has a connected network.
 */
package placeholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class Placeholder {
    public static final String OFFLINE = "no network connection";

    public static void post(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }

    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static TextView view(Context context, int colour) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(colour);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(160, 40, 160, 40);
        return ad;
    }

    /** Shows the ad in a dialog; a tap on it or Back dismisses it, which runs onClosed. */
    public static void show(Activity activity, int colour, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        TextView ad = view(activity, colour);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}

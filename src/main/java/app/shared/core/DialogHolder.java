package app.shared.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import com.dravedex.superbunnyman.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps the progress dialogs shown while an interstitial loads, so Exodus.dismissDialogs can close
 * them, and resolves the activity and country behind a context.
 */
public final class DialogHolder {
    public static final ArrayList<ProgressDialog> dialogs = new ArrayList<>();

    private DialogHolder() {
    }

    public static void prepare(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        dialogs.add(dialog);
    }

    /**
     * Unwraps ContextWrappers until an Activity is found; null when there is none.
     */
    public static Activity toActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The network's country, else the SIM's, else the locale's, as a lower-case ISO code.
     */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getNetworkCountryIso();
        if ((country == null || country.isEmpty()) && telephony != null) {
            country = telephony.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toLowerCase(Locale.ROOT);
    }
}

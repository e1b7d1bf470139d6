// Stand-in for the Google consent SDK's ConsentInformation: status in SharedPreferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    public boolean isTestDevice() {
        // Always false here; the real SDK answers true on emulators and on devices added as test
        // devices.
        return false;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public Stored loadConsentData() {
        String name = preferences().getString("status", ConsentStatus.UNKNOWN.name());
        return new Stored(ConsentStatus.valueOf(name));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString("status", status.name()).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static final class Stored {
        private final ConsentStatus status;

        Stored(ConsentStatus status) {
            this.status = status;
        }

        public ConsentStatus getConsentStatus() {
            return status;
        }
    }

    // Asks no server: reports the stored status on the main thread after execute() returns.
    public static class ConsentInfoUpdateTask {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        /**
         * Ignores url and publisher ids and never reports failure; the real SDK queries a server
         * with those ids.
         */
        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(info.loadConsentData().getConsentStatus()));
        }
    }
}

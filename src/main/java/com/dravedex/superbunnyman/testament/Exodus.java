/*
 * An Android home screen that starts notification and ad SDKs, wires its buttons and shows an
 * optional web announcement and a banner, all driven by the shared static JSON config. Its static
 * helpers pick an ad network per format (1, 2 or 3 in the "network" object) and show an ad only on
 * the call whose counter matches the "delay" value. When a network reports a failure, it passes
 * its own number to a fallback helper, which tries the network named under "fallback" unless that
 * is the same one. The "ThenStart" helpers launch the given Intent only after the interstitial
 * closes or fails.
 */
package com.dravedex.superbunnyman.testament;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.core.ConsentCallback;
import app.shared.core.DialogHolder;
import app.main.BannerAdWithViewListener;
import app.main.ExodusBrowserListener;
import app.main.ExodusDataCallback;
import app.main.ExodusHallTableListener;
import app.main.ExodusPrivacyListener;
import app.main.ExodusShareListener;
import app.main.LinearBannerAdListener;
import app.main.NativeAdViewListener;
import app.main.UnityBannerListener;
import c.e.b.b.g2.d_2;
import c.e.b.c.c.k;
import c.e.b.c.f.a.d0;
import c.e.b.c.f.a.el2;
import c.e.b.c.f.a.en2;
import c.e.b.c.f.a.fk2;
import c.e.b.c.f.a.fn2;
import c.e.b.c.f.a.gn2;
import c.e.b.c.f.a.i5;
import c.e.b.c.f.a.ka;
import c.e.b.c.f.a.lk2;
import c.e.b.c.f.a.mj2;
import c.e.b.c.f.a.qa;
import c.e.b.c.f.a.qk2;
import c.e.b.c.f.a.s;
import c.e.b.c.f.a.xl2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dravedex.superbunnyman.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home activity whose back press leads on to Deuteronomy; most members are static so other screens
 * can reuse the ad, announcement and reporting helpers.
 */
public class Exodus extends AppCompatActivity {

    /**
     * Characters appended to Genisys.serverUrl to form the reporting URL in reportAwareness;
     * String.valueOf turns the array into that path text.
     */
    public static final char[] pathChars = {
        47, 97, 119, 97, 114, 101, 110, 101, 115, 115, 46, 112, 104, 112};

    /**
     * Settings read by every method here: SDK ids under "onesignal", "unity", "facebook" and
     * "admob", network choices under "network", "delay" and "fallback", plus "announced",
     * "privacy", "awareness" and "architecture".
     */
    public static JSONObject config = new JSONObject();
    public static JSONObject backupConfig = new JSONObject();
    public static JSONArray pendingList = new JSONArray();

    /**
     * Per-format call counters shared by all callers and kept for the life of the process; each
     * one is reset to 0 only when its ad is actually requested.
     */
    public static int interstitialCounter = 0;
    public static int bannerCounter = 0;
    public static int nativeCounter = 0;

    /**
     * SDKs are initialized before the banner request at the end of this method, so the chosen
     * network can load into the holder.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exodus);

        //OneSignal
        if (!Exodus.config.isNull("onesignal") && !Exodus.config.optString("onesignal").isEmpty()) {
            OneSignal.initWithContext(getApplicationContext());
            OneSignal.setAppId(Exodus.config.optString("onesignal"));
        }

        //Facebook Ads
        AudienceNetworkAds.initialize(this);

        //UnityAds
        if (!Exodus.config.isNull("unity") && !Exodus.config.optString("unity").isEmpty()) {
            // Unity is initialized only with a configured game id; without it, later
            // UnityAds.isReady checks would not find a ready "video" placement.
            UnityAds.initialize(this, Exodus.config.optString("unity"));
        }

        //AdMob
        fn2 adsSettings = fn2.c();
        // The lock and the two flags make this block run at most once per process: d is set to
        // true before any other work, so later onCreate calls skip it.
        synchronized (adsSettings.b) {
            if (!adsSettings.d && !adsSettings.e) {
                adsSettings.d = true;
                try {
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    adsSettings.b(this);
                    adsSettings.c_4.s3(new qa());
                    adsSettings.c_4.initialize();
                    xl2 adsService = adsSettings.c_4;
                    en2 initListener = new en2(adsSettings, this);
                    adsService.s6(null, new c.e.b.c.d.b_2<>(initListener));
                    d0.a(this);
                    s<Boolean> flag = d0.M2;
                    if (!qk2.j.f.a(flag).booleanValue() && !adsSettings.a().endsWith("0")) {
                        k.a2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.h = new gn2(adsSettings);
                    }
                } catch (RemoteException e) {
                    k.R1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        CardView start = this.findViewById(R.id.start);
        CardView rate = this.findViewById(R.id.rate);
        CardView share = this.findViewById(R.id.share);
        TextView privacy = this.findViewById(R.id.privacy);

        // Each button gets a listener that holds this activity as its context.
        start.setOnClickListener(new ExodusHallTableListener(this));
        rate.setOnClickListener(new ExodusBrowserListener(this));
        share.setOnClickListener(new ExodusShareListener(this));
        privacy.setOnClickListener(new ExodusPrivacyListener(this));

        WebView part = this.findViewById(R.id.announcedPart);
        // Uses the "part" key of the "announced" object; with no URL there the WebView is hidden.
        Exodus.loadAnnouncement("part", part);

        //Google consent
        if (!Exodus.config.isNull("admob") && !Exodus.config.optJSONObject("admob").optString("publisher").isEmpty()
                && !Exodus.config.optString("privacy").isEmpty()) {

            String publisherId = Exodus.config.optJSONObject("admob").optString("publisher");
            String privacyUrl = Exodus.config.optString("privacy");

            ConsentInformation consentInformation = ConsentInformation.getInstance(this);
            String[] publisherIds = {publisherId};
            ConsentCallback callback = new ConsentCallback(this, privacyUrl);
            // Only logging: a non-test device prints its id so it can be added as a test device.
            if (consentInformation.isTestDevice()) {
                Log.i("ConsentInformation", "This request is sent from a test device.");
            } else {
                String deviceId = consentInformation.getDeviceId();
                Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""
                        + deviceId + "\") to get test ads on this device.");
            }
            // Runs asynchronously against the consent endpoint for the single publisher id;
            // ConsentCallback receives the result along with the privacy URL.
            new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                    consentInformation, Arrays.asList(publisherIds), callback).execute();
        }

        LinearLayout holder = this.findViewById(R.id.adview_holder);
        // Goes through the banner delay counter like any other screen, so the banner may not
        // appear on every visit.
        Exodus.showBannerNetwork(holder);
    }

    /**
     * Back does not finish the screen; it opens Deuteronomy without animation, possibly after an
     * interstitial.
     */
    public void onBackPressed() {
        Intent exit = new Intent(this, Deuteronomy.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Exodus.showInterstitialNetworkOrStart(this, exit);
    }

    /**
     * Closes every dialog held in DialogHolder.dialogs and empties the list, so each dialog is
     * dismissed once and the list does not grow across calls.
     */
    public static void dismissDialogs() {
        for (ProgressDialog d : DialogHolder.dialogs) {
            d.dismiss();
        }

        DialogHolder.dialogs.clear();
    }

    /**
     * Shows a remote page in the given WebView using the URL stored under "announced"."which"; a
     * missing "announced" object or an empty URL hides the view instead.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void loadAnnouncement(final String which, final WebView banner) {
        if (Exodus.config.isNull("announced") || Exodus.config.optJSONObject("announced").optString(which).isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }

        final Context context = banner.getContext();
        // Cache is off so every load fetches the current announcement; the transparent background
        // lets the page blend into the layout.
        banner.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        banner.getSettings().setJavaScriptEnabled(true);
        banner.loadUrl(Exodus.config.optJSONObject("announced").optString(which));
        banner.setBackgroundColor(Color.TRANSPARENT);
        banner.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // If the device is offline when loading begins, the view is hidden at once rather
                // than showing a browser error page.
                if (!isNetworkAvailable(context)) {
                    view.setVisibility(View.GONE);
                }

                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Any load error also hides the view, so a failed announcement takes up no space.
                view.setVisibility(View.GONE);
            }

            // Every link tapped inside the announcement opens in an external app, and returning
            // true keeps the WebView on its page; if no app can handle the URL, a toast is shown
            // instead.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.no_browser_for_use), Toast.LENGTH_LONG).show();
                }

                return true;
            }
        });
    }

    /**
     * Sends the reader's position (section and page, each with its total) to the server, but only
     * when config "awareness" is true; otherwise nothing is sent.
     */
    public static void reportAwareness(final Context context, final int activeSection,
                                       final int totalSections, final int activePage, final int totalPages) {
        if (!Exodus.config.isNull("awareness") && Exodus.config.optBoolean("awareness")) {
            final String url = String.valueOf(Genisys.serverUrl) + String.valueOf(pathChars);

            // POST with form parameters from getParams; responses go to
            // ExodusDataCallback.INSTANCE and no error listener is set, so failures are dropped
            // silently.
            StringRequest postRequest = new StringRequest(Request.Method.POST, url, ExodusDataCallback.INSTANCE, null) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("app", context.getPackageName());
                    params.put("architecture", String.valueOf(Exodus.config.optInt("architecture")));
                    params.put("activeSection", String.valueOf(activeSection));
                    params.put("totalSections", String.valueOf(totalSections));
                    params.put("activePage", String.valueOf(activePage));
                    params.put("totalPages", String.valueOf(totalPages));
                    // Alongside the counts, the request carries the package name, the config
                    // "architecture" number (0 when absent) and the country from DialogHolder.
                    params.put("country", DialogHolder.getCountry(context));

                    return params;
                }
            };

            // A new Volley queue is created for each report.
            Volley.newRequestQueue(context).add(postRequest);
        }
    }

    /**
     * Example with delay.banner = 2: the first two calls take the counter from 0 to 1 and 1 to 2
     * without showing anything, the third sees i == 2, loads a banner and resets the counter, so
     * one call in three loads a banner.
     */
    public static void showBannerNetwork(LinearLayout holder) {
        if (!Exodus.config.isNull("network")) {
            int i = bannerCounter++;
            if (i == Exodus.config.optJSONObject("delay").optInt("banner")) {
                // Old ad views are cleared before a new request so banners don't stack in the
                // holder.
                holder.removeAllViews();

                // 1 is Facebook, 2 is Unity, 3 is AdMob; any other value shows nothing, though the
                // counter is still reset.
                switch (Exodus.config.optJSONObject("network").optInt("banner")) {
                    case 1:
                        Exodus.loadFacebookBanner(holder);
                        break;
                    case 2:
                        Exodus.loadUnityBanner(holder);
                        break;
                    case 3:
                        Exodus.loadAdMobBanner(holder);
                }

                bannerCounter = 0;
            }
        }
    }

    /**
     * Same counter rule as the banner helper but for interstitials, and no screen change follows;
     * a Unity video is shown only if the "video" placement is already ready, and nothing falls
     * back when it isn't.
     */
    public static void showInterstitialNetwork(Context context) {
        if (!Exodus.config.isNull("network")) {
            int i = interstitialCounter++;
            if (i == Exodus.config.optJSONObject("delay").optInt("interstitial")) {
                switch (Exodus.config.optJSONObject("network").optInt("interstitial")) {
                    case 1:
                        Exodus.loadFacebookInterstitial(context); break;
                    case 2:
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(DialogHolder.toActivity(context), "video");
                        }
                        break;
                    case 3:
                        Exodus.loadAdMobInterstitial(context);
                }

                interstitialCounter = 0;
            }
        }
    }

    /**
     * Launches the Intent in every case: at once when no ad is due or the network is unknown,
     * before the video for Unity, and from the ad callbacks for Facebook and AdMob after the ad
     * closes or its fallback runs.
     */
    public static void showInterstitialNetworkOrStart(Context context, Intent intent) {
        if (!Exodus.config.isNull("network")) {
            int i = interstitialCounter++;
            if (i == Exodus.config.optJSONObject("delay").optInt("interstitial")) {
                switch (Exodus.config.optJSONObject("network").optInt("interstitial")) {
                    case 1:
                        Exodus.loadFacebookInterstitialThenStart(context, intent); break;
                    case 2:
                        // For Unity, the next screen starts first and the video is then shown on
                        // top of it.
                        context.startActivity(intent);

                        if (UnityAds.isReady("video")) {
                            UnityAds.show(DialogHolder.toActivity(context), "video");
                        }

                        break;
                    case 3:
                        Exodus.loadAdMobInterstitialThenStart(context, intent); break;
                    default:
                        context.startActivity(intent); break;
                }

                interstitialCounter = 0;
                return;
            }
        }

        context.startActivity(intent);
    }

    /**
     * The caller number (1 Facebook, 2 Unity, 3 AdMob) is compared with the configured fallback,
     * so a failing network never retries itself; since the fallback is fixed, a second failure
     * from that network stops the chain.
     */
    public static void loadNativeFallback(final int caller, final LinearLayout holder) {
        if (!Exodus.config.isNull("fallback") && Exodus.config.optJSONObject("fallback").optInt("native") != caller) {
            switch (Exodus.config.optJSONObject("fallback").optInt("native")) {
                case 1:
                    Exodus.loadFacebookNative(holder); break;
                case 2:
                    // There is no Unity native format, so a Unity banner fills the native slot
                    // here.
                    Exodus.loadUnityBanner(holder); break;
                case 3:
                    Exodus.loadAdMobNative(holder); break;
            }
        }
    }

    /**
     * Delay counter for native slots; it works like the banner and interstitial counters but uses
     * "delay"."native".
     */
    public static void showNativeNetwork(final LinearLayout holder) {
        if (!Exodus.config.isNull("network")) {
            int i = nativeCounter++;
            if (i == Exodus.config.optJSONObject("delay").optInt("native")) {
                holder.removeAllViews();

                switch (Exodus.config.optJSONObject("network").optInt("native")) {
                    case 1:
                        Exodus.loadFacebookNative(holder);
                        break;
                    case 2:
                        // Unity has no native ad here, so a 320x50 banner is placed into the slot
                        // and UnityBannerListener handles its result.
                        final BannerView bannerView = new BannerView(DialogHolder.toActivity(holder.getContext()),
                                "banner", new UnityBannerSize(320, 50));
                        bannerView.setListener(new UnityBannerListener(holder, bannerView));
                        bannerView.load();

                        break;
                    case 3:
                        Exodus.loadAdMobNative(holder);
                }

                nativeCounter = 0;
            }
        }
    }

    /**
     * Example: a Facebook banner fails and calls this with 1; with fallback.banner = 3 an AdMob
     * banner is tried, and if that fails too, it calls with 3, which now equals the fallback, so
     * nothing more loads.
     */
    public static void fallbackBanner(final int caller, final LinearLayout holder) {
        if (!Exodus.config.isNull("fallback") && Exodus.config.optJSONObject("fallback").optInt("banner") != caller) {
            switch (Exodus.config.optJSONObject("fallback").optInt("banner")) {
                case 1:
                    Exodus.loadFacebookBanner(holder); break;
                case 2:
                    Exodus.loadUnityBanner(holder); break;
                case 3:
                    Exodus.loadAdMobBanner(holder); break;
            }
        }
    }

    /**
     * Same rule for interstitials without a following screen; a Unity fallback shows only if
     * "video" is already ready.
     */
    public static void fallbackInterstitial(final int caller, final Context context) {
        if (!Exodus.config.isNull("fallback") && Exodus.config.optJSONObject("fallback").optInt("interstitial") != caller) {
            switch (Exodus.config.optJSONObject("fallback").optInt("interstitial")) {
                case 1:
                    Exodus.loadFacebookInterstitial(context); break;
                case 2:
                    if (UnityAds.isReady("video")) {
                        UnityAds.show(DialogHolder.toActivity(context), "video");
                    }

                    break;
                case 3:
                    Exodus.loadAdMobInterstitial(context); break;
            }
        }
    }

    /**
     * Called from the failure callbacks of the "ThenStart" loaders; open dialogs are closed first,
     * and the Intent is still launched whether a fallback exists or not.
     */
    public static void showInterstitialWithFallback(final int caller, final Context context, Intent intent) {
        dismissDialogs();

        if (!Exodus.config.isNull("fallback") && Exodus.config.optJSONObject("fallback").optInt("interstitial") != caller) {
            switch (Exodus.config.optJSONObject("fallback").optInt("interstitial")) {
                case 1:
                    Exodus.loadFacebookInterstitialThenStart(context, intent); break;
                case 2:
                    context.startActivity(intent);

                    if (UnityAds.isReady("video")) {
                        UnityAds.show(DialogHolder.toActivity(context), "video");
                    }

                    break;
                case 3:
                    Exodus.loadAdMobInterstitialThenStart(context, intent); break;
                // An unknown fallback number still starts the Intent, so the user is never left on
                // the current screen.
                default:
                    context.startActivity(intent); break;
            }

            return;
        }

        // Reached when no fallback is set or the fallback is the network that just failed.
        dismissDialogs();
        context.startActivity(intent);
    }

    public static void loadUnityBanner(final LinearLayout holder) {
        // A 320x50 banner on the "banner" placement; it is added to the holder only once it has
        // loaded, and a failure hands over with caller number 2.
        final BannerView bannerView = new BannerView(DialogHolder.toActivity(holder.getContext()),
                "banner", new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            public void onBannerLeftApplication(BannerView banner) {
                //Do nothing
            }

            public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo error) {
                Exodus.fallbackBanner(2, holder);
            }

            public void onBannerLoaded(BannerView banner) {
                holder.addView(bannerView);
            }

            public void onBannerClick(BannerView banner) {
                //Do nothing
            }
        });
        bannerView.load();
    }

    /**
     * The Intent is started from onInterstitialDismissed after the ad is seen, or through
     * showInterstitialWithFallback(1, ...) on error, so the user moves on either way.
     */
    public static void loadFacebookInterstitialThenStart(final Context context, Intent intent) {
        DialogHolder.prepare(context);
        final String facebookInterstitialId = Exodus.config.optJSONObject("facebook").optString("interstitial");
        final InterstitialAd interstitial = new InterstitialAd(context, facebookInterstitialId);
        interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
                Exodus.showInterstitialWithFallback(1, context, intent);
            }

            public void onAdLoaded(Ad ad) {
                // The loaded state is checked again before show, and the ad is shown as soon as it
                // arrives.
                if (interstitial.isAdLoaded()) {
                    interstitial.show();
                }
            }

            public void onAdClicked(Ad ad) {/*Do nothing*/}

            public void onInterstitialDismissed(Ad ad) {
                // Open dialogs are closed before the next screen appears.
                dismissDialogs();
                context.startActivity(intent);
            }

            public void onInterstitialDisplayed(Ad ad) {/*Do nothing*/}

            public void onLoggingImpression(Ad ad) {/*Do nothing*/}
        }).build());
    }

    /**
     * AdMob version of the Facebook helper: the Intent starts in onAdClosed, and a load failure
     * hands over with caller number 3.
     */
    public static void loadAdMobInterstitialThenStart(final Context context, final Intent intent) {
        DialogHolder.prepare(context);
        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(Exodus.config.optJSONObject("admob").optString("interstitial"));
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            public void onAdClosed() {
                dismissDialogs();
                context.startActivity(intent);
            }

            public void onAdFailedToLoad(LoadAdError error) {
                Exodus.showInterstitialWithFallback(3, context, intent);
            }
        });
        // Uses the consent-aware request so non-personalized consent is respected.
        interstitial.loadAd(buildConsentAdRequest(context));
    }

    /**
     * When no native unit id is configured, a standard AdMob banner is loaded into the slot
     * instead, and its result is handled by BannerAdWithViewListener.
     */
    public static void loadAdMobNative(LinearLayout holder) {
        if (Exodus.config.optJSONObject("admob").optString("native").isEmpty()) {
            com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(holder.getContext());
            banner.setAdUnitId(Exodus.config.optJSONObject("admob").optString("banner"));
            banner.setAdSize(com.google.android.gms.ads.AdSize.j);
            banner.setAdListener(new BannerAdWithViewListener(holder, banner));
            banner.loadAd(buildConsentAdRequest(holder.getContext()));
            return;
        }

        Context context = holder.getContext();
        String nativeId = Exodus.config.optJSONObject("admob").optString("native");
        d_2.p(context, "context cannot be null");
        fk2 adsService = qk2.j.b;
        qa settings = new qa();
        // Builds a loader for the native unit id, then attaches the two view listeners before
        // turning it into an AdLoader.
        el2 loader = (el2) new lk2(adsService, context, nativeId, settings).b(context, false);

        // Each listener is attached in its own try, so a failure to attach one is logged and does
        // not stop the other.
        try {
            loader.I5(new i5(new NativeAdViewListener(holder)));
        } catch (RemoteException e) {
            k.R1("Failed to add google native ad listener", e);
        }
        try {
            loader.a5(new mj2(new LinearBannerAdListener(holder)));
        } catch (RemoteException e) {
            k.R1("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(context, loader.T5());
        } catch (RemoteException e) {
            k.N1("Failed to build AdLoader.", e);
            adLoader = null;
        }

        adLoader.loadAd(buildConsentAdRequest(holder.getContext()));
    }

    /**
     * Shows an AdMob interstitial as soon as it loads, with no screen change; a failure hands over
     * to fallbackInterstitial with caller number 3.
     */
    public static void loadAdMobInterstitial(Context context) {
        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(Exodus.config.optJSONObject("admob").optString("interstitial"));
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            public void onAdClosed() {/*Do nothing*/}
            public void onAdFailedToLoad(LoadAdError error) {
                Exodus.fallbackInterstitial(3, context);
            }
        });
        interstitial.loadAd(buildConsentAdRequest(context));
    }

    /**
     * The banner is added to the holder only after it loads, so a failed request leaves the holder
     * empty for the fallback network.
     */
    public static void loadAdMobBanner(final LinearLayout holder) {
        com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(holder.getContext());
        banner.setAdUnitId(Exodus.config.optJSONObject("admob").optString("banner"));
        banner.setAdSize(com.google.android.gms.ads.AdSize.l);
        banner.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                holder.addView(banner);
            }

            public void onAdFailedToLoad(LoadAdError error) {
                Exodus.fallbackBanner(3, holder);
            }
        });
        banner.loadAd(buildConsentAdRequest(holder.getContext()));
    }

    /**
     * Renders the Facebook native ad with the SDK's default layout once loaded; an error hands
     * over to loadNativeFallback with caller number 1.
     */
    public static void loadFacebookNative(final LinearLayout holder) {
        final Context context = holder.getContext();
        final String facebookNativeId = Exodus.config.optJSONObject("facebook").optString("native");
        final NativeAd nativeAd = new NativeAd(context, facebookNativeId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {/*Do nothing*/}

            public void onAdLoaded(Ad ad) {
                View adView = NativeAdView.render(holder.getContext(), nativeAd);
                // The height is 800 pixels.
                holder.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
            }

            public void onError(Ad ad, AdError adError) {
                Exodus.loadNativeFallback(1, holder);
            }

            public void onAdClicked(Ad ad) {/*Do nothing*/}
            public void onLoggingImpression(Ad ad) {/*Do nothing*/}
        }).build());
    }

    /**
     * Like loadFacebookInterstitialThenStart but with no Intent: closing the ad does nothing, and
     * an error goes to fallbackInterstitial(1, ...).
     */
    public static void loadFacebookInterstitial(Context context) {
        final String facebookInterstitialId = Exodus.config.optJSONObject("facebook").optString("interstitial");
        final InterstitialAd interstitial = new InterstitialAd(context, facebookInterstitialId);
        interstitial.loadAd(interstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
                Exodus.fallbackInterstitial(1, context);
            }

            public void onAdLoaded(Ad ad) {
                if (interstitial.isAdLoaded()) {
                    interstitial.show();
                }
            }

            public void onAdClicked(Ad ad) {/*Do nothing*/}
            public void onInterstitialDismissed(Ad ad) {/*Do nothing*/}
            public void onInterstitialDisplayed(Ad ad) {/*Do nothing*/}
            public void onLoggingImpression(Ad ad) {/*Do nothing*/}
        }).build());
    }

    public static void loadFacebookBanner(final LinearLayout holder) {
        final Context context = holder.getContext();
        final String facebookBannerId = Exodus.config.optJSONObject("facebook").optString("banner");
        // A 50-dp-high Facebook banner that is added to the holder only on load; an error hands
        // over with caller number 1.
        final AdView adView = new AdView(context, facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                Exodus.fallbackBanner(1, holder);
            }

            public void onAdLoaded(Ad ad) {
                holder.addView(adView);
            }

            public void onAdClicked(Ad ad) {/*Do nothing*/}
            public void onLoggingImpression(Ad ad) {/*Do nothing*/}
        }).build());
    }

    /**
     * True only when a ConnectivityManager exists and its active network reports connected; no
     * manager or no active network gives false.
     */
    private static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        }

        return connected;
    }

    /**
     * Reads the stored consent status while holding a lock on the ConsentInformation instance;
     * NON_PERSONALIZED adds the "npa" = "1" extra for the AdMob adapter, and any other status,
     * including unknown, yields a plain request.
     */
    public static AdRequest buildConsentAdRequest(Context context) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        ConsentStatus consentStatus;
        synchronized (consentInformation) {
            consentStatus = consentInformation.loadConsentData().getConsentStatus();
        }

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            return new AdRequest(builder);
        }

        return new AdRequest(new AdRequest.Builder());
    }
}

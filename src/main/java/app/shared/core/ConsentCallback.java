/*
 * Serves as the listener at three points of the consent flow: the consent-info update result, the
 * dialog's two choice buttons, and the privacy-policy button. onConsentInfoUpdated builds a dialog
 * only for UNKNOWN. Either choice button writes the status through the DialogInterface listener,
 * while the neutral button is rebound to the View listener so it opens privacyUrl. The context is
 * shared by all handlers.
 */
package app.shared.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dravedex.superbunnyman.R;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Asks for ad consent while the status is UNKNOWN and stores the answer in ConsentInformation,
 * where Exodus.buildConsentAdRequest reads it. A known status is kept.
 */
public final class ConsentCallback implements ConsentInfoUpdateListener, DialogInterface.OnClickListener,
        View.OnClickListener {
    public final Context context;
    public final String privacyUrl;

    public ConsentCallback(Context context, String privacyUrl) {
        this.context = context;
        this.privacyUrl = privacyUrl;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus status) {
        // A status of PERSONALIZED or NON_PERSONALIZED means the user has already answered, so no
        // dialog is built.
        if (status != ConsentStatus.UNKNOWN) {
            return;
        }

        // The dialog is not cancellable, so it can only be closed by choosing one of the two
        // consent answers.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setPositiveButton(R.string.consent_personalized, this)
                .setNegativeButton(R.string.consent_non_personalized, this)
                .setNeutralButton(R.string.privacy_policy, null)
                .setCancelable(false)
                .show();
        // Set after show, so opening the policy leaves the question open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(this);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // A failed update only logs the reason; no dialog appears and the stored status is
        // unchanged.
        Log.w("ConsentInformation", reason);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons reach here, because the neutral button's click
        // goes to the View listener. Any button other than positive is stored as non-personalised.
        ConsentInformation.getInstance(context).setConsentStatus(which == DialogInterface.BUTTON_POSITIVE
                ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
    }

    @Override
    public void onClick(View view) {
        try {
            // The dialog stays open while the policy opens, so the user can come back and still
            // answer.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.no_browser_for_use), Toast.LENGTH_LONG).show();
        }
    }
}

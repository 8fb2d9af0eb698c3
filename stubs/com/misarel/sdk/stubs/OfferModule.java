package com.misarel.sdk.stubs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.misarel.offer.api.OfferProvider;
import com.misarel.offer.api.OfferService;
import com.misarel.sdk.androidlib.rest.SimpleCallback;
import com.misarel.sdk.api.util.LifecycleServiceCallback;

/**
 * Stand-in for the SDK's offer module and its offer server: a deep link resolves to the offer that
 * its offerwall_id query parameter names, and invoking the offer starts its screen.
 */
public class OfferModule implements OfferService {
    public static final String ACTION = "com.misarel.offer.action.OFFER";

    @Override
    public void initOfferDeeplink(Activity activity, Uri uri, SimpleCallback<OfferProvider> callback) {
        String offerId = uri.getQueryParameter("offerwall_id");
        if (offerId == null || offerId.isEmpty()) {
            callback.onFailure(uri);
        } else {
            callback.onSuccess(new Offer(offerId));
        }
    }

    static class Offer implements OfferProvider {
        private final String offerId;

        Offer(String offerId) {
            this.offerId = offerId;
        }

        @Override
        public void invoke(Activity activity, LifecycleServiceCallback<OfferProvider> callback) {
            activity.startActivity(new Intent(ACTION).putExtra("offerwall_id", offerId));
            callback.invoke(this);
        }
    }
}

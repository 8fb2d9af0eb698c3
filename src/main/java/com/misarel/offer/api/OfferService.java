/*
 * Offer module service; initOfferDeeplink delivers an OfferProvider for the given Uri through the
 * callback.
 */
package com.misarel.offer.api;

import android.app.Activity;
import android.net.Uri;

import com.misarel.sdk.androidlib.rest.SimpleCallback;

public interface OfferService {
    void initOfferDeeplink(Activity activity, Uri uri, SimpleCallback<OfferProvider> callback);
}

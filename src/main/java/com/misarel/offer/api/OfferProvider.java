/*
 * Offer handed back by OfferService; invoke runs it against an activity.
 */
package com.misarel.offer.api;

import android.app.Activity;

import com.misarel.sdk.api.util.LifecycleServiceCallback;

public interface OfferProvider {
    void invoke(Activity activity, LifecycleServiceCallback<OfferProvider> callback);
}

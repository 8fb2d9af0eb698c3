/*
 * Routes every launch to MainActivity and finishes itself right after, so this activity never
 * stays on the back stack. Before routing, it merges deep-link query parameters and any intent
 * extras into one bundle and hands it to the SDK.
 */
package com.misarel.sdk.pabblapp.integration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misarel.homeui.api.HomeUiProperties;
import com.misarel.sdk.api.MisarelFirebaseAnalyticsScreenViewAlias;
import com.misarel.sdk.api.Sdk;
import com.misarel.sdk.api.SdkProperties;

@MisarelFirebaseAnalyticsScreenViewAlias(name = "splashscreen")
public class SplashScreenActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
    try {
      Intent sdkIntent = getIntent();
      sdkIntent.getAction();
      Uri data = sdkIntent.getData();
      Bundle bundle = getIntent().getExtras();

      // The five query parameters overwrite matching keys in the extras; an absent parameter is
      // stored as null. The distinct id is written to the SDK configuration only when it is
      // non-empty.
      if (data != null) {
        String dest = data.getQueryParameter("dest");
        String productId = data.getQueryParameter("productId");
        String couponId = data.getQueryParameter("couponId");
        String distinctId = data.getQueryParameter("distinct_id");
        String advertisementId = data.getQueryParameter("offerwall_id");
        if (distinctId != null && !distinctId.isEmpty()) {
          Sdk.conf().setProperty(SdkProperties.DISTINCT_ID, distinctId);
        }

        // a deep link may arrive without extras
        if (bundle == null) {
          bundle = new Bundle();
        }
        bundle.putString("distinct_id", distinctId);
        bundle.putString("dest",dest);
        bundle.putString("productId",productId);
        bundle.putString("couponId",couponId);
        bundle.putString("offerwall_id",advertisementId);

      }

      // Non-null whenever the launch had a data URI or extras; with neither, MainActivity starts
      // without deep-link data or extra flags.
      if (bundle != null) {

        Sdk.service().setDeepLinkData(bundle);
        Sdk.conf().setProperty(HomeUiProperties.HAS_DEEPLINK_DATA, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
            Intent.FLAG_ACTIVITY_SINGLE_TOP|
            Intent.FLAG_ACTIVITY_NEW_TASK);

      }

    } catch (Exception e) {
      // Any exception skips the remaining handoff, but the activity start below still runs, just
      // without the flags.
      System.out.println("No deeplink data");
    }
    startActivity(intent);
    finish();
  }
}

package com.misarel.sdk.stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.homeui.api.HomeUiConfiguration;
import com.misarel.homeui.api.HomeUiProperties;
import com.misarel.homeui.api.HomeUiService;
import com.misarel.sdk.api.Sdk;

/**
 * Stand-in for the SDK's home module, whose screens are not rebuilt here: it starts the home
 * screen, with the SDK's deep-link data while HAS_DEEPLINK_DATA is set.
 */
public class HomeUiModule implements HomeUiService {
    public static final String ACTION = "com.misarel.homeui.action.HOME";
    final HomeUiConfiguration configuration;

    public HomeUiModule(HomeUiConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void startHomeModule(Activity activity) {
        Intent home = new Intent(ACTION);
        Bundle deepLinkData = Sdk.service().getDeepLinkData();
        if (Sdk.conf().getProperty(HomeUiProperties.HAS_DEEPLINK_DATA) && deepLinkData != null) {
            home.putExtras(deepLinkData);
        }
        activity.startActivity(home);
    }
}

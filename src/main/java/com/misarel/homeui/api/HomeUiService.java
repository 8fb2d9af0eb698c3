/*
 * Home UI module service, reached through Sdk.service(HomeUiService.class) after initialization.
 */
package com.misarel.homeui.api;

import android.app.Activity;

public interface HomeUiService {
    void startHomeModule(Activity activity);
}

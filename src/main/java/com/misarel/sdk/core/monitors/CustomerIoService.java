/*
 * Wires the app to the Customer.io SDK and gates every call on a resource flag. start reads the
 * API key and the enable flag from string resources of the SDK environment's context. Only when
 * the flag is exactly "true" does it initialize Customer.io for the EU region, with an in-app
 * messaging module and an FCM push module, and then set initialized. The other methods re-check
 * the same stored flag and forward user identity, events, push tokens and incoming push messages
 * to Customer.io. start must run before any of them, because the flag is assigned nowhere else.
 */
package com.misarel.sdk.core.monitors;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.misarel.sdk.api.Sdk;
import com.misarel.sdk.core.R;

import io.customer.messaginginapp.MessagingInAppModuleConfig;
import io.customer.messaginginapp.ModuleMessagingInApp;
import io.customer.messaginginapp.type.InAppEventListener;
import io.customer.messaginginapp.type.InAppMessage;
import io.customer.messagingpush.CustomerIOFirebaseMessagingService;
import io.customer.messagingpush.MessagingPushModuleConfig;
import io.customer.messagingpush.ModuleMessagingPushFCM;
import io.customer.messagingpush.data.communication.CustomerIOPushNotificationCallback;
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload;
import io.customer.sdk.CustomerIO;
import io.customer.sdk.CustomerIOConfigBuilder;
import io.customer.sdk.core.util.CioLogLevel;
import io.customer.sdk.data.model.Region;

import java.util.Map;

import kotlin.Unit;

public class CustomerIoService {
    /**
     * Raw value of the enable_customerio resource as read by start; every other method compares it
     * to TRUE before calling Customer.io.
     */
    private static String ENABLE_CIO;
    /**
     * Set only after CustomerIO.initialize returns; stays false when the flag disables
     * Customer.io.
     */
    public static boolean initialized;
    public static final String TRUE = "true";

    public static void start(Application application) {
        // Both resources come from Sdk.env().getContext(), not from the application argument,
        // which is used only to build the config.
        String CUSTOMER_IO_CDP_API_KEY = Sdk.env().getContext().getString(R.string.customerio_cdp_api_key);
        ENABLE_CIO = Sdk.env().getContext().getString(R.string.enable_customerio);
        Region region = Region.EU.INSTANCE;
        // The comparison is exact and case-sensitive, so a value such as "True" or " true" skips
        // initialization and leaves initialized false.
        if(!ENABLE_CIO.equals(TRUE)) return;

        CustomerIO.initialize(
                new CustomerIOConfigBuilder(application, CUSTOMER_IO_CDP_API_KEY)
                        .region(region)
                        .addCustomerIOModule(
                                new ModuleMessagingInApp(
                                        new MessagingInAppModuleConfig.Builder("YOUR_CUSTOMERIO_SITE_ID", region)
                                                .setEventListener(
                                                        new InAppEventListener() {
                                                            // The in-app listener callbacks only print the
                                                            // message to standard output and change no state.
                                                            @Override
                                                            public void messageShown(@NonNull InAppMessage inAppMessage) {
                                                                System.out.println("CustomerIO - Message shown: " + inAppMessage.toString());
                                                            }

                                                            @Override
                                                            public void messageDismissed(
                                                                    @NonNull InAppMessage inAppMessage) {
                                                                System.out.println("CustomerIO - Message dismissed: " + inAppMessage.toString());
                                                            }

                                                            @Override
                                                            public void errorWithMessage(@NonNull InAppMessage inAppMessage) {
                                                                System.out.println("CustomerIO - Error with message: " + inAppMessage.toString());
                                                            }

                                                            @Override
                                                            public void messageActionTaken(
                                                                    @NonNull InAppMessage inAppMessage,
                                                                    @NonNull String actionValue,
                                                                    @NonNull String actionName) {
                                                                System.out.println("CustomerIO - Message action taken: " + inAppMessage.toString() +" s= "+actionValue+" s1= "+actionName);
                                                            }
                                                        })
                                                .build())
                        )
                        .addCustomerIOModule(new ModuleMessagingPushFCM(
                                new MessagingPushModuleConfig.Builder().setNotificationCallback(
                                        new CustomerIOPushNotificationCallback() {
                                            // The push callback adds nothing of its own: the
                                            // composed notification builder is left untouched and
                                            // the click handler returns null.
                                            @Override
                                            public void onNotificationComposed(@NonNull CustomerIOParsedPushPayload parsedPushPayload, @NonNull NotificationCompat.Builder notificationCompatBuilder) {}

                                            @Override
                                            @Nullable
                                            public Unit onNotificationClicked(@NonNull CustomerIOParsedPushPayload parsedPushPayload, @NonNull Context context) {
                                                return null;
                                            }
                                        }
                                ).build()))
                        .autoTrackActivityScreens(true)
                        .logLevel(CioLogLevel.DEBUG)
                        .build());
        // Reached only when initialize did not throw, so initialized being true means Customer.io
        // was set up with the enable flag on.
        initialized = true;
    }

    public static void identifyUser(String email, Map<String, Object> data){
        if(!ENABLE_CIO.equals(TRUE)) return;
        // Identifies the user by email with the given attributes, then records a SIGN_UP_COMPLETED
        // event carrying the same map, so each call also counts as a sign-up.
        CustomerIO.instance().identify(email, data);
        CustomerIO.instance().track("SIGN_UP_COMPLETED", data);
    }

    public static void trackEvent(String event, Map<String, Object> data){
        if(!ENABLE_CIO.equals(TRUE)) return;
        // EVENT_HOME_SCREEN is recorded twice: once as the home_screen screen view and then, by
        // falling through, as an ordinary tracked event.
        if(event.equals("EVENT_HOME_SCREEN")) {
            CustomerIO.Companion.instance().screen("home_screen");
        }
        CustomerIO.instance().track(event, data);
    }

    public static void onNewToken(Context context, String token){
        if(!ENABLE_CIO.equals(TRUE)) return;
        // Hands the token to the Customer.io push service helper and also registers it on the
        // Customer.io instance.
        CustomerIOFirebaseMessagingService.onNewToken(context, token);
        CustomerIO.Companion.instance().registerDeviceToken(token);
    }

    public static void onMessageReceived(Context context, RemoteMessage message){
        if(!ENABLE_CIO.equals(TRUE)) return;
        // Lets the Customer.io push service process the FCM message; with the flag off the method
        // returns without forwarding it.
        CustomerIOFirebaseMessagingService.onMessageReceived(context, message);
    }
}

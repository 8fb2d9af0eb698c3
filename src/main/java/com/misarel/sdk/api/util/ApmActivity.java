/*
 * The top span is made in a field initializer, so timing starts when the activity object is
 * constructed, and getClass() names it after the runtime subclass.
 */
package com.misarel.sdk.api.util;

import androidx.appcompat.app.AppCompatActivity;

import com.misarel.mx.java.apm.ApmSpan;
import com.misarel.mx.java.apm.ApmSpanType;

/**
 * An activity timed by a top span that starts with it.
 */
public class ApmActivity extends AppCompatActivity {
    private final ApmSpan topSpan = new ApmSpan(ApmSpanType.ACTIVITY, getClass().getSimpleName());

    public ApmSpan getTopSpan() {
        return topSpan;
    }
}

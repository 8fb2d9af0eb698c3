/*
 * Kinds of span; ApmActivity uses ACTIVITY for its top span.
 */
package com.misarel.mx.java.apm;

public enum ApmSpanType {
    ACTIVITY
}

/*
 * A span that only ApmSpan.addSpan can create, since its constructor is package-private.
 */
package com.misarel.mx.java.apm;

public class ApmChildSpan extends ApmSpan {
    ApmChildSpan(ApmSpanType type, String name) {
        super(type, name);
    }
}

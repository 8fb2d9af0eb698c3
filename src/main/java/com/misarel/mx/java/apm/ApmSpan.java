/*
 * Spans form a tree: addSpan creates and records a child, and forceClose walks that tree closing
 * each child before its parent.
 */
package com.misarel.mx.java.apm;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A timed span: it starts when created and writes its duration to the log when closed.
 */
public class ApmSpan {
    private final ApmSpanType type;
    private final String name;
    /**
     * Taken when the object is constructed, so the logged time runs from creation to the first
     * close.
     */
    private final long start = System.nanoTime();
    private final List<ApmSpan> children = new ArrayList<>();
    private boolean closed;

    public ApmSpan(ApmSpanType type, String name) {
        this.type = type;
        this.name = name;
    }

    public ApmChildSpan addSpan(ApmSpanType type, String name) {
        ApmChildSpan child = new ApmChildSpan(type, name);
        children.add(child);
        return child;
    }

    public void close() {
        // A second close logs nothing, so forceClose can safely reach spans that were already
        // closed.
        if (closed) return;
        closed = true;
        // Whole milliseconds by integer division: 2,500,000 ns elapsed logs "2 ms".
        Log.d("Apm", type + " " + name + ": " + (System.nanoTime() - start) / 1_000_000 + " ms");
    }

    /**
     * Closes the open child spans, then this one.
     */
    public void forceClose() {
        for (ApmSpan child : children) child.forceClose();
        close();
    }
}

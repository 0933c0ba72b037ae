// Stand-in for the cloud virus-scan SDK's scan listener (com.trustlook.sdk.ralvorio.k, as the project's code
// names it). The client (c_2) calls these on the main thread.
package com.trustlook.sdk.ralvorio;

import com.trustlook.sdk.data.b_2;

import java.util.List;

public abstract class k_2 {
    /** The scan was cancelled (this stand-in has no cancel, so it never calls this). */
    public abstract void a();

    /** The scan failed. */
    public abstract void b(int code, String message);

    /** The scan is done: one result per scanned app. */
    public abstract void c(List<b_2> list);

    /** App {@code index} (1-based) of {@code count} was scanned. */
    public abstract void d(int index, int count, b_2 item);

    /** The scan starts. */
    public abstract void e();
}

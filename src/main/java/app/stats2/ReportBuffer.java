/*
 * Static, raw-typed list of queued report entries with an initial capacity of five.
 */
package app.stats2;

import java.util.ArrayList;

public class ReportBuffer {
    /**
     * 打点信息队列
     */
    public static final ArrayList entries = new ArrayList<>(5);
}

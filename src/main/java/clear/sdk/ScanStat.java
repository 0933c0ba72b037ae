/*
 * Plain mutable holder for a count, a size, a time and an enabled flag.
 */
package clear.sdk;

public class ScanStat {
    public int count;
    public boolean enabled;
    public long size;
    public long time;
}

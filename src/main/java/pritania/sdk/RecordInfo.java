/*
 * Holds a name, a long offset and an int length; both numbers start at zero.
 */
package pritania.sdk;

public class RecordInfo {
    public String name;
    public long offset = 0;
    public int length = 0;
}

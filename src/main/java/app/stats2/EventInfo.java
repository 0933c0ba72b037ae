/*
 * Holds one event's type, action, extra and label as empty strings by default, plus an amount of
 * zero.
 */
package app.stats2;

public class EventInfo {
    public String type;

    public String action;

    public String extra;

    public String label;
    public final String tag = "";
    public double amount = 0D;

    public EventInfo() {
        type = "";
        action = "";
        extra = "";
        label = "";
    }
}

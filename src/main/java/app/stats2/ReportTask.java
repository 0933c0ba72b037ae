/*
 * Base for queued reports. execute returns true once delivered, or false to keep the task for
 * retry.
 */
package app.stats2;

public abstract class ReportTask {
    public abstract boolean execute();
}

/*
 * Empty-bodied class that implements both SessionVisitor and ExecutionDataSink.
 */
package app.coverage;

public class CoverageCollector implements SessionVisitor, ExecutionDataSink {}

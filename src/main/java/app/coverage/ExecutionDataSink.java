package app.coverage;

/** Receives coverage execution data. */
public interface ExecutionDataSink {
}

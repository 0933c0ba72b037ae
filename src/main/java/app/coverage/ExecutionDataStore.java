/*
 * Keeps one ExecutionData per id in a map, plus a set of the class names of the records it
 * created. getOrCreate creates a record the first time an id is requested. After that it returns
 * the same instance only while the name and probe count still match.
 */
package app.coverage;

import java.util.HashMap;
import java.util.HashSet;

public final class ExecutionDataStore implements ExecutionDataSink {

    public final HashMap<Long, ExecutionData> executions;

    public final HashSet<String> classNames;

    public ExecutionDataStore() {
        this.executions = new HashMap<>();
        this.classNames = new HashSet<>();
    }

    /**
     * Example: (7,"A",3) creates a record and repeating it returns that record, while (7,"B",3) or
     * (7,"A",4) throws IllegalStateException.
     */
    public final ExecutionData getOrCreate(Long id, String classname, int proxySize) {
        final ExecutionData execution = executions.get(id);
        if (execution == null) {
            // A null id unboxes here and throws NullPointerException.
            final ExecutionData newExecution = new ExecutionData(id, classname, proxySize);
            executions.put(id, newExecution);
            classNames.add(classname);
            return newExecution;
        }
        final long remoteId = id;
        if (execution.id != remoteId) {
            throw new IllegalStateException(String.format("Different ids (%016x and %016x).",
                    execution.id, remoteId));
        }
        if (!execution.name.equals(classname)) {
            throw new IllegalStateException(
                    String.format("Different class names %s and %s for id %016x.",
                            execution.name, classname, remoteId));
        }
        if (execution.probes.length != proxySize) {
            throw new IllegalStateException(
                    String.format("Incompatible execution data for class %s with id %016x.",
                            classname, remoteId));
        }
        return execution;
    }

}

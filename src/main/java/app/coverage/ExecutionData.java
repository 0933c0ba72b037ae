/*
 * Holds an id, a name and a boolean probe array sized at construction, with all entries starting
 * false.
 */
package app.coverage;

public final class ExecutionData {
    public final long id;

    public final String name;

    public final boolean[] probes;

    public ExecutionData(long id, String name, int probecount) {
        this.id = id;
        this.name = name;
        this.probes = new boolean[probecount];
    }

    @Override
    public final String toString() {
        // %016x pads the id to 16 hex digits.
        return String.format("ExecutionData[name=%s, id=%016x]", this.name, this.id);
    }
}

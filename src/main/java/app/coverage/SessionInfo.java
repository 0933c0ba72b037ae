package app.coverage;

/**
 * Raw Comparable: every SessionInfo compares equal to every other one.
 */
public class SessionInfo implements Comparable {
    @Override
    public final int compareTo(Object that) {
        // only verifies that the argument is a non-null SessionInfo
        ((SessionInfo) that).getClass();
        // A null argument throws NullPointerException and a non-SessionInfo throws
        // ClassCastException before this return.
        return 0;
    }

    @Override
    public final String toString() {
        return "SessionInfo[null]";
    }
}

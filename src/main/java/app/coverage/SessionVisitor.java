package app.coverage;

/** Receives coverage session records. */
public interface SessionVisitor {
}

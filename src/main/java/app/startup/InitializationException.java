package app.startup;

/** An exception thrown when initialization fails. */
public final class InitializationException extends RuntimeException {
  /** Exception thrown when the {@code Context} is null. */
  public InitializationException() {
    // The no-argument form has this fixed message and no cause.
    super("Context cannot be null");
  }

  /**
   * Exception thrown when creating or retrieving an instance of {@link Initializer} fails.
   *
   * @param exception The {@link Throwable} that was thrown.
   */
  public InitializationException(Throwable exception) {
    // Keeps the failure as the cause.
    super(exception);
  }
}

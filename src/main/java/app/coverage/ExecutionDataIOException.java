/*
 * IOException subclass that adds only a serialVersionUID and relies on the implicit no-argument
 * constructor.
 */
package app.coverage;

import java.io.IOException;

public class ExecutionDataIOException extends IOException {
    private static final long serialVersionUID = 1L;
}

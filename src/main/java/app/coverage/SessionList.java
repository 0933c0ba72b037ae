/*
 * A SessionVisitor whose only member is a public no-argument constructor.
 */
package app.coverage;

import java.util.ArrayList;

public class SessionList implements SessionVisitor {
    public SessionList() {
        new ArrayList<>();
    }
}

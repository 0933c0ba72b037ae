/*
 * Subclass of m_2.a_2 whose protected constructor passes null to its superclass and whose a()
 * never returns normally.
 */
package app.dialog;

import androidx.appcompat.app.m_2;

public class ActionBarDelegateStub extends m_2.a_2 {
    // Always throws a NullPointerException.
    @androidx.annotation.NonNull
    @Override
    public final m_2 a() {
        throw null;
    }

    protected ActionBarDelegateStub() {
        super(null);
    }
}

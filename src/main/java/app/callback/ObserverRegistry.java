package app.callback;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.l0_2;

/**
 * Holds a set of listeners together with the current context.
 */
@l0_2
public final class ObserverRegistry
{
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public volatile Context appContext;

}

package app.callback;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

import annotations.Marker;

/**
 * Holds a set of listeners together with the current context.
 */
@Marker
public final class ObserverRegistry
{
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public volatile Context appContext;

}

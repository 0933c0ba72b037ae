/*
 * Abstract UiState base whose nested ContextState variant carries the non-null Context passed to
 * its constructor.
 */
package mviState;

import android.content.Context;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import com.ralrobex.expert.lib.mvi.UiState;

@Metadata
public abstract class ViewState implements UiState {

    @Metadata
    public static final class ContextState extends ViewState {

        @NotNull
        public final Context context;

        public ContextState(@NotNull Context context) {
            super();
            this.context = context;
        }
    }
}

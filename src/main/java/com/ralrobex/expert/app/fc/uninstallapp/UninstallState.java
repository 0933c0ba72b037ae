package com.ralrobex.expert.app.fc.uninstallapp;

import com.ralrobex.expert.app.StringDecoder;

public abstract class UninstallState {
    public final String label;
    public final boolean enabled;

    public static final class DoneState extends UninstallState {
        public DoneState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }

    public static final class ForcedState extends UninstallState {
        public ForcedState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }

    public static final class PendingState extends UninstallState {
        public PendingState(boolean enabled) {
            super(StringDecoder.decode("", ""), enabled);
        }
    }

    public UninstallState(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}

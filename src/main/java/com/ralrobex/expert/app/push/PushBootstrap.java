package com.ralrobex.expert.app.push;

public final class PushBootstrap {
    // creates the single instance when the class is loaded
    static {
        new PushBootstrap();
    }
}

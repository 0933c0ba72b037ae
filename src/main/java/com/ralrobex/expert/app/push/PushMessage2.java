package com.ralrobex.expert.app.push;

public final class PushMessage2 {

    public final String title;
    public final String body;

    public PushMessage2(
            String title,
            String body
    ) {
        this.title = title;
        this.body = body;
    }
}

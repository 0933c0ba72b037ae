package com.ralrobex.expert.app.push;

public final class PushHelper2 {

    public final static PushHelper2 instance = new PushHelper2();
}

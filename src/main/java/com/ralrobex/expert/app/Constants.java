package com.ralrobex.expert.app;

public final class Constants {
    public static final Boolean trueValue = Boolean.TRUE;
}

package com.ralrobex.expert.app.push;

public final class PushConstants {
}

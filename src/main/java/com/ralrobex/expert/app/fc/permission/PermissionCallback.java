package com.ralrobex.expert.app.fc.permission;

public interface PermissionCallback {
    void success();
    void onTimeout();
}

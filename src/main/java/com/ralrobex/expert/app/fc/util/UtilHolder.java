package com.ralrobex.expert.app.fc.util;

public class UtilHolder {
}

package com.ralrobex.expert.lib.utils;

/**
 * Empty public class with no fields, constructors or methods.
 */
public class UtilsMarkerA {
}

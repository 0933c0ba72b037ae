/*
 * Empty public class with no fields, constructors or methods.
 */
package com.ralrobex.expert.lib;

public class LibMarkerA {
}

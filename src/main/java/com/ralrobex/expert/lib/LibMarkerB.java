/*
 * Empty final class with no members; it cannot be subclassed.
 */
package com.ralrobex.expert.lib;

public final class LibMarkerB {}

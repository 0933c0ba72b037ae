package com.ralrobex.expert.app;

public class EmptyMarker {
}

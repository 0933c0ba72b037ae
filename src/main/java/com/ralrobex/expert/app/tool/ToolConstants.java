package com.ralrobex.expert.app.tool;

public class ToolConstants {}

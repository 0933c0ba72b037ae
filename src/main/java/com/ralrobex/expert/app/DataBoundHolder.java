package com.ralrobex.expert.app;

@androidx.databinding.BindingBuildInfo
public class DataBoundHolder {
}

package com.ralrobex.expert.app;

@androidx.databinding.e_2
public class DataBoundHolder {
}

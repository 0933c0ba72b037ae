package com.qihoo.cleandroid.sdk;

/** Totals of a trash scan: everything found and what is selected for cleaning. */
public class ResultSummaryInfo {
    public long size;
    public long selectedSize;
}

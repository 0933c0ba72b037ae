package com.ralrobex.expert.app.fc.helper;

import android.content.Context;

public class SingleScanHelper extends ScanHelper{

    public SingleScanHelper(final Context context, final String appKey) {
        super(context, appKey);
    }

    @Override
    public final int[] getScanTypes() {
        return new int[]{ 33 };
    }

}

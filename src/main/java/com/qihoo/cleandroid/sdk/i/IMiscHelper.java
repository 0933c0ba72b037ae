package com.qihoo.cleandroid.sdk.i;

import android.os.Bundle;

/** Assorted engine requests. */
public interface IMiscHelper {
    /** A request's result: code 0 when handled (-1 otherwise) and its output values. */
    class InvokeRet {
        /**
         * 0 when the request was handled, -1 otherwise; check it before reading outs.
         */
        public int code;
        public Bundle outs;
    }
}

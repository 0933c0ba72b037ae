package com.ralrobex.expert.lib.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/** MIME type of a lower-case file extension, as the platform's MimeTypeMap knows it. */
public final class MimeTypes {
    /**
     * The map's own entries win; a miss falls back to the platform map, and those answers are not
     * stored here.
     */
    public static final Map<String, String> extensionToMimeType = new HashMap<String, String>() {
        @Override
        public String get(Object extension) {
            String type = super.get(extension);
            // Only String keys reach the platform lookup; any other key returns null when absent.
            if (type == null && extension instanceof String) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension((String) extension);
            }
            return type;
        }
    };
}

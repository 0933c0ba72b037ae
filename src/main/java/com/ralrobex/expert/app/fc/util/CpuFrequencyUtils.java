package com.ralrobex.expert.app.fc.util;

import android.text.TextUtils;
import android.util.Pair;

import com.ralrobex.expert.app.StringDecoder;
import com.ralrobex.expert.lib.utils.FileOps;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuFrequencyUtils {
    public static final String cpuInfoFile = StringDecoder.decode("", "");
    public static final String cpuCacheSuffix = StringDecoder.decode("", "");

    public static long getMaxCpuFrequency() {
        MaxOfListFunction maxOfListFunction = new MaxOfListFunction();
        File file = new File(StringDecoder.decode("", ""));
        int i = 0;
        File[] files;
        Integer num;
        if (file.exists() && (files = file.listFiles(new CpuCoreFilter())) != null && files.length >= 1) {
            ArrayList<Pair<String, Integer>> list = new ArrayList<>();
            for (File coreDir : files) {
                String path = coreDir.getAbsolutePath();
                try {
                    int frequency = Integer.parseInt(FileOps.readFile(path + cpuCacheSuffix));
                    list.add(new Pair<>(path, Integer.valueOf(frequency)));
                } catch (Throwable th) {
                    // unreadable or malformed entries are skipped
                }
            }
            num = maxOfListFunction.apply(list);
        } else {
            num = maxOfListFunction.apply(null);
        }
        if (num.intValue() != 0) {
            return (long) (num.intValue() / 1000);
        }
        String property = FileOps.readProperty(cpuInfoFile, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(property)) {
            int indexOf = property.indexOf(58);
            if (indexOf >= 0) {
                i = (int) Float.parseFloat(property.substring(indexOf + 1).trim());
            }
        }
        return (long) i;
    }

    public static int getCpuCoreCount() {
        try {
            return new File(StringDecoder.decode("", "")).listFiles(new CpuCoreFilter()).length;
        } catch (Exception unused) {
            return 1;
        }
    }

    public static class CpuCoreFilter implements FileFilter {
        @Override
        public final boolean accept(File file) {
            return Pattern.matches(StringDecoder.decode("", ""), file.getName());
        }
    }
}

// Stand-in for the cloud virus-scan SDK's client (com.trustlook.sdk.ralvorio.c and its builder c.a, as the
// project's code names them). It does the scan on this device with no network: for each installed app it
// computes the SHA-256 of the APK file (ApplicationInfo.sourceDir) and looks it up in a local threat list.
// The threat list is the file THREAT_LIST_FILE in the app's files dir (Context.getFilesDir()); without it
// nothing is listed and every app scores 0, so a clean device reports no threats. One entry a line:
//     <sha-256 of the APK, hex> <score 0..10> <threat name, e.g. Android.Trojan.Agent>
// Blank lines and lines starting with '#' are skipped. The region and the timeouts the builder takes are kept
// and unused.
package com.trustlook.sdk.ralvorio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.b_2;
import com.trustlook.sdk.data.i_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class c_2 {
    public static final String THREAT_LIST_FILE = "threat-list.txt";

    public static class a_2 {
        final Context context;
        /** Server region (unused: no network). */
        public i_2 b;
        /** Connect / read timeouts in ms (unused: no network). */
        public int c;
        public int d;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public c_2(a_2 builder) {
        this.context = builder.context;
    }

    /** Full scan: every installed package. */
    public void r(k_2 listener) {
        start(listener, false);
    }

    /** Quick scan: the installed packages that are not system apps. */
    public void s(k_2 listener) {
        start(listener, true);
    }

    private void start(final k_2 listener, final boolean userAppsOnly) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(listener, userAppsOnly);
            }
        }).start();
    }

    private void scan(final k_2 listener, boolean userAppsOnly) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.e();
            }
        });
        final List<b_2> results = new ArrayList<>();
        try {
            Map<String, String[]> threats = readThreatList();
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> apps = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                ApplicationInfo app = info.applicationInfo;
                if (app == null || (userAppsOnly && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                    continue;
                }
                apps.add(app);
            }
            final int count = apps.size();
            for (int i = 0; i < count; i++) {
                ApplicationInfo app = apps.get(i);
                final b_2 item = new b_2();
                item.k = String.valueOf(app.loadLabel(pm));
                item.c = app.packageName;
                item.h = app.sourceDir == null ? "" : app.sourceDir;
                item.f = new String[]{app.packageName, new File(item.h).getName()};
                item.b = sha256(item.h);
                String[] threat = item.b.isEmpty() ? null : threats.get(item.b);
                if (threat != null) {
                    item.e = Integer.parseInt(threat[0]);
                    item.g = threat[1].split("\\.");
                }
                results.add(item);
                final int index = i + 1;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.d(index, count, item);
                    }
                });
            }
        } catch (final RuntimeException | IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.b(-1, e.toString());
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.c(results);
            }
        });
    }

    private void post(Runnable task) {
        main.post(task);
    }

    /** digest (lower case) → {score, threat name}. */
    private Map<String, String[]> readThreatList() throws IOException {
        Map<String, String[]> threats = new HashMap<>();
        File file = new File(context.getFilesDir(), THREAT_LIST_FILE);
        if (!file.isFile()) {
            return threats;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+", 3);
                if (parts.length < 3) {
                    throw new IOException("threat list line needs <digest> <score> <name>: " + line);
                }
                Integer.parseInt(parts[1]);
                threats.put(parts[0].toLowerCase(Locale.ROOT), new String[]{parts[1], parts[2]});
            }
        }
        return threats;
    }

    /** Lower-case hex SHA-256 of the file, or "" when it can't be read. */
    private static String sha256(String path) {
        File file = new File(path);
        if (path.isEmpty() || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte x : digest.digest()) {
                hex.append(String.format(Locale.ROOT, "%02x", x));
            }
            return hex.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}

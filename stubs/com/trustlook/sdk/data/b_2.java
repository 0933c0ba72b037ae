// Stand-in for the cloud virus-scan SDK's per-app scan result (com.trustlook.sdk.data.b, as the project's
// code names it), with the fields the project reads. The client (ralvorio.c_2) fills one for each app it scans.
package com.trustlook.sdk.data;

public class b_2 {
    /** The app's label. */
    public String k;
    /** The app's package name. */
    public String c;
    /** SHA-256 (lower-case hex) of the app's APK file; "" when the file can't be read. */
    public String b;
    /** Risk score 0..10 from the threat list; 0 when the digest is not listed. */
    public int e;
    /** Path of the APK file (ApplicationInfo.sourceDir). */
    public String h;
    /** {package name, APK file name}. */
    public String[] f;
    /** The listed threat name split at its dots ("Android.Trojan.Agent" gives {Android, Trojan, Agent}); null when not listed. */
    public String[] g;
}

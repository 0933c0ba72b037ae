/*
 * Carries one applet scan: a weak link to the manager, the scan config, the callback and
 * ScanStats. ScanStats collects per-platform results and, in report, sends them to CollectCache
 * under "atl".
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.appletclear.AppletScanConfig;
import com.qihoo.cleandroid.sdk.i.appletclear.ICallbackAppletScan;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class AppletScanRequest {

	WeakReference<AppletClearManager> stateRef;
	
	AppletScanConfig scanConfig;
	
	ICallbackAppletScan scanCallback;

	ScanStats stats = new ScanStats();
	
	public AppletScanRequest() {
	}
	
	public static class ScanStats {
		
		public long elapsedTime = 0;//消耗时间
		
		public long fileCount = 0;//扫描数量
		
		public long totalSize = 0;//扫描大小
		
		public Map<String, String> results = new HashMap<String, String>();
		
		public ScanStats() {
		}
		
		/**
		 * Example: ("p1", "1024", "5") stores "1024+5" under "p1", replacing any earlier entry for
		 * that platform.
		 */
		public void putResult(String platform, String size, String count) {
			results.put(platform, size + "+" + count);
		}
		
		public void report() {
			CollectCache.getInstance().collect("atl", "sc", "scan");
			CollectCache.getInstance().collect("atl", "st", String.valueOf(elapsedTime));
			
			// Same "all-size+count," layout as ClearStats.report, but sent under the keys "sc",
			// "st" and "sital".
			StringBuilder sb = new StringBuilder("all");
			sb.append("-").append(totalSize).append("+").append(fileCount).append(",");
			if (results.size() > 0) {
				Set<String> keys = results.keySet();
				for (String key : keys) {
					sb.append(key).append("-").append(results.get(key)).append(",");
				}
			}
			CollectCache.getInstance().collect("atl", "sital", sb.toString());
			CollectCache.getInstance().flush("atl");
		}
	}
	
}

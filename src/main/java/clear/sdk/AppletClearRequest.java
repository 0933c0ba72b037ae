/*
 * Carries one applet clean job: the platforms to clean, a weak link to the manager, the progress
 * callback and running ClearStats. AppletClearTask fills the three maps, keyed by id, with every
 * platform, applet and category it visits, then passes them to the manager's onCleared.
 * ClearStats.report sends elapsed time and totals to CollectCache under "atl" and then flushes
 * that group.
 */
package clear.sdk;

import com.qihoo.cleandroid.sdk.i.appletclear.AppletCategory;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletInfo;
import com.qihoo.cleandroid.sdk.i.appletclear.AppletPlatform;
import com.qihoo.cleandroid.sdk.i.appletclear.ICallbackAppletClear;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AppletClearRequest {

	List<AppletPlatform> platforms;
	
	/**
	 * Held weakly, so every reader must null-check get() before use.
	 */
	WeakReference<AppletClearManager> stateRef;
	
	ICallbackAppletClear callback;
	
	ClearStats stats = new ClearStats();
	
	Map<String, AppletPlatform> platformMap = new HashMap<String, AppletPlatform>();
	
	Map<String, AppletInfo> appletMap = new HashMap<String, AppletInfo>();
	
	Map<String, AppletCategory> categoryMap = new HashMap<String, AppletCategory>();
	
	public AppletClearRequest() {
	}
	
	public static class ClearStats {
		
		public long elapsedTime = 0;//消耗时间
		
		long fileCount = 0;//清理数量
		
		long totalSize = 0;//清理大小

		Map<String, String> appletResults = new HashMap<String, String>();
		
		public ClearStats() {
		}
		
		public void report() {
			CollectCache.getInstance().collect("atl", "cl", "clear");
			CollectCache.getInstance().collect("atl", "ct", String.valueOf(elapsedTime));
			
			//上报总清理情况及各个小程序清理情况
			StringBuilder sb = new StringBuilder("all");
			// Example: totalSize 2048, fileCount 3 and one applet "x" with "2048+3" give
			// "all-2048+3,x-2048+3,"; applet entries follow HashMap order.
			sb.append("-").append(totalSize).append("+").append(fileCount).append(",");
			if (appletResults.size() > 0) {
				Set<String> keys = appletResults.keySet();
				for (String key : keys) {
					sb.append(key).append("-").append(appletResults.get(key)).append(",");
				}
			}
			CollectCache.getInstance().collect("atl", "csa", sb.toString());
			CollectCache.getInstance().flush("atl");
		}
	}
	
}

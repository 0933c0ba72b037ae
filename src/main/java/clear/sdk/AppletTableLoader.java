/*
 * Loads the applet table from the data file "o_c_alt.dat". The file is opened through
 * DataFileLoader, decrypted with the IdentityProvider key, gunzipped and read as lines. loadTables
 * parses each ";"-separated line by its type tag into four maps: apps by appId, applets by
 * appletId, and paths by pathId, split into root paths (empty parentId) and child paths. The maps
 * stay empty until loadTables runs, and the getters hand out those same maps.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class AppletTableLoader {

	private static final String logTag = "az";
	
	final Map<String, AppInfoTable> appTable = new HashMap<String, AppInfoTable>();
	
	final Map<String, AppletInfoTable> appletTable = new HashMap<String, AppletInfoTable>();

	final Map<String, PathInfoTable> pathTable = new HashMap<String, PathInfoTable>();
	
	final Map<String, PathInfoTable> rootPathTable = new HashMap<String, PathInfoTable>();
	
	private final Context context;
	
	public AppletTableLoader(Context context){
		this.context = context;
	}
	
	public List<String> readTableLines(final Context context) {
		
		// A null from opening, decrypting or reading the gzip header ends with null, and
		// loadTables then leaves every map empty.
		InputStream is = DataFileLoader.open(context, "o_c_alt.dat");
		if (is == null) {
			return null;
		}

		// decrypt the stream
		is = CollectionUtils.decrypt(is, IdentityProvider.getKey(context));
		if (is == null) {
			return null;
		}

		// decompress the stream
		try {
			is = new GZIPInputStream(is);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		InputStreamReader isr = null;
		isr = new InputStreamReader(is);

		List<String> lines = CollectionUtils.readLines(isr);
		return lines;
	
	}
	
	public void loadTables() {
		long uTimeBegin = System.currentTimeMillis();
		
		List<String> lines = readTableLines(context);
		if (lines == null){
			return; 
		}

		for (String str : lines) {
			try {
				//skip empty line
				if (TextUtils.isEmpty(str)) {
					continue;
				}

				//split fields
				String[] infoArr = str.split(";", -1);
				// Only lines with no ";" are dropped here; a line too short for its type throws in
				// its branch and is skipped by the catch below.
				if (infoArr.length < 2) {
					continue;
				}

				if (infoArr[0].equals("1")) {
					//应用信息
					AppInfoTable appInfo = new AppInfoTable();
					appInfo.appId = infoArr[1];
					appInfo.appName = infoArr[2];
					appInfo.packageName = infoArr[3];
					appInfo.appletIconRootPath = infoArr[4];
					// A later line with the same id replaces the earlier entry, here and in the
					// other tables.
					appTable.put(appInfo.appId, appInfo);

				} else if (infoArr[0].equals("2")) {
					//小游戏、小程序信息
					AppletInfoTable appletInfo = new AppletInfoTable();
					appletInfo.appId = infoArr[1];
					appletInfo.appletId = infoArr[2];
					appletInfo.appletName = infoArr[3];
					appletInfo.appletPkgName = infoArr[4];
					appletInfo.appletIconName = infoArr[5];
					appletInfo.classic = infoArr[6];
					appletInfo.desc = infoArr[7];
					appletTable.put(appletInfo.appletId, appletInfo);

				} else if (infoArr[0].equals("3")) {
					//文件路径信息
					PathInfoTable pathInfo = new PathInfoTable();
					pathInfo.pathId = infoArr[1];
					pathInfo.appId = infoArr[2];
					pathInfo.appletId = infoArr[3];
					pathInfo.parentId = infoArr[4];
					pathInfo.path = infoArr[5];
					pathInfo.desc = infoArr[6];
					// An empty or non-numeric field gives -1.
					pathInfo.clearType = parseIntOrDefault(infoArr[7], -1);
					pathInfo.clearAdvice = parseIntOrDefault(infoArr[8], -1);
					pathInfo.scanRule = infoArr[9];

					if ("".equals(pathInfo.parentId)) {
						//根路径
						rootPathTable.put(pathInfo.pathId, pathInfo);
					} else {
						pathTable.put(pathInfo.pathId, pathInfo);
					}
				}
			} catch (Exception e){

			}
		}

		long uTimeFinish = System.currentTimeMillis();
	}

	private int parseIntOrDefault(String str, int defVal) {
		int value = defVal;
		if (TextUtils.isEmpty(str)) {
			return value;
		}
		try {
			// If parsing fails, defVal is returned.
			value = Integer.valueOf(str).intValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Returns the live map; changes made by callers are seen by this loader.
	 */
	public Map<String, AppInfoTable> getAppTable() {
		return appTable;
	}

	public Map<String, AppletInfoTable> getAppletTable(){
		return appletTable;
	}
	  
	public Map<String, PathInfoTable> getPathTable(){
		return pathTable;
	}

	public Map<String, PathInfoTable> getRootPathTable(){
		return rootPathTable;
	}
}

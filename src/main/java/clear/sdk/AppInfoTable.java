/*
 * Holds one app row of the applet table (id, display name, package, applet icon directory).
 * AppletTableLoader fills it from lines tagged "1" and keys it by appId.
 */
package clear.sdk;

/**
 * 应用表：包含应用的基本信息
 */
public class AppInfoTable {

	/** 应用ID */
	public String appId;

	/** 应用名称(如：QQ、微信) */
	public String appName;

	/** 包名(如：com.tencent.mobileqq) */
	public String packageName;

	/** 小游戏、小程序图标所在目录 */
	public String appletIconRootPath;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("AppInfoTable{");
		sb.append("appId=").append(appId);
		sb.append(", appName='").append(appName).append('\'');
		sb.append(", packageName='").append(packageName).append('\'');
		sb.append(", appletIconRootPath='").append(appletIconRootPath).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

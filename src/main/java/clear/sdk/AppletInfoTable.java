/*
 * Holds one applet row, filled by AppletTableLoader from lines tagged "2" and keyed by appletId;
 * appId links it to an AppInfoTable row.
 */
package clear.sdk;

/**
 * 小游戏、小程序表
 */
public class AppletInfoTable {

	/** 应用ID:对应AppInfoTable.appId */
	public String appId;

	/** 小游戏/小程序ID */
	public String appletId;

	/** 小游戏/小程序名称 */
	public String appletName;

	/** 小游戏/小程序包名 */
	public String appletPkgName;

	/** 小游戏/小程序图标名称 */
	public String appletIconName;

	/**
	 * Read from the seventh field of its line.
	 */
	public String classic;

	/** 描述信息 */
	public String desc;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("AppletInfoTable{");
		sb.append("appId=").append(appId);
		sb.append(", appletId='").append(appletId).append('\'');
		sb.append(", appletName='").append(appletName).append('\'');
		sb.append(", appletPkgName='").append(appletPkgName).append('\'');
		sb.append(", appletIconName='").append(appletIconName).append('\'');
		// Printed under the label "calssic".
		sb.append(", calssic='").append(classic).append('\'');
		sb.append(", desc='").append(desc).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

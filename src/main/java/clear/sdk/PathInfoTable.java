/*
 * Holds one path row, filled from lines tagged "3" and keyed by pathId. Rows with an empty
 * parentId go to the root path table, the rest to the child path table. clearType and clearAdvice
 * are -1 when their field is empty or not a number.
 */
package clear.sdk;

/**
 * 小游戏、小程序具体目录表
 */
public class PathInfoTable {

	/** 路径ID */
	public String pathId;

	/** 应用ID */
	public String appId;

	/** 小游戏/小程序ID[关联标识] */
	public String appletId;

	/** 父路径ID[关联标识]，为空表示根路径 */
	public String parentId;

	/** 路径[关联标识] */
	public String path;

	/** 路径描述 */
	public String desc;

	/** 清理策略 */
	public int clearType;

	/** 清理建议 */
	public int clearAdvice;

	/** 扫描规则 */
	public String scanRule;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PathInfoTable{");
		sb.append("pathId='").append(pathId).append('\'');
		sb.append(", appId='").append(appId).append('\'');
		sb.append(", appletId='").append(appletId).append('\'');
		sb.append(", parentId=").append(parentId);
		sb.append(", path='").append(path).append('\'');
		sb.append(", desc='").append(desc).append('\'');
		sb.append(", clearType=").append(clearType);
		sb.append(", clearAdvice=").append(clearAdvice);
		sb.append(", scanRule='").append(scanRule).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Matches applet files against rule strings of the form "name#date". The name part lists
 * ":"-separated patterns: a trailing ">" means the name must end with the rest, and a leading "<"
 * means it must start with it. The date part "<N" accepts files less than N days from now; any
 * other prefix needs at least N days. matchesFileRule and matchesFileRuleStrict differ only on
 * empty or "*" rules.
 */
package clear.sdk;

import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.appletclear.AppletFileInfo;

import java.util.HashSet;
import java.util.List;

public class AppletRuleMatcher {

	// 匹配文件名
	public static boolean matchesName(String rule, String name) {
		if ("*".equals(rule) || TextUtils.isEmpty(rule)) {
			return true;
		}

		// Example: rule "<tmp:.log>" matches "tmpA" by prefix and "a.log" by suffix; a pattern
		// with neither marker matches nothing.
		for (String r : rule.split(":")) {
			if (">".equals(r.substring(r.length() - 1))&& name.endsWith(r.substring(0, r.length() - 1))) {// 结尾
				return true;
			} else if ("<".equals(r.substring(0, 1)) && name.startsWith(r.substring(1))) {// 开头
				return true;
			}
		}
		return false;
	}

	// 匹配文件修改日期
	private static boolean matchesDate(String rule, long fileDate) {
		if ("*".equals(rule) || TextUtils.isEmpty(rule)) {
			return true;
		}

		try {
			// Whole days between the file time and now in either direction, truncated, so 36 hours
			// gives 1.
			long days = Math.abs(fileDate - System.currentTimeMillis())
					/ (1000 * 60 * 60 * 24);
			// The first character is dropped before parsing, so "<7" and ">7" both give 7; a
			// non-numeric rest is caught and the method returns false.
			int ruleDays = Integer.valueOf(rule.substring(1));
			if (rule.startsWith("<")) {
				// With "<7", a 3-day-old file matches and a 7-day-old one does not; with ">7", a
				// 7-day-old file matches.
				return (days >= ruleDays) ? false : true;
			}
			return (days < ruleDays) ? false : true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断是否匹配文件规则(空规则或"*"视为匹配，否则文件名和最后修改时间需要同时符合)
	 * 
	 * @param fileRule
	 * @param fileInfo
	 * @return
	 */
	public static boolean matchesFileRule(String fileRule, AppletFileInfo fileInfo) {
		if (!TextUtils.isEmpty(fileRule) && !"*".equalsIgnoreCase(fileRule)) {//分为多种规则
			String[] rules = fileRule.split("#");
			// A rule with no "#" or more than one falls through and matches, e.g. "abc" returns
			// true.
			if (rules.length == 2) {
				//两者都符合时，才匹配条件（选中或者删除）
				return (matchesName(rules[0], fileInfo.name) && matchesDate(rules[1], fileInfo.lastDateTime) ? true : false);
			}
		} else {
			return true;
		}
		
		return true;
	}
	
	/**
	 * 判断是否匹配文件规则(空规则或"*"视为不匹配，否则文件名和最后修改时间需要同时符合，才匹配)
	 * 
	 * @param fileRule
	 * @param fileInfo
	 * @return
	 */
	public static boolean matchesFileRuleStrict(String fileRule, AppletFileInfo fileInfo) {
		if (!TextUtils.isEmpty(fileRule) && !"*".equalsIgnoreCase(fileRule)) {
			String[] rules = fileRule.split("#");
			if (rules.length == 2) {
				//两者都符合时，才匹配条件（选中或者删除）
				return (matchesName(rules[0], fileInfo.name) && matchesDate(rules[1], fileInfo.lastDateTime) ? true : false);
			}
		} else {
			return false;
		}
		
		// A non-empty rule without exactly two "#" parts still counts as a match here.
		return true;
	}
	
	public static String toLowerAscii(String text) {

		char c[] = text.toCharArray();
		StringBuilder tempsb = new StringBuilder();
		for (int i = 0; i < c.length; ++i) {

			// Only ASCII A to Z (65 to 90) is shifted by 32 to lower case; every other char is
			// kept, so "ÄB" gives "Äb".
			if (c[i] <= 90 && c[i] >= 65) {
				c[i] += 32;
			}
			tempsb.append(c[i]);
		}
		return tempsb.toString();
	}
	
	/**
	 * 去除重复
	 * 
	 * @param list
	 */
	public static void removeDuplicates(List<String> list) {
		// Duplicates go, and the list's new order follows HashSet iteration rather than the old
		// order.
		HashSet<String> temp = new HashSet<String>(list);
		list.clear();
		list.addAll(temp);
	}

}

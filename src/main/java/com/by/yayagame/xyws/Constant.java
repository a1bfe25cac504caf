/*
 * Fixed settings: the local game entry page and the platform tag.
 */
package com.by.yayagame.xyws;

public class Constant {
	// 游戏入口页面，指向本机
	public static final String GAMEURL = "http://localhost/xyws/index.html";
	public static final String PLATFORM = "lf";
}

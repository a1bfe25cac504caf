package com.by.yayagame.xyws;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}

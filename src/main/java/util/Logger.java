/*
 * Wraps android.util.Log with one global switch. Each of the five level methods logs only when
 * whetherPrint is true and isLoggable agrees. Setting the flag to false therefore silences all of
 * them at once.
 */
package util;

import android.util.Log;

public class Logger {
	/**
	 * This is public and mutable, and it is checked on every call, so changing it affects the very
	 * next log call.
	 */
	public static boolean whetherPrint = true;
	
	public static void d(String tag, String message){
		if(whetherPrint == true){
			if(Logger.isLoggable(tag, Log.DEBUG)){
				Log.d(tag, message);
			}
		}
	}
	
	public static void v(String tag, String message){
		if(whetherPrint == true){
			if(Logger.isLoggable(tag, Log.VERBOSE)){
				Log.v(tag, message);
			}
		}
	}
	
	public static void i(String tag, String message){
		if(whetherPrint == true){
			if(Logger.isLoggable(tag, Log.INFO)){
				Log.i(tag, message);
			}
		}
	}
	
	public static void w(String tag, String message){
		if(whetherPrint == true){
			if(Logger.isLoggable(tag, Log.WARN)){
				Log.w(tag, message);
			}
		}
	}
	
	public static void e(String tag, String message){
		if(whetherPrint == true){
			if(Logger.isLoggable(tag, Log.ERROR)){
				Log.e(tag, message);
			}
		}
	}
	
	/**
	 * This always returns true, so whetherPrint alone decides whether anything is logged.
	 */
	public static boolean isLoggable(String tag, int level){
		return true;
	}
}

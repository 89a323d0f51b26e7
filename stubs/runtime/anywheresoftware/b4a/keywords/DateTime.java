/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

	/** The format is process-wide: later calls of Date use it. */
	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}
	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}
	public static long getNow() {
		return System.currentTimeMillis();
	}
}

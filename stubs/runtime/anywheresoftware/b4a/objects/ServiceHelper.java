/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The starter service runs before the activity is created: while it does not run, it is
		 * started, the activity's layout callback runs once it was created, and false is returned.
		 */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromBroadcast) {
			Class<?> starter;
			try {
				starter = Class.forName(ba.packageName + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (BA.of(starter) != null)
				return true;
			ba.startService(starter, waitForLayout);
			return false;
		}
	}
}

/*
 * Runs as the process's first Android service. When it is created, it builds the shared BA,
 * initializes main's process globals and then raises service_create, which initializes the GPS
 * under the event prefix "GPS". _startgps and _stopgps start and stop location updates. The GPS
 * callbacks pass each location and satellite list on to main through CallSubDelayed2, which queues
 * the calls instead of making them at once. _gps1 is created only by _process_globals, so that
 * must have run before service_create calls Initialize on it.
 */
package ixvitec.myapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;

// the starter service: created before the first activity; it owns the GPS and hands its events on to main
public class starter extends Service {
	public static starter mostCurrent;
	public static BA processBA;
	public static GPS _gps1 = null;
	public static RuntimePermissions _rp = null;

	public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA is built once per process, so the subs are loaded only on the first onCreate
		// and later creations reuse the same BA.
		if (processBA == null) {
			processBA = new BA(this, null, null, "ixvitec.myapp", "ixvitec.myapp.starter");
			// Loading the subs also runs the calls that waited for this service, such as main's layout callback.
			processBA.loadHtSubs(this.getClass());
		}
		// This runs after processBA exists and before service_create is raised, so the event runs
		// after the process globals are initialized.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (starter) Create **");
		processBA.raiseEvent(null, "service_create");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(intent);
		processBA.raiseEvent(null, "service_start", iw);
		// START_NOT_STICKY: if the system kills the process, the service is not recreated until
		// something starts it again.
		return Service.START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public static String  _process_globals() throws Exception{
_gps1 = new GPS();
_rp = new RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
_gps1.Initialize(processBA,"GPS");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _startgps() throws Exception{
// A minimum time of zero and a minimum distance of zero ask for every update the provider reports.
_gps1.Start(processBA,(long) (0),(float) (0));
return "";
}
public static String  _stopgps() throws Exception{
_gps1.Stop();
return "";
}
// positions and satellites go on to main, which shows them
public static String  _gps_locationchanged(LocationWrapper _location1) throws Exception{
// The call to main's LocationChanged is queued rather than made now, so it runs once main can take
// it; GpsStatus below is passed on the same way.
Common.CallSubDelayed2(processBA,(Object)(main.getObject()),"LocationChanged",(Object)(_location1));
return "";
}
public static String  _gps_gpsstatus(List _satellites) throws Exception{
Common.CallSubDelayed2(processBA,(Object)(main.getObject()),"GpsStatus",(Object)(_satellites));
return "";
}
}

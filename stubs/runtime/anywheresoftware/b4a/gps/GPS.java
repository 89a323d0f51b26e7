/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** The GPS: raises <event>_locationchanged with a LocationWrapper and <event>_gpsstatus with a List of GpsSatellite. */
public class GPS {
	private LocationManager manager;
	private LocationListener listener;
	private GnssStatus.Callback status;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		manager = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
		listener = new LocationListener() {
			public void onLocationChanged(Location location) {
				ba.raiseEvent(this, event + "_locationchanged", new LocationWrapper(location));
			}
		};
		status = new GnssStatus.Callback() {
			@Override
			public void onSatelliteStatusChanged(GnssStatus gnss) {
				ArrayList<GpsSatellite> list = new ArrayList<GpsSatellite>();
				for (GpsSatellite s : GpsStatus.create(gnss, 0).getSatellites())
					list.add(s);
				List satellites = new List();
				satellites.setObject(list);
				ba.raiseEvent(this, event + "_gpsstatus", satellites);
			}
		};
	}
	public boolean getGPSEnabled() {
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}
	public void Start(BA ba, long minimumTime, float minimumDistance) {
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, BA.handler.getLooper());
		manager.registerGnssStatusCallback(status, BA.handler);
	}
	public void Stop() {
		manager.removeUpdates(listener);
		manager.unregisterGnssStatusCallback(status);
	}
}

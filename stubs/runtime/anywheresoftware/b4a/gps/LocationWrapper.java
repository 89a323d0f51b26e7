/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
	private final Location location;

	public LocationWrapper(Location location) {
		this.location = location;
	}
	public double getLatitude() {
		return location.getLatitude();
	}
	public double getLongitude() {
		return location.getLongitude();
	}
	public float getSpeed() {
		return location.getSpeed();
	}
}

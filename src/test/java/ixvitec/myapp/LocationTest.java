/*
 * Tests main's location handling through the shadow LocationManager. With GPS on, no updates are
 * requested until fine-location permission is granted. After that, simulated fixes and GNSS status
 * reach main's labels, and pausing main removes the request. A refused permission leaves no
 * request. With GPS off, a box leads to the location settings and no permission is asked for. The
 * helpers set up the provider state, the permission answer and a fix.
 */
package ixvitec.myapp;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The GPS check, the location permission, the position and satellites on screen, GPS stopped on pause. */
@RunWith(FreshRunner.class)
public class LocationTest {
	/**
	 * Sets the GPS provider on or off and returns the manager, so a test can inspect requests or
	 * simulate fixes.
	 */
	private static LocationManager gps(boolean on) {
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		shadowOf(manager).setProviderEnabled(GPS_PROVIDER, on);
		return manager;
	}

	private static void permission(main activity, int result) {
		// The last request must be for fine location. A grant is also recorded on the application,
		// so later permission checks pass.
		assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		if (result == PackageManager.PERMISSION_GRANTED)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
		// The answer is delivered with request code 1, and the looper then runs until idle so the
		// work it starts completes.
		activity.onRequestPermissionsResult(1, new String[] {ACCESS_FINE_LOCATION}, new int[] {result});
		App.until(() -> shadowOf(Looper.getMainLooper()).isIdle());
	}

	private static Location fix(double latitude, double longitude, float speed) {
		Location location = new Location(GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setSpeed(speed);
		return location;
	}

	@Test
	public void grantedGpsShowsPositionsAndSatellitesUntilPause() {
		LocationManager manager = gps(true);
		main activity = App.home();
		// Before the permission is answered there is no location request, even though home is
		// showing.
		assertTrue(shadowOf(manager).getLocationRequests(GPS_PROVIDER).isEmpty());
		permission(activity, PackageManager.PERMISSION_GRANTED);
		assertEquals(1, shadowOf(manager).getLocationRequests(GPS_PROVIDER).size());
		shadowOf(manager).simulateLocation(fix(18.4861, -69.9312, 3.456f));
		App.until(() -> activity._lbllat.getText().equals("18.4861"));
		assertEquals("-69.9312", activity._lbllon.getText());
		// Speed is rounded to two decimals and followed by " m/s ": 3.456 shows as 3.46 and 0
		// shows as 0.
		assertEquals("3.46 m/s ", activity._lblspeed.getText());
		shadowOf(manager).simulateLocation(fix(18.5, -69.95, 0));
		App.until(() -> activity._lbllat.getText().equals("18.5"));
		assertEquals("0 m/s ", activity._lblspeed.getText());
		shadowOf(manager).simulateGnssStatus(new GnssStatus.Builder()
				.addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30.5f, 45f, 120.25f, true, true, true, false, 0, false, 0)
				.addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 18.125f, 10f, 300f, true, true, false, false, 0, false, 0).build());
		App.until(() -> activity._lblsatellites.getText().contains("12"));
		// Each line gives the satellite number, signal strength (18.125 shows as 18.12), the
		// used-in-fix flag, azimuth and elevation. The lines follow a heading and a blank line,
		// separated by CRLF.
		assertEquals("Satellites:\r\n\r\n5 30.5 true  120.25 45\r\n12 18.12 false  300 10", activity._lblsatellites.getText());
		// Pausing main must stop the GPS, which removes the location request.
		App.controller.pause();
		App.until(() -> shadowOf(manager).getLocationRequests(GPS_PROVIDER).isEmpty());
	}

	@Test
	public void refusedPermissionLeavesTheGpsOff() {
		LocationManager manager = gps(true);
		permission(App.start(), PackageManager.PERMISSION_DENIED);
		assertTrue(shadowOf(manager).getLocationRequests(GPS_PROVIDER).isEmpty());
	}

	@Test
	@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
	public void gpsOffAsksToTurnItOnAndOpensTheLocationSettings() {
		gps(false);
		main activity = App.start();
		ShadowAlertDialog box = shadowOf(App.answer(null, AlertDialog.BUTTON_POSITIVE));
		assertEquals("SHIPCO TRACKING", box.getTitle().toString());
		assertEquals("Active el GPS de su dispositivo para brindar la ubicación de los paquetes", box.getMessage().toString());
		// Waits until the settings activity has been started after the positive answer, then
		// checks the toast and that no permission was ever requested.
		App.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("Por Favor activa el GPS de tu dispositivo.", ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.started().getAction());
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}
}

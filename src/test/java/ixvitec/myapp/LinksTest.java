/*
 * Tests how main's WebView client handles special links. Map directions and delivery-detail links
 * start a navigation intent to the coordinates and reload a page. Driver pages send position
 * reports to the API server with the latitude and longitude shown on screen. Photo pages open in
 * the browser with a rewritten query while the WebView returns to the index.
 */
package ixvitec.myapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import java.util.Map;

import ixvitec.myapp.api.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The web app's map links, driver position reports and photo pages. */
@RunWith(FreshRunner.class)
public class LinksTest {
	private ApiServer api;

	@After
	public void stop() {
		if (api != null)
			api.stop();
	}

	@Test
	public void mapsDirectionsNavigateToTheLastSegmentAndReloadPickups() {
		main activity = App.home();
		// The navigation target is the last path segment, here 18.48,-69.93, and the WebView goes
		// on to recogidas.php.
		WebView web = App.link(activity, "https://www.google.com/maps/dir/A/B/18.48,-69.93");
		Intent navigation = App.started();
		assertEquals(Intent.ACTION_VIEW, navigation.getAction());
		assertEquals("google.navigation:q=18.48,-69.93", navigation.getDataString());
		assertEquals("https://app.shipco.example/software/recogidas.php", web.getUrl());
	}

	@Test
	public void deliveryDetailNavigatesToCddAndReloadsTheDetailById() {
		main activity = App.home();
		// The cdd value becomes the navigation target, and idd becomes id in the reloaded detail
		// page.
		WebView web = App.link(activity, "https://app.shipco.example/software/conduce_detal.php?idd=12&cdd=18.47,-69.90");
		assertEquals("google.navigation:q=18.47,-69.90", App.started().getDataString());
		assertEquals("https://app.shipco.example/software/conduce_detal.php?id=12", web.getUrl());
	}

	@Test
	public void driverPagesReportThePositionShownForTheDriverAndCompany() throws Exception {
		api = new ApiServer();
		main activity = App.home();
		// The labels are set by hand, so the reports carry these values without any GPS fix.
		activity._lbllat.setText("18.4861");
		activity._lbllon.setText("-69.9312");
		String[] pages = {"conduce.php?iddriver=7&company=3", "recogidas.php?iddriver=8&company=4"};
		for (String page : pages)
			App.link(activity, "https://app.shipco.example/software/" + page);
		// the code sends the conduce.php report twice
		App.until(() -> api.queries.size() == 3);
		// The first two reports come from conduce.php (driver 7, company 3) and the third from
		// recogidas.php (driver 8, company 4).
		for (int i = 0; i < 3; i++) {
			Map<String, String> report = api.queries.get(i);
			assertEquals("18.4861", report.get("lat"));
			assertEquals("-69.9312", report.get("lng"));
			assertEquals(i < 2 ? "7" : "8", report.get("driver"));
			assertEquals(i < 2 ? "3" : "4", report.get("company"));
		}
	}

	@Test
	public void photoPagesOpenInTheBrowserAndReloadTheIndex() {
		main activity = App.home();
		for (String page : new String[] {"index.php", "index_rut.php"}) {
			WebView web = App.link(activity, "https://app.shipco.example/foto/" + page + "?cod=K1&ruta=2");
			Intent browser = App.started();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			// The expected browser URL drops the "app." host prefix, carries cod's value under
			// another parameter name and keeps ruta without its value.
			assertEquals("https://shipco.example/foto/" + page + "?cdssrtsntds51562ss=K1&ruta", browser.getDataString());
			assertEquals("https://app.shipco.example/software/index.php", web.getUrl());
		}
	}
}

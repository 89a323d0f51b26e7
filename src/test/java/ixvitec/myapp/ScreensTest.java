/*
 * Tests the two screens main shows. Before the starter service is created, main's layout stays
 * empty; afterwards the ini screen places its three views by fractions of the layout. A click on
 * siguiente shows the home screen, with the WebView filling the layout and three buttons along the
 * bottom, or only the home views when there is no connection. assertPlace checks a view's place
 * and size as fractions of its parent's size, and a negative x or height skips that check.
 */
package ixvitec.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The start (ini screen) and siguiente (home screen and the web app). */
@RunWith(FreshRunner.class)
public class ScreensTest {
	@After
	public void connected() {
		App.connected(true);
	}

	/**
	 * Each expected pixel value is the fraction times the parent's size, truncated: in a layout
	 * 480 wide, 0.95 gives 456.
	 */
	private static void assertPlace(View v, double x, double y, double width, double height) {
		ViewGroup layout = (ViewGroup) v.getParent();
		int w = layout.getWidth(), h = layout.getHeight();
		if (x >= 0)
			assertEquals(v.getTag() + " left", (int) (x * w), v.getLeft());
		assertEquals(v.getTag() + " top", (int) (y * h), v.getTop());
		assertEquals(v.getTag() + " width", (int) (width * w), v.getWidth());
		if (height >= 0)
			assertEquals(v.getTag() + " height", (int) (height * h), v.getHeight());
	}

	@Test
	public void starterRunsFirstThenIniShowsPlacedByLsIni() {
		App.launch();
		// A full second of idle time shows that nothing is created while the starter service is
		// missing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("nothing is created before the starter service", 0, main.mostCurrent.layout.getChildCount());
		App.createStarter();
		App.until(() -> main.mostCurrent.layout.getChildCount() == 3);
		// Extra idle time lets the layout settle before positions are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewGroup layout = main.mostCurrent.layout;
		assertPlace(layout.findViewWithTag("imagen1"), 0, 0.05, 1, 0.5);
		assertPlace(layout.findViewWithTag("label1"), -1, 0.55, 0.95, -1);
		assertPlace(layout.findViewWithTag("siguiente"), -1, 0.85, 0.95, -1);
		assertNotNull(starter._gps1);
	}

	@Test
	public void siguienteShowsHomeUnderTheFullScreenWebApp() {
		main activity = App.home();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewGroup layout = activity.layout;
		WebView web = activity._webview1.getObject();
		assertEquals("https://app.shipco.example", web.getUrl());
		assertSame(layout, web.getParent());
		assertEquals(layout.getWidth(), web.getLayoutParams().width);
		assertEquals(layout.getHeight(), web.getLayoutParams().height);
		assertPlace(layout.findViewWithTag("button1"), 0.04, 0.92, 0.30, -1);
		assertPlace(layout.findViewWithTag("button2"), 0.35, 0.92, 0.30, -1);
		assertPlace(layout.findViewWithTag("button3"), 0.67, 0.92, 0.30, -1);
		View mi = layout.findViewWithTag("mi");
		// mi must be centred horizontally, within one pixel for rounding.
		assertEquals(layout.getWidth() / 2 - mi.getWidth() / 2, mi.getLeft(), 1);
	}

	@Test
	public void siguienteWithoutConnectionShowsHomeOnly() {
		App.connected(false);
		main activity = App.home();
		// Without a connection the WebView is never created, so its object stays null and the
		// siguiente view is gone.
		assertNull(activity._webview1.getObject());
		assertNotNull(activity.layout.findViewWithTag("lbllat"));
		assertNull(activity.layout.findViewWithTag("siguiente"));
	}
}

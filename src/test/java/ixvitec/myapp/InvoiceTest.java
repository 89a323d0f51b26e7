/*
 * Tests what main does on the web app's invoice pages. With the API server up, loading an invoice
 * fills main's static invoice fields from the matching row of stubs/api/invoices.json. It also
 * shows and enables the three buttons and shrinks the WebView to 92% of the layout height, while
 * any other page hides the buttons again. Other tests cover an invoice the server lacks, no
 * connection, and no server at all. After each test the server is stopped if it was started, and
 * the connection is restored.
 */
package ixvitec.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import ixvitec.myapp.api.ApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Invoice pages show the three buttons and load the invoice. */
@RunWith(FreshRunner.class)
public class InvoiceTest {
	private ApiServer api;

	@After
	public void stop() {
		if (api != null)
			api.stop();
		App.connected(true);
	}

	/**
	 * "Shown" requires all three buttons to be both visible and enabled; "not shown" requires all
	 * three to be neither.
	 */
	private static void assertButtons(main activity, boolean shown) {
		for (View b : new View[] {activity._button1.getObject(), activity._button2.getObject(), activity._button3.getObject()}) {
			assertEquals(shown, b.getVisibility() == View.VISIBLE);
			assertEquals(shown, b.isEnabled());
		}
	}

	@Test
	public void invoicePageShowsTheButtonsAndFillsTheInvoice() throws Exception {
		api = new ApiServer();
		main activity = App.invoice();
		// The cast truncates: a layout 1000 px high gives a WebView 920 px high.
		assertEquals((int) (activity.layout.getHeight() * 0.92), activity._webview1.getObject().getLayoutParams().height);
		assertButtons(activity, true);
		assertEquals("55", main._numerofact);
		assertEquals("9", main._companyid);
		assertEquals("4", main._idcliente);
		JSONObject row = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/api/invoices.json")), "UTF-8")).getJSONObject(0);
		// Every key of the stored row except company, factura and codec must match main's static
		// field named "_" plus the key in lower case, read by reflection.
		for (Iterator<String> keys = row.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!key.matches("company|factura|codec"))
				assertEquals(key, row.getString(key), main.class.getField("_" + key.toLowerCase()).get(null));
		}
		// any other page hides and disables the buttons and gives the WebView the whole height
		WebView web = App.link(activity, "https://app.shipco.example/software/index.php");
		assertButtons(activity, false);
		assertEquals(activity.layout.getHeight(), web.getLayoutParams().height);
	}

	@Test
	public void invoiceThatTheServerLacksLeavesTheFieldsAndButtons() throws Exception {
		api = new ApiServer();
		main activity = App.home();
		String page = "https://app.shipco.example/software/invoice.php?codigo=56&e=9&c=4";
		App.link(activity, page);
		// Waits for the download to succeed. The empty answer then leaves the invoice number empty
		// and button1 disabled, though still visible.
		App.until(() -> activity._h._success);
		assertEquals("", main._inv_number);
		assertFalse(activity._button1.getObject().isEnabled());
		assertEquals(View.VISIBLE, activity._button1.getObject().getVisibility());
	}

	@Test
	public void withoutConnectionTheWebViewIsHiddenUntilItReturns() {
		main activity = App.home();
		// The connection is cut only after home has loaded, so the WebView exists and the link
		// click hides it.
		App.connected(false);
		assertEquals(View.GONE, App.link(activity, App.INVOICE).getVisibility());
		App.connected(true);
		assertEquals(View.VISIBLE, App.link(activity, "https://app.shipco.example/software/index.php").getVisibility());
	}

	@Test
	@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
	public void failedDownloadShowsItsError() {
		main activity = App.home();
		App.onMain(() -> App.link(activity, App.INVOICE));
		ShadowAlertDialog box = shadowOf(App.answer(null, AlertDialog.BUTTON_POSITIVE));
		assertEquals("Error", box.getTitle().toString());
		assertTrue(box.getMessage().toString(), box.getMessage().toString().contains("Connection refused"));
		assertFalse(activity._button1.getObject().isEnabled());
	}
}

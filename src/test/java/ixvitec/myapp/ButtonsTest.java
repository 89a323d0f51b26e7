/*
 * Tests the three invoice buttons with a local API server running. Each test loads the invoice
 * page through App.invoice and clicks one button. Printing is checked on the bytes that reach the
 * paired printer's Bluetooth socket, sharing and the third button on the intents the app starts,
 * and failures on the message boxes shown. The server's query list shows what the app asked for.
 * After each test the server is stopped and the connected state is restored.
 */
package ixvitec.myapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import ixvitec.myapp.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** With an invoice loaded: print (button1), share (button2), WhatsApp (button3). */
@RunWith(FreshRunner.class)
public class ButtonsTest {
	/**
	 * Printed bytes are decoded as windows-1252, so each accented letter in the expected parts
	 * matches a single byte.
	 */
	private static final Charset CP1252 = Charset.forName("windows-1252");
	private ApiServer api;

	@Before
	public void start() throws Exception {
		api = new ApiServer();
	}

	@After
	public void stop() {
		api.stop();
		// The ping host is a system property, so it is set back to the connected value for the
		// tests that follow.
		App.connected(true);
	}

	/** Bluetooth on or off, with the paired printer; returns the printer's socket. */
	private static BluetoothSocket printer(boolean on) throws IOException {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(on);
		// Naming and bonding this one device makes it the only paired device, called "BlueTooth
		// Printer".
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("BlueTooth Printer");
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
		// This is the well-known Serial Port Profile UUID.
		return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	private static ByteArrayOutputStream received(BluetoothSocket socket) {
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		// A daemon thread copies bytes from the socket's sink as they arrive, so the test can poll
		// received while the app prints; the thread ends when the sink closes or fails.
		Thread reader = new Thread(() -> {
			try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
				for (int b; (b = in.read()) >= 0;)
					received.write(b);
			} catch (IOException e) {
				// the printer's side closed
			}
		});
		reader.setDaemon(true);
		reader.start();
		return received;
	}

	@Test
	public void printSendsTheTicketToThePairedPrinter() throws Exception {
		ByteArrayOutputStream received = received(printer(true));
		main activity = App.invoice();
		activity._button1.getObject().performClick();
		App.until(() -> new String(received.toByteArray(), CP1252).contains("MUCHAS GRACIAS"));
		byte[] bytes = received.toByteArray();
		// The ticket must begin with exactly this 13-byte sequence.
		assertArrayEquals(new byte[] {27, '@', 27, '3', 25, 27, '*', 0, (byte) 255, 0, 0, 1, 2}, Arrays.copyOf(bytes, 13));
		String ticket = new String(bytes, CP1252);
		// Each part must be found after the previous one, because the search starts at the last
		// match and must move forward. This checks the order of the ticket lines, not only that
		// they are present; for example, if "FHR : " is at 120, the date is searched for from 120
		// on.
		int at = 0;
		for (String part : new String[] {"Envíos Caribe\n", "TEL : 809-555-0101\n", "FHR : ", "FECHA  :2026-12-01\n", "FACTURA: F-0055\n", "CONTENEDOR: C-12\n",
				"CHOFER : Pedro Gómez\n", "CLIENTE: José Pérez\n", "RECIBE : Ana Martínez\n", "2 cajas\r\n1 televisor\r\n3 maletas\r\n\n", "MONTO  : 150.00\n",
				"PAGO   : 100.00\n", "BALANCE: 50.00\n", "Frágil\r\n\r\nRecibido conforme\n", "MUCHAS GRACIAS\n"}) {
			assertTrue(part, ticket.indexOf(part, at) > at);
			at = ticket.indexOf(part, at);
		}
	}

	@Test
	public void printerThatDoesNotConnectGetsNothing() throws Exception {
		BluetoothSocket socket = printer(true);
		socket.close(); // the printer does not answer: connecting fails
		main activity = App.invoice();
		activity._button1.getObject().performClick();
		// Two queries means the invoice load plus the one made by the click. The looper is then
		// allowed to settle, so a late write would show up before the sink is checked.
		App.until(() -> api.queries.size() == 2);
		App.until(() -> shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(0, shadowOf(socket).getOutputStreamSink().available());
	}

	/** A click that shows a message box: the message, once the box is answered. */
	private static String box(Runnable click) {
		Dialog before = ShadowDialog.getLatestDialog();
		// The click is posted rather than run here, so this thread can wait for the box while the
		// main thread shows it.
		new Handler(Looper.getMainLooper()).post(click);
		return shadowOf(App.answer(before, AlertDialog.BUTTON_POSITIVE)).getMessage().toString();
	}

	@Test
	@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
	public void printWithBluetoothOffOrNoConnectionSaysSo() throws Exception {
		printer(false);
		main activity = App.invoice();
		assertTrue(box(() -> activity._button1.getObject().performClick()).startsWith("- Active su conexión Bluetooth."));
		// Bluetooth is still off but the ping now fails, so the same click gives the connection
		// message instead.
		App.connected(false);
		assertEquals("Este equipo no tiene conexión a internet", box(() -> activity._button1.getObject().performClick()));
	}

	@Test
	public void shareStartsAChooserWithTheInvoiceLink() {
		main activity = App.invoice();
		activity._button2.getObject().performClick();
		Intent chooser = App.started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Compartir Factura SHIPCO", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser carries the actual send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Factura Numero F-0055 De Envíos Caribe https://reports.shipco.example/tcpdf/report/invoice_report2.php/kp9/ck55",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void whatsappSendsTheDownloadAgainAndOpensTheBrowser() {
		main activity = App.invoice();
		activity._button3.getObject().performClick();
		Intent browser = App.started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// This link uses http, while the share text above uses https for the same report path.
		assertEquals("https://api.whatsapp.com/send?phone=18095550202&text=Factura Numero F-0055 De Envíos Caribe "
				+ "http://reports.shipco.example/tcpdf/report/invoice_report2.php/kp9/ck55", browser.getDataString());
		// The second query, made after the click, asks again for invoice 55.
		App.until(() -> api.queries.size() == 2);
		assertEquals("55", api.queries.get(1).get("factura"));
	}
}

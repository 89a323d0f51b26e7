package ixvitec.myapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher and the OS do, and waits on it as a user would. */
class App {
	/**
	 * Kept so that tests can move main through its lifecycle afterwards, for example to pause it.
	 */
	static ActivityController<main> controller;

	/** The launcher starts main; the OS creates the starter service that main starts; main shows its first layout. */
	static main start() {
		// The order matters. main's layout callback waits for the starter, so the layout fills
		// only after createStarter.
		launch();
		createStarter();
		until(() -> main.mostCurrent._activity != null && main.mostCurrent.layout.getChildCount() > 0);
		return main.mostCurrent;
	}

	static void launch() {
		Application app = RuntimeEnvironment.getApplication();
		// Built from the package's launch intent, so main gets the same intent the launcher would
		// send. setup() runs create, start and resume.
		onMain(() -> controller = Robolectric.buildActivity(main.class, app.getPackageManager().getLaunchIntentForPackage("ixvitec.myapp")).setup());
	}

	static void createStarter() {
		// Robolectric does not create started services by itself. This takes the intent main
		// passed to startService and builds the service from it.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		onMain(() -> Robolectric.buildService(starter.class, service).create().startCommand(0, 0));
	}

	static void onMain(Runnable action) {
		// Blocks until the action has run on the main thread, in either looper mode.
		InstrumentationRegistry.getInstrumentation().runOnMainSync(action);
	}

	/** From the start, a click on siguiente: the home screen (and the web app when connected). */
	static main home() {
		main activity = start();
		onMain(() -> activity._siguiente.getObject().performClick());
		return activity;
	}

	/** The next activity that the app started. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The connection check pings 127.0.0.1 (as the build sets it), or a..b, which fails at once. */
	static void connected(boolean on) {
		System.setProperty("ixvitec.myapp.pinghost", on ? "127.0.0.1" : "a..b");
	}

	/** A click on a link in the web app. */
	static WebView link(main activity, String url) {
		WebView web = activity._webview1.getObject();
		// Calls the WebViewClient as WebView would before loading the URL. The boolean it returns
		// is ignored here.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
		return web;
	}

	static final String INVOICE = "https://app.shipco.example/software/invoice.php?codigo=55&e=9&c=4";

	/** On the home screen, a link to the invoice page: the invoice loads (the API replacement runs). */
	static main invoice() {
		main activity = home();
		onMain(() -> link(activity, INVOICE));
		// button1 is enabled only once invoice rows have arrived, so this waits for the API
		// answer.
		until(() -> activity._button1.getObject().isEnabled());
		return activity;
	}

	/** Waits for a new message box, then presses its button (0: closes it without an answer) as a user would. */
	static AlertDialog answer(Dialog previous, int button) {
		// A box that differs from the previous one is required, so a box already answered is not
		// taken again. It must also be showing, since a closed box stays the latest.
		until(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
		onMain(() -> {
			if (button == 0)
				box.cancel();
			else
				box.getButton(button).performClick();
		});
		return box;
	}

	/** Lets the main thread and the clock run until the condition holds. */
	static void until(BooleanSupplier condition) {
		// The limit uses the wall clock because the loop below moves the Robolectric clock itself.
		// The limit is 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// On the main thread, this runs the work due in the next 10 ms and moves the clock
			// with it.
			if (Looper.myLooper() == Looper.getMainLooper())
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			else // the main thread runs by itself (LooperMode INSTRUMENTATION_TEST); only the clock is moved
				ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			try {
				// Gives other threads, such as the network and the Bluetooth reader, time to run
				// between steps.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}

package ixvitec.myapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher and the OS do, and waits on it as a user would. */
class App {
	static ActivityController<main> controller;

	/** The launcher starts main; the OS creates the starter service that main starts; main shows its first layout. */
	static main start() {
		launch();
		createStarter();
		until(() -> main.mostCurrent._activity != null && main.mostCurrent.layout.getChildCount() > 0);
		return main.mostCurrent;
	}

	static void launch() {
		Application app = RuntimeEnvironment.getApplication();
		controller = Robolectric.buildActivity(main.class, app.getPackageManager().getLaunchIntentForPackage("ixvitec.myapp")).setup();
	}

	static void createStarter() {
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 0);
	}

	/** From the start, a click on siguiente: the home screen (and the web app when connected). */
	static main home() {
		main activity = start();
		activity._siguiente.getObject().performClick();
		return activity;
	}

	/** Lets the main thread and the clock run until the condition holds. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}

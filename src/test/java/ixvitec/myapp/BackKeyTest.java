/*
 * Tests the back key on main's start screen. Each test presses back, answers the confirmation
 * boxes in order, and then checks whether the activity is finishing and whether the process was
 * killed. Two positive answers kill the process. A negative answer at either box keeps main open.
 * Closing the first box without an answer lets the activity finish without a kill.
 * INSTRUMENTATION_TEST mode lets App.until wait while the main thread runs on its own.
 */
package ixvitec.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The back key asks twice before the app exits. */
@RunWith(FreshRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class BackKeyTest {
	/** Presses the back key, then answers each box that shows in turn (0: closes it without an answer). */
	private static main back(int... answers) {
		main activity = App.start();
		App.onMain(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Each answer waits for a box other than the one answered before, which is how the second
		// box is told apart from the first.
		Dialog previous = null;
		for (int answer : answers)
			previous = App.answer(previous, answer);
		// Waits until the last box has closed and the main thread is idle, so the effects of the
		// answer are in place before the assertions run.
		App.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		InstrumentationRegistry.getInstrumentation().waitForIdleSync();
		return activity;
	}

	@Test
	public void confirmedTwiceEndsTheApp() {
		back(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Salir ahora", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancelAtTheFirstBoxKeepsMainOpen() {
		main first = back(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(first.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancelAtTheSecondBoxKeepsMainOpen() {
		main activity = back(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void boxClosedWithoutAnAnswerLetsTheActivityFinish() {
		main activity = back(0);
		assertTrue(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}

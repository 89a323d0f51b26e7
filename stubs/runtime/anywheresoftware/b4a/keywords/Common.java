/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.keywords;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** The language's keywords. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\r\n";
	public static float Density = 1;

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	/** A number with at least "i" integer digits and at most "f" decimals, for the format "i.f". */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		String[] digits = format.split("\\.");
		NumberFormat nf = NumberFormat.getInstance(BA.cul);
		nf.setGroupingUsed(false);
		nf.setMinimumIntegerDigits(Integer.parseInt(digits[0]));
		nf.setMaximumFractionDigits(Integer.parseInt(digits[1]));
		return nf.format(((Number) value).doubleValue());
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(ba.context, message, title, "OK", "", "");
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.show(ba.context, message, title, positive, cancel, negative);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts the activity of an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Intent i = (Intent) activity;
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** Ends the app's process. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	/** The sub resumes with the event's values when the event is raised. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ArrayList<BA.ResumableSub> waiting = ba.sharedProcessBA.waitFor.get(event);
		if (waiting == null)
			ba.sharedProcessBA.waitFor.put(event, waiting = new ArrayList<BA.ResumableSub>());
		waiting.add(rs);
	}

	public static void CallSubDelayed(BA mine, Object component, String sub) {
		callDelayed(mine, component, sub);
	}

	public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
		callDelayed(mine, component, sub, argument);
	}

	/** Calls the sub of another module once the current message is done; a service that isn't running is started first. */
	private static void callDelayed(BA mine, Object component, final String sub, final Object... args) {
		final Class<?> module = (Class<?>) component;
		Runnable call = new Runnable() {
			public void run() {
				BA target = BA.of(module);
				if (target != null)
					target.raiseEvent2(null, false, sub, false, args);
			}
		};
		if (Service.class.isAssignableFrom(module))
			mine.startService(module, call);
		else
			BA.handler.post(call);
	}
}

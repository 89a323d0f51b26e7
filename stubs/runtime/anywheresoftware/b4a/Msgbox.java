/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

/** Modal message boxes: the caller waits, while the main thread goes on handling messages, until the box closes. */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog open;

	/** Closes the box that is open, as when its activity pauses. */
	public static void dismiss(boolean closing) {
		if (open != null) {
			isDismissing = true;
			open.dismiss();
		}
	}

	/** Shows the box and returns the DialogResponse of the button pressed; an empty text means no such button. */
	public static int show(Context context, CharSequence message, CharSequence title, String positive, String cancel, String negative) {
		final int[] result = {DialogResponse.CANCEL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		AlertDialog outer = open;
		open = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		open = outer;
		return result[0];
	}
}

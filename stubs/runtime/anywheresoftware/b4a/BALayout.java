/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

/** The activity's root: views are placed at absolute positions. */
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}

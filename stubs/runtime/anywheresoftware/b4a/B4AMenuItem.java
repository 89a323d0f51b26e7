/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}

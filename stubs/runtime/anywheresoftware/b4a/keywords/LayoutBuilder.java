/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.keywords;

import android.view.View;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

/** What the designer scripts (designerscripts.LS_*) place the views of a loaded layout with. */
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's place and size by 1 + rate x ((width + height) / (320 + 480 dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View parent = (View) v.vw.getObject().getParent();
			double scale = 1 + scaleRate * ((parent.getWidth() + parent.getHeight()) / ((320 + 480) * Common.Density) - 1);
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}
}

/*
 * Lays out the intro screen: scales all views at rate 0.3, then stacks a full-width image, label1
 * and siguiente by fractions of the screen size.
 */
package ixvitec.myapp.designerscripts;

public class LS_ini
{
	static public void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height,float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("imagen1").vw.setWidth((int)((1 * width)));
views.get("imagen1").vw.setLeft((int)((0 * width)));
// The image spans 5% to 55% of the height, which is where label1 starts.
views.get("imagen1").vw.setHeight((int)((0.5 * height)));
views.get("imagen1").vw.setTop((int)((0.05 * height)));
views.get("label1").vw.setTop((int)((0.550 * height)));
views.get("label1").vw.setWidth((int)((width * 0.95)));
views.get("siguiente").vw.setTop((int)((0.850 * height)));
views.get("siguiente").vw.setWidth((int)((width * 0.950)));

	}
}

/*
 * Lays out the home screen: scales all views at rate 0.3, then sizes and places them as fractions
 * of the screen width and height.
 */
package ixvitec.myapp.designerscripts;

public class LS_home
{
	static public void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height,float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("msg").vw.setWidth((int)((width * 0.95)));
views.get("msg2").vw.setWidth((int)((width * 0.95)));
// Centers mi using its already scaled width; for width 1000 and an mi width of 200, left is 400.
views.get("mi").vw.setLeft((int)((0.5 * width) - (views.get("mi").vw.getWidth()/2)));
views.get("button1").vw.setTop((int)((height * 0.920)));
views.get("button1").vw.setWidth((int)((width * 0.30)));
// Each button is 30% wide and they start at 4%, 35% and 67%, so the last one ends at 97%.
views.get("button1").vw.setLeft((int)((0.04 * width)));
views.get("button2").vw.setTop((int)((height * 0.920)));
views.get("button2").vw.setWidth((int)((width * 0.30)));
views.get("button2").vw.setLeft((int)((0.35 * width)));
views.get("button3").vw.setTop((int)((height * 0.920)));
views.get("button3").vw.setWidth((int)((width * 0.30)));
views.get("button3").vw.setLeft((int)((0.670 * width)));

	}
}

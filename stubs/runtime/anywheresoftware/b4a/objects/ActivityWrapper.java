/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
	}

	/**
	 * Adds the views of res/layout/<name>.xml. Each view is named by its tag: the module's field
	 * _<name> gets a wrapper of it, and a click raises <name>_click. Then the layout's designer script
	 * places the views.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void LoadLayout(String name, final BA ba) throws Exception {
		BALayout layout = getObject();
		int first = layout.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), layout, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		Class<?> module = Class.forName(ba.className);
		for (int i = first; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			final String viewName = (String) view.getTag();
			ViewWrapper wrapper = new ViewWrapper();
			try {
				Field f = module.getField("_" + viewName);
				wrapper = (ViewWrapper) f.getType().newInstance();
				f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, wrapper);
			} catch (NoSuchFieldException e) {
				// a view that the code does not use
			}
			wrapper.setObject(view);
			if (ba.subExists(viewName + "_click"))
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, viewName + "_click");
					}
				});
			views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, layout.getWidth(), layout.getHeight(), Common.Density);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}

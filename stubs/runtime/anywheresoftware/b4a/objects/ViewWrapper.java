/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

/** A view of a layout; place and size are those of its AbsoluteLayout parameters. */
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}
	public void setObject(T view) {
		this.view = view;
	}
	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}
	public int getLeft() {
		return params().x;
	}
	public void setLeft(int left) {
		params().x = left;
		view.requestLayout();
	}
	public int getTop() {
		return params().y;
	}
	public void setTop(int top) {
		params().y = top;
		view.requestLayout();
	}
	public int getWidth() {
		return params().width;
	}
	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}
	public int getHeight() {
		return params().height;
	}
	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}
	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}
}

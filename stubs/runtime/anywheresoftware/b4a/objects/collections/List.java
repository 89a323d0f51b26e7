/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects.collections;

public class List {
	private java.util.List<Object> list;

	@SuppressWarnings("unchecked")
	public void setObject(java.util.List<?> list) {
		this.list = (java.util.List<Object>) list;
	}
	public int getSize() {
		return list.size();
	}
	public Object Get(int index) {
		return list.get(index);
	}
}

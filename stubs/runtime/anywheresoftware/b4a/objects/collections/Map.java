/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** A map that keeps its keys in the order they were put. */
public class Map {
	private MyMap map;

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void setObject(MyMap map) {
		this.map = map;
	}
	public Object Get(Object key) {
		return map.get(key);
	}
	public int getSize() {
		return map.size();
	}
	public Object GetKeyAt(int index) {
		Iterator<Object> keys = map.keySet().iterator();
		for (int i = 0; i < index; i++)
			keys.next();
		return keys.next();
	}
}

/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}

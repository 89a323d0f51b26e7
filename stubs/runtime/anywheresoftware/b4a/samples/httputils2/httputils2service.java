/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.samples.httputils2;

/** The HTTP library's module; httpjob does the downloads itself. */
public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}

/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	private StringBuilder sb;

	public void Initialize() {
		sb = new StringBuilder();
	}
	public StringBuilderWrapper Append(String text) {
		sb.append(text);
		return this;
	}
	public String ToString() {
		return sb.toString();
	}
	public StringBuilder getObject() {
		return sb;
	}
}

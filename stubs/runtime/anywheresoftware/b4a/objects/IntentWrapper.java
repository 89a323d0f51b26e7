/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action, uri.length() == 0 ? null : Uri.parse(uri));
	}
	public void PutExtra(String name, String value) {
		intent.putExtra(name, value);
	}
	public void SetType(String type) {
		intent.setType(type);
	}
	public void WrapAsIntentChooser(String title) {
		intent = Intent.createChooser(intent, title);
	}
	public Intent getObject() {
		return intent;
	}
	public void setObject(Intent intent) {
		this.intent = intent;
	}
}

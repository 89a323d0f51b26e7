/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.samples.httputils2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** An HTTP download; when it ends, JobDone is raised on the job's target module with the job. */
public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Object target;
	private String result = "";

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	/** Fetches the link with the parameters (name, value, ...) appended as query pairs, on a background thread. */
	public String _download2(String link, String[] parameters) throws Exception {
		StringBuilder sb = new StringBuilder(link);
		for (int i = 0; i < parameters.length; i += 2)
			sb.append(i == 0 && link.indexOf('?') < 0 ? '?' : '&').append(URLEncoder.encode(parameters[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
		final String url = sb.toString();
		new Thread(new Runnable() {
			public void run() {
				String body = "", error = "";
				boolean success = false;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					if (c.getResponseCode() >= 300)
						error = c.getResponseCode() + " " + c.getResponseMessage();
					else {
						InputStream in = c.getInputStream();
						body = new String(in.readAllBytes(), "UTF-8");
						in.close();
						success = true;
					}
				} catch (Exception e) {
					error = e.toString();
				}
				done(success, body, error);
			}
		}).start();
		return "";
	}

	private void done(final boolean success, final String body, final String error) {
		BA.handler.post(new Runnable() {
			public void run() {
				_success = success;
				result = body;
				_errormessage = error;
				Common.CallSubDelayed2(ba, target, "JobDone", httpjob.this);
			}
		});
	}

	public String _getstring() {
		return result;
	}
}

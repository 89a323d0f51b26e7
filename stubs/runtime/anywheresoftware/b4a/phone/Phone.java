/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
	/** Runs a command and fills the two builders with its standard output and error; returns its exit code. */
	public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
		ArrayList<String> cmd = new ArrayList<String>(Arrays.asList(command.split(" ")));
		if (args != null)
			cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).start();
		stdOut.append(read(p.getInputStream()));
		stdErr.append(read(p.getErrorStream()));
		return p.waitFor();
	}
	private static String read(InputStream in) throws Exception {
		return new String(in.readAllBytes());
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}
}

/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class File {
	/** Writes text to a stream in a given encoding. */
	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) throws IOException {
			Initialize2(out, "UTF-8");
		}
		public void Initialize2(OutputStream out, String encoding) throws IOException {
			writer = new BufferedWriter(new OutputStreamWriter(out, encoding));
		}
		public void WriteLine(String text) throws IOException {
			writer.write(text + "\n");
		}
		public void Flush() throws IOException {
			writer.flush();
		}
		public void Close() throws IOException {
			writer.close();
		}
	}
}

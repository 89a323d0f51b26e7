package ixvitec.myapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not a test): the launcher starts main under Robolectric, the views that show are
 * printed and the screen is saved to target/start.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(FreshRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		main activity = App.start();
		ViewGroup layout = (ViewGroup) main.mostCurrent.layout;
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			// Only visible views are printed.
			if (v.getVisibility() == View.VISIBLE)
				System.out.println(v.getTag() + " " + v.getClass().getSimpleName() + " at " + v.getLeft() + "," + v.getTop() + " size " + v.getWidth() + "x"
						+ v.getHeight() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
		}
		View root = activity.getWindow().getDecorView();
		// Sized from the decor view, so the whole window is drawn. In NATIVE graphics mode the
		// canvas holds real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist. The Maven build creates it before the tests run.
		try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " saved to target/start.png");
	}
}

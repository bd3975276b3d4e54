package com.torvedor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvedor.estate.MainActivity;
import com.torvedor.fcwd.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: Robolectric stands for the device and launches MainActivity as Android does, then
 * prints what the screen shows and writes target/launch.png. Run by the README's start command;
 * surefire's default includes skip it.
 */
public class AppLauncher extends AppTestBase {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper once, so posted work such as the first page load runs before the
        // screen is read.
        waitFor(() -> true);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.tab_radiogroup);
        RadioButton checked = (RadioButton) activity.findViewById(tabs.getCheckedRadioButtonId());
        WebView webView = (WebView) activity.findViewById(R.id.publish_webview);
        System.out.println("tab: " + checked.getText());
        System.out.println("url: " + shadowOf(webView).getLastLoadedUrl());

        View window = activity.getWindow().getDecorView();
        // Sized by the decor view; a zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/launch.png");
        // The server is static and shared, so any later test in this JVM would meet it stopped.
        server.stop();
    }
}

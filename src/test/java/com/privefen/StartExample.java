/*
 * Renders the launched home screen to files. The decor view is measured and laid out at a fixed
 * 1080 by 1920 and drawn into a bitmap saved as home.png, and its visible texts are written one
 * per line to home.txt.
 */
package com.privefen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android runs it: launches HomeActivity against the local API server, runs
 * it past the splash and writes the screen to target/start. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the full size whatever the layout asks for, so the image is always
        // 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 keeps full colour and alpha. NATIVE graphics mode is what makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs creates the folder if it is absent, and both files are overwritten on every run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "home.png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "home.txt").toPath(),
                String.join("\n", AppTestSupport.texts(root)).getBytes(StandardCharsets.UTF_8));
        System.out.println("Screen written to " + dir.getAbsolutePath());
    }
}

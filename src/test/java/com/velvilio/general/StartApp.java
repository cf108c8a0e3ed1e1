/*
 * Launches MenuScene under Robolectric with native graphics, so drawing yields real pixels. It
 * draws the whole window into an ARGB_8888 bitmap sized to the decor view and saves it as a PNG.
 * It then walks the views under backgroundview depth-first, printing the text of each label it
 * finds.
 */
package com.velvilio.general;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command, not part of the test run: launches the manifest's launcher activity
 * under Robolectric, saves the home screen to target/home.png and prints the toolbar's title and
 * the icon labels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MenuScene home = Robolectric.buildActivity(MenuScene.class).setup().get();
        View screen = home.getWindow().getDecorView();
        // setup() has laid the window out, so the decor view has a size; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title: " + home.toolbar.getTitle());
        ViewGroup scrolled = home.findViewById(com.velvilio.dua.e.hajat.offline.R.id.backgroundview);
        // Goes two levels down, to the container inside backgroundview's first child, and casts
        // each level to ViewGroup.
        printLabels(((ViewGroup) scrolled.getChildAt(0)).getChildAt(0));
        System.out.println("Screenshot: target/home.png");
    }

    private static void printLabels(View view) {
        // Buttons are TextViews too, so their text is printed; views of other kinds, such as
        // images, are skipped.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

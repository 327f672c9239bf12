/*
 * The single test asserts nothing, so it fails only when the activity cannot be built or drawn or
 * the PNG cannot be written. NATIVE graphics mode makes Robolectric draw real pixels into the
 * bitmap.
 */
package com.rendavel.freecomentriobblico;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: MainActivity is created and resumed as the
 * launcher would. Prints what the reading screen shows and writes target/reading-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView bookButton = activity.findViewById(R.id.currentBookButtonId);
        System.out.println("Livro: " + bookButton.getText());
        RecyclerView verses = activity.findViewById(R.id.recyclerViewMainVerses);
        // Only rows currently laid out are printed, which can be fewer than the chapter's verses.
        for (int i = 0; i < verses.getChildCount(); i++) {
            TextView verse = verses.getChildAt(i).findViewById(R.id.verseTextId);
            System.out.println(verse.getText());
        }

        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's size after setup; if the window had not been laid out, the width
        // would be 0 and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory the test runs in.
        try (FileOutputStream out = new FileOutputStream("target/reading-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Tela: target/reading-screen.png");
    }
}

/*
 * Runs the app from launch to the first screen a new user reaches, under Robolectric with native
 * graphics on a 360x640dp xhdpi screen. If a consent dialog is showing, it agrees to it and grants
 * the permission prompts. It then follows each newly started activity until one starts nothing
 * more within waitFor's wait, and taps through the guide overlay. Finally it prints every shown,
 * non-empty text of that activity's window and renders the window's decor view into
 * target/screen.png, relative to the working directory.
 */
package com.norsaza.mydays;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of `mvn test`): starts the replacement server, then the app
 * the way Android does, goes through the start as a first-time user would, prints the texts of the
 * screen it ends on and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        FragmentActivity activity = launch();
        Dialog consent = latestDialog();
        // The consent dialog is optional: if it is null or hidden, the agree click and the
        // permission answers are skipped and the run goes straight to following activities.
        if (consent != null && consent.isShowing()) {
            print("dialog", consent.getWindow().getDecorView());
            clickText(consent.getWindow().getDecorView(), activity.getString(R.string.privacy_agree));
            // Idling runs the agree click's posted work on the main looper before the permission
            // prompts are answered.
            idle();
            answerPermissions(activity, true);
        }
        FragmentActivity shown = activity;
        // Each round peeks at the activity that the current one started and moves on to it through
        // next(from). The loop ends at the first activity that starts nothing before waitFor gives
        // up.
        while (true) {
            // The lambda needs an effectively final variable, so each round copies shown into a
            // fresh local.
            FragmentActivity from = shown;
            if (!waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null)) {
                break;
            }
            shown = next(from);
        }
        // The first home shows a three-step guide over the page: tap through it.
        View guide = shown.findViewById(R.id.img_guide);
        // The cap of four taps bounds the loop even if the guide never hides. With a three-step
        // guide, the isShown check ends it after the third tap.
        for (int tap = 0; guide != null && guide.isShown() && tap < 4; tap++) {
            guide.performClick();
        }
        idle();
        print("screen " + shownFragment(shown).getClass().getSimpleName(), shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        // The decor view is re-measured with EXACTLY specs at its current size and laid out again,
        // so that draw paints a settled layout into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    /**
     * Walks the tree depth first and skips a hidden view together with all of its children. Each
     * TextView with non-empty text is printed in tree order, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Checks the background picker reached from settings: choosing a free picture, the lock on paid
 * pictures without VIP, and an own photo picked through the album. openBackgrounds opens the
 * picker and waits for its 58 tiles; tile returns the bound tile at an adapter position.
 * shownColour polls the iv_bg ImageView until the centre pixel of its bitmap differs from a given
 * earlier colour, which is how a background change is detected. Expected colours come from
 * decoding the same asset's centre pixel, so pictures are compared by pixels, not by stored names.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norsaza.mydays.ui.page.setting.BgFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.data.AppConfig;

/** The app background: built-in pictures (paid ones locked without VIP) or one's own photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest extends SettingsTestBase {
    /**
     * Adapter positions used by the tests: clicking FREE1 stores bg_image_free1.png, and PAID1
     * shows a lock without VIP.
     */
    private static final int FREE1 = 7, PAID1 = 33;

    private static FragmentActivity openBackgrounds(FragmentActivity settings) {
        FragmentActivity page = openItem(settings, R.string.bizhi);
        BgFragment bg = (BgFragment) shownFragment(page);
        assertTrue(waitFor(() -> bg.adapter.getItemCount() == 58));
        return page;
    }

    private static View tile(FragmentActivity page, int position) {
        // Only tiles that are laid out have a holder; for any other position the lookup gives null
        // and itemView throws.
        RecyclerView.ViewHolder holder = ((BgFragment) shownFragment(page)).binding.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** The colour the activity's background picture shows, once loaded. */
    private static int shownColour(Activity activity, int before) {
        ImageView bg = activity.findViewById(R.id.iv_bg);
        // Passing 0 as before accepts any loaded centre except fully transparent black. If the new
        // picture's centre matches the old one, the wait times out.
        assertTrue(waitFor(() -> bg.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) bg.getDrawable()).getBitmap()) != before));
        return centre(((BitmapDrawable) bg.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap b) {
        // For the 60×90 own photo, this reads the pixel at (30, 45).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int assetColour(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return centre(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void freePictureShowsBehindEveryPageAtOnce() throws IOException {
        FragmentActivity settings = openSettings("13800000711");
        int first = shownColour(settings, 0);
        // Before any choice, the background shows add_mianfei1.jpeg.
        assertEquals(assetColour("add_mianfei1.jpeg"), first);
        FragmentActivity page = openBackgrounds(settings);
        tile(page, FREE1).performClick();
        assertEquals("bg_image_free1.png", AppConfig.getString("BG_DRAWABLE"));
        assertEquals(assetColour("bg_image_free1.png"), shownColour(page, first));
        // The settings activity under the picker changes as well, not only the page that was
        // tapped.
        assertEquals(assetColour("bg_image_free1.png"), shownColour(settings, first));
    }

    @Test
    public void paidPictureIsLockedWithoutVipAndOpenWithIt() {
        FragmentActivity page = openBackgrounds(openSettings("13800000712"));
        View paid = tile(page, PAID1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.lock).getVisibility());
        paid.performClick();
        assertTrue(shownFragment(opened(page)) instanceof VipFragment);
        // A locked tap opens VIP and leaves the stored background as it was.
        assertEquals("add_mianfei1.jpeg", AppConfig.getString("BG_DRAWABLE"));
        // Tile 0, the own-photo tile, also leads to VIP without it.
        tile(page, 0).performClick();
        assertTrue(shownFragment(opened(page)) instanceof VipFragment);

        // Resets the cached AppConfig values so the second account's stored login is read fresh.
        freshProcessState();
        paidVip(loggedIn("13800000713"));
        FragmentActivity vipPage = openBackgrounds(openSettings("13800000713"));
        assertEquals(View.GONE, tile(vipPage, PAID1).findViewById(R.id.lock).getVisibility());
        tile(vipPage, PAID1).performClick();
        assertEquals("add_shoufei1.jpeg", AppConfig.getString("BG_DRAWABLE"));
    }

    @Test
    public void ownPhotoBecomesTheBackground() throws IOException {
        paidVip(loggedIn("13800000714"));
        FragmentActivity settings = openSettings("13800000714");
        int first = shownColour(settings, 0);
        FragmentActivity page = openBackgrounds(settings);
        // The image permission is granted before the tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        tile(page, 0).performClick();
        idle();

        // The album (the system picker), where the user picks a photo.
        Intent albumIntent = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // The album is built from the page's for-result intent, and in turn starts the system
        // picker for a result.
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, albumIntent).setup().get();
        Intent pick = Shadows.shadowOf(album).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "own.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system picker answers the album with the file's Uri; the album's own result is then
        // relayed to the page.
        Shadows.shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Shadows.shadowOf(page).receiveResult(albumIntent, Shadows.shadowOf(album).getResultCode(), Shadows.shadowOf(album).getResultIntent());

        assertTrue(waitFor(() -> !AppConfig.getString("CUSTOM_BG_PATH").isEmpty()));
        // Choosing an own photo clears BG_DRAWABLE, and the photo's copy is kept under bgPath.
        assertEquals("", AppConfig.getString("BG_DRAWABLE"));
        assertTrue(AppConfig.getString("CUSTOM_BG_PATH").startsWith(AppConfig.bgPath));
        // The centre of the shown background is the photo's red.
        assertEquals(Color.rgb(200, 40, 40), shownColour(page, first));
    }
}

/*
 * Drives the moments tab end to end against the test server: the moment list with its paging,
 * writing a moment with photos and a place, the detail page, the full-screen viewer and deletion.
 * Server state is seeded over HTTP with addMoment and upload, and read back with page, so the
 * checks cover what was stored as well as what is shown. UI steps go through helpers that tap
 * tiles and answer the album and the system picker through Robolectric shadows. Other helpers drag
 * tiles through the ItemTouchHelper callback and replay touch gestures. Each test logs in its own
 * phone number first, then calls launchToMain before momentsTab, because momentsTab casts the
 * shown fragment to MainFragment.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.kunminx.dragger.ImageActivity;
import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;
import com.norsaza.mydays.data.bean.ResultFactory.Moment;
import com.norsaza.mydays.databinding.FragmentMomentDetailBinding;
import com.norsaza.mydays.ui.page.main.MainFragment;
import com.norsaza.mydays.ui.page.moment.MomentAddFragment;
import com.norsaza.mydays.ui.page.moment.MomentDetailFragment;
import com.norsaza.mydays.ui.page.moment.MomentListFragment;
import com.norsaza.mydays.ui.page.moment.MomentLocationFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.data.AppConfig;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Moments from the main screen's second tab: list, write with photos and a place, detail, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentTest extends AppTestBase {

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void listShowsPagesOfTenNewestFirstWithYearHeaderFooterRefreshAndMore() {
        // Each test uses its own phone number, so the moments seeded here belong to this account
        // alone.
        String id = loggedIn("13900000011");
        for (int i = 1; i <= 15; i++) {
            // Only m1 to m12 get a 2025 time; m13 to m15 are sent without momentTime. That is why
            // page 1 opens with three moments before the 2025 header.
            addMoment(id, "m" + i, "", i <= 12 ? "2025-03-10 09:30" : null);
        }
        MomentListFragment list = momentsTab(launchToMain());
        List<Moment> items = list.adapter.getItems();
        // Page 1: three of this year, the 2025 header, seven of 2025; no footer yet.
        assertEquals(11, items.size());
        assertEquals("m15", items.get(0).getContent());
        // The header row is a Moment with a null id whose time holds the year, so page 1's 11
        // items are ten moments plus one header.
        assertNull(items.get(3).getMomentId());
        assertEquals("2025", items.get(3).getMomentTime());
        assertEquals("m12", items.get(4).getContent());

        RecyclerView rv = list.binding.recyclerView;
        // Scrolls 20 px at a time for at most 300 steps (6000 px) until the item count changes. If
        // nothing loads, the loop ends instead of hanging, and waitFor still covers a page that is
        // in flight.
        for (int i = 0; i < 300 && items.size() == 11; i++) {
            rv.scrollBy(0, 20);
            idle();
        }
        // 17 = 11 from page 1, plus the five remaining moments m5 to m1, plus the footer. No
        // second header is added, because page 2 is still 2025.
        assertTrue(waitFor(() -> items.size() == 17));
        // Page 2 goes on under the same header and ends with the footer.
        assertEquals("m5", items.get(11).getContent());
        assertEquals("m1", items.get(15).getContent());
        assertNull(items.get(16).getMomentTime());
        // The divider follows the scroll up to its limit.
        assertEquals(-DensityUtil.dp2px(170), list.binding.divider.getTranslationY(), 1);
        // texts() only collects shown views, so the footer and the header are each scrolled into
        // view before their text is looked for.
        rv.scrollToPosition(16);
        idle();
        assertTrue(texts(rv).contains(list.getString(R.string.quanbujiazaiwanbi)));
        rv.scrollToPosition(3);
        idle();
        assertTrue(texts(rv).contains("2025年"));

        // m16 is added on the server after the list has loaded, so only the pull-to-refresh can
        // bring it in. The refreshed page 1 holds m16 to m13 (four), the header and m12 to m7
        // (six), which is 11 again.
        addMoment(id, "m16", "", null);
        rv.scrollToPosition(0);
        idle();
        // The pull starts with the list back at position 0.
        pullDown(list.binding.refreshLayout);
        assertTrue(waitFor(() -> "m16".equals(items.get(0).getContent())));
        assertEquals(11, items.size());
    }

    @Test
    public void writeAMomentWithAPhoto() throws Exception {
        String id = loggedIn("13900000012");
        FragmentActivity main = launchToMain();
        MomentListFragment list = momentsTab(main);
        // A fresh account's list holds one sample item with id SAMPLE_ID and the first-record
        // hint. Both must be gone once a real moment is posted.
        assertEquals("SAMPLE_ID", list.adapter.getItems().get(0).getMomentId());
        assertTrue(texts(list.getView()).contains(main.getString(R.string.diyici_jilu)));

        FragmentActivity add = openAdd(main, list);
        MomentAddFragment page = (MomentAddFragment) shownFragment(add);
        page.binding.editText.setText("at the sea");
        File photo = picture(1600, 1200);
        // For a non-VIP account, the album intent's EXTRA_COUNT allows one photo. After the pick,
        // the tile list holds that photo plus the add tile, hence two items.
        assertEquals(1, tapTile(add, page, 0).getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        pick(add, photo);
        assertEquals(2, page.viewModel.images.size());
        // The VIP tip follows the photo, across the screen, with its four lines.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View tip = latestDialog().getWindow().getDecorView();
        assertEquals(add.getWindow().getDecorView().getWidth(), tip.getWidth());
        assertEquals(4, ((ViewGroup) tip.findViewById(R.id.function_list)).getChildCount());
        tip.findViewById(R.id.close_button).performClick();
        // A non-VIP account has its one photo: the add tile now leads to the VIP page.
        assertEquals(VipFragment.class.getName(), lockedTile(add, page).getStringExtra("FRAGMENT_NAME"));

        page.binding.titleBar.submitButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        // page(id) reads the account's first page straight from the server, so this checks what
        // was stored and not what the list shows.
        JsonObject stored = page(id).get(0).getAsJsonObject();
        assertEquals("at the sea", stored.get("content").getAsString());
        String url = stored.getAsJsonArray("imgUrls").get(0).getAsString();
        byte[] uploaded = get(url);
        // The uploaded bytes must be fewer than the 1600x1200 source file's, which shows that the
        // photo was compressed before upload.
        assertTrue(uploaded.length > 0 && uploaded.length < photo.length());
        // The list may refresh after the add activity finishes, so waitFor covers the new moment
        // taking the sample item's place.
        assertTrue(waitFor(() -> stored.get("momentId").getAsString().equals(list.adapter.getItems().get(0).getMomentId())));
        assertEquals(url, list.adapter.getItems().get(0).getImgUrls().get(0));
        assertFalse(list.adapter.getItems().stream().anyMatch(m -> "SAMPLE_ID".equals(m.getMomentId())));
    }

    @Test
    public void pickAPlaceNearby() throws Exception {
        String id = loggedIn("13900000013");
        FragmentActivity main = launchToMain();
        MomentListFragment list = momentsTab(main);
        FragmentActivity add = openAdd(main, list);
        MomentAddFragment page = (MomentAddFragment) shownFragment(add);
        // The VIP page, opened in its own activity and closed, leaves the place page's back working.
        tapTile(add, page, 0);
        pick(add, picture(400, 300));
        // The VIP page is started from the locked tile's intent and then left through backTo,
        // before the place page is opened from the same add activity.
        backTo(add, start(lockedTile(add, page)));

        // Location is switched on with GPS enabled, and the geocoder shadow returns 25 addresses
        // at one point. That gives the nearby list more results than fit in its first load.
        android.app.Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = app.getSystemService(LocationManager.class);
        Shadows.shadowOf(lm).setLocationEnabled(true);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Address> places = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("Place " + i);
            a.setAddressLine(0, "Road " + i);
            a.setLocality("Hangzhou");
            a.setLatitude(30.25);
            a.setLongitude(120.16);
            places.add(a);
        }
        // The shadow is set on the geocoder instance that PoiSearch.getGeocoder returns for the
        // application.
        Shadows.shadowOf(PoiSearch.getGeocoder(app)).setFromLocation(places);

        // Only coarse location was granted at the start: the app asks for fine location now.
        page.binding.submitLayout.performClick();
        idle();
        Intent prompt = Shadows.shadowOf(app).getNextStartedActivity();
        // The permission prompt runs as its own activity, so it is built from the captured intent
        // and granted; only then does the place page show in the add activity.
        answerPermissions(Robolectric.buildActivity(PermissionRequest.PermissionActivity.class, prompt).setup().get(), true);
        MomentLocationFragment location = (MomentLocationFragment) shownFragment(add);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).simulateLocation(fix);
        // 22 rows = a fixed first row, the locality row, then Place 0 to Place 19, which are 20 of
        // the 25 addresses.
        assertTrue(waitFor(() -> location.adapter.getItems() != null && location.adapter.getItems().size() == 22));
        assertEquals("不显示位置", location.adapter.getItems().get(0).getName());
        assertEquals("Hangzhou", location.adapter.getItems().get(1).getName());
        assertEquals("Place 19", location.adapter.getItems().get(21).getName());
        RecyclerView rv = location.binding.recyclerView;
        // Scrolling loads the five remaining addresses: 22 + 5 = 27 rows, ending with Place 24.
        for (int i = 0; i < 300 && location.adapter.getItems().size() == 22; i++) {
            rv.scrollBy(0, 20);
            idle();
        }
        assertTrue(waitFor(() -> location.adapter.getItems().size() == 27));
        assertEquals("Place 24", location.adapter.getItems().get(26).getName());

        // Place 3 sits at row 5 (two leading rows plus index 3). After scrolling there, its row is
        // searched for among the children currently on screen.
        rv.scrollToPosition(5);
        idle();
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // List.contains compares whole strings, so rows showing Place 13 or Place 23 do not
            // match.
            if (texts(rv.getChildAt(i)).contains("Place 3")) {
                row = rv.getChildAt(i);
            }
        }
        // If no child showed Place 3, row stays null and this click throws.
        row.performClick();
        idle();
        // Choosing a row returns to the add page, writes the place name into its place field, and
        // the submit then stores it as the moment's location.
        assertTrue(shownFragment(add) instanceof MomentAddFragment);
        assertEquals("Place 3", page.binding.textView2.getText().toString());
        page.binding.titleBar.submitButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals("Place 3", page(id).get(0).getAsJsonObject().get("location").getAsString());
    }

    @Test
    public void openAMomentSeeItsPhotosFullScreenAndDeleteIt() {
        String id = loggedIn("13900000014");
        // The moment is dated in the current year, so the viewer title below can be built from the
        // same year string.
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        String photos = server.url() + "/files/a.jpg," + server.url() + "/files/b.jpg";
        // Because the photo URLs are not empty, addMoment sets the location to Harbour, which the
        // detail page shows in textView3.
        addMoment(id, "by the harbour", photos, year + "-07-03 14:05");
        FragmentActivity main = launchToMain();
        MomentListFragment list = momentsTab(main);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();

        FragmentActivity detail = opened(main);
        FragmentMomentDetailBinding b = ((MomentDetailFragment) shownFragment(detail)).binding;
        // The time 07-03 14:05 is split into the day 03, the month /7月 and the time 14:05.
        assertEquals("03", b.textView2.getText().toString());
        assertEquals("/7月", b.textView4.getText().toString());
        assertEquals("14:05", b.textView5.getText().toString());
        assertEquals("by the harbour", b.textView1.getText().toString());
        assertEquals("Harbour", b.textView3.getText().toString());
        assertTrue(b.bottomLayout.isShown());
        assertFalse(b.imageView2.isShown());
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());

        // Tapping the second thumbnail opens the viewer at page index 1, with a title built from
        // the full moment time.
        b.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_thumb).performClick();
        ImageActivity viewer = (ImageActivity) opened(detail);
        assertEquals(year + "年07月03日 14:05", viewer.titleView.getText().toString());
        assertEquals("by the harbour", viewer.contentView.getText().toString());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        viewer.leftButton.performClick();
        assertTrue(viewer.isFinishing());

        // The right title button asks for confirmation. Once it is confirmed, the detail finishes,
        // the server holds no moments for the account, and the list falls back to the sample item.
        b.titleBar.ivRight.performClick();
        idle();
        assertTrue(clickText(latestDialog().getWindow().getDecorView(), detail.getString(R.string.queding)));
        assertTrue(waitFor(detail::isFinishing));
        assertEquals(0, page(id).size());
        assertEquals("SAMPLE_ID", list.adapter.getItems().get(0).getMomentId());
    }

    @Test
    public void swipeThePhotosFullScreenAndSaveOneUnderSavePath() throws Exception {
        String id = loggedIn("13900000017");
        // picture seeds its noise with the width, so these two photos differ. Both are uploaded so
        // the server serves real JPEGs, and the second one's bytes are compared with the saved
        // file at the end.
        File first = picture(64, 48);
        File second = picture(80, 60);
        addMoment(id, "two photos", upload(first) + "," + upload(second), null);
        FragmentActivity main = launchToMain();
        MomentListFragment list = momentsTab(main);
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        FragmentActivity detail = opened(main);
        ((MomentDetailFragment) shownFragment(detail)).binding.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_thumb).performClick();
        ImageActivity viewer = (ImageActivity) opened(detail);
        // The index text counts from 1, while getCurrentItem counts from 0.
        assertEquals("1/2", viewer.picIndexView.getText().toString());

        swipeLeft(viewer.viewPager);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2/2", viewer.picIndexView.getText().toString());
        // A long press on the picture saves it under AppConfig.savePath.
        ImageView page = (ImageView) ((ViewGroup) viewer.fragments.get(1).getView()).getChildAt(0);
        assertTrue(waitFor(() -> page.getDrawable() instanceof BitmapDrawable));
        assertTrue(page.performLongClick());
        assertTrue(waitFor(() -> detail.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast())));
        File dir = new File(AppConfig.savePath);
        // The counts of one file now and two after the menu save rely on the save directory having
        // been empty before this test.
        assertEquals(1, dir.list().length);
        // The menu's save asks for storage (taken back since the start) and downloads the page shown.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The toast count is taken before the menu opens, so the wait below matches exactly one
        // new toast.
        int toasts = ShadowToast.shownToastCount();
        viewer.rightButton.performClick();
        idle();
        View menu = latestDialog().getWindow().getDecorView();
        // The menu dialog spans the viewer's full width.
        assertEquals(viewer.getWindow().getDecorView().getWidth(), menu.getWidth());
        assertTrue(clickText(menu, "保存图片"));
        answerPermissions(viewer, true);
        // The toast comes once the file is written.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == toasts + 1));
        assertEquals(2, dir.list().length);
        // The first .jpg found in the directory must match, byte for byte, the second picture,
        // which is the page on show after the swipe.
        File saved = dir.listFiles((d, name) -> name.endsWith(".jpg"))[0];
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(second.toPath()), Files.readAllBytes(saved.toPath())));
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void vipPicksUpToNinePhotosInTheOrderShown() throws Exception {
        String id = loggedIn("13900000015");
        // The account is made a paying VIP before launch, which raises the album's limit from one
        // photo to nine.
        paidVip(id);
        FragmentActivity main = launchToMain();
        FragmentActivity add = openAdd(main, momentsTab(main));
        MomentAddFragment page = (MomentAddFragment) shownFragment(add);
        List<MomentAddViewModel.LocationItem> items = page.viewModel.images;

        // With no photos picked yet, a VIP's album allows nine; after four picks there are five
        // tiles, the last being the add tile.
        assertEquals(9, tapTile(add, page, 0).getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        pick(add, picture(60, 40), picture(60, 40), picture(60, 40), picture(60, 40));
        assertEquals(5, items.size());
        // The fourth photo dragged to the front (a row up); a photo can't go behind the add tile.
        drag(page, 3, 0);
        drag(page, 1, 4);
        assertEquals(List.of("_3.", "_0.", "_1.", "_2."), List.of(suffix(items.get(0)), suffix(items.get(1)),
                suffix(items.get(2)), suffix(items.get(3))));
        assertFalse(items.get(4).isSelected());

        // With four photos already picked, the add tile at position 4 opens the album for the five
        // left (9 − 4).
        assertEquals(5, tapTile(add, page, 4).getIntExtra(EasyPhotosActivity.EXTRA_COUNT, 0));
        pick(add, picture(60, 40), picture(60, 40), picture(60, 40), picture(60, 40), picture(60, 40));
        // Nine photos fill every slot, so no add tile remains and every item is selected.
        assertEquals(9, items.size());
        assertTrue(items.stream().allMatch(MomentAddViewModel.LocationItem::isSelected));
        // Removing one of nine brings the add tile back.
        removeButton(page, 8).performClick();
        idle();
        assertEquals(9, items.size());
        assertFalse(items.get(8).isSelected());

        page.binding.titleBar.submitButton.performClick();
        assertTrue(waitFor(add::isFinishing));
        JsonArray urls = page(id).get(0).getAsJsonObject().getAsJsonArray("imgUrls");
        // Only the eight photos are uploaded, and each stored URL holds its item's upload key in
        // tile order.
        assertEquals(8, urls.size());
        for (int i = 0; i < 8; i++) {
            assertTrue(urls.get(i).getAsString().contains(items.get(i).getUploadKey()));
        }
    }

    @Test
    public void textStopsAt120CharactersAndAFailedUploadClosesTheWaitDialog() throws Exception {
        String id = loggedIn("13900000016");
        FragmentActivity main = launchToMain();
        FragmentActivity add = openAdd(main, momentsTab(main));
        MomentAddFragment page = (MomentAddFragment) shownFragment(add);
        EditText text = page.binding.editText;
        // 120 characters fill the limit. Inserting a 121st at the end must be dropped, leaving the
        // field, the view model's content and the 120/120 counter unchanged.
        String full = "字".repeat(120);
        text.setText(full);
        text.setSelection(120);
        text.getText().insert(120, "多");
        idle();
        assertEquals(full, text.getText().toString());
        assertEquals(full, page.viewModel.content.get());
        assertEquals("120/120", page.binding.textView1.getText().toString());

        // With the server out of reach, the text's publish fails and its wait dialog closes.
        serverReachable(false);
        try {
            page.binding.titleBar.submitButton.performClick();
            Dialog publishing = latestDialog();
            assertTrue(waitFor(() -> !publishing.isShowing()));
            assertEquals(add.getString(R.string.tijiaoshibai), ShadowToast.getTextOfLatestToast());
        } finally {
            serverReachable(true);
        }

        // A picked file that is no picture can't be compressed, so its upload fails.
        File broken = File.createTempFile("broken", ".jpg");
        byte[] noise = new byte[200 * 1024];
        // The fixed seed of 1 gives the same 200 KB of noise on every run, named .jpg but not
        // decodable as an image.
        new Random(1).nextBytes(noise);
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write(noise);
        }
        tapTile(add, page, 0);
        pick(add, broken);
        page.binding.titleBar.submitButton.performClick();
        Dialog wait = latestDialog();
        assertTrue(wait.isShowing());
        assertTrue(waitFor(() -> !wait.isShowing()));
        assertEquals(add.getString(R.string.shangchuanshibai), ShadowToast.getTextOfLatestToast());
        // A failed upload keeps the add page open and stores nothing on the server.
        assertFalse(add.isFinishing());
        assertEquals(0, page(id).size());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void addMoment(String accountId, String content, String urls, String time) {
        // Posts one moment for the account. Location is Harbour only when photo URLs are given,
        // and momentTime is left out when time is null.
        JsonObject q = new JsonObject();
        q.addProperty("accountId", accountId);
        q.addProperty("content", content);
        q.addProperty("imgUrls", urls);
        q.addProperty("location", urls.isEmpty() ? "" : "Harbour");
        if (time != null) {
            q.addProperty("momentTime", time);
        }
        post("/mydays/moment/add", q.toString());
    }

    private static JsonArray page(String accountId) {
        // Fetches page 1 of up to 10 moments for the account and returns its result.object array.
        // The tests treat element 0 as the moment written last.
        return post("/mydays/moment/getPageList", "{\"accountId\":\"" + accountId + "\",\"page\":1,\"size\":10}")
                .getAsJsonObject("result").getAsJsonArray("object");
    }

    private static String upload(File file) throws Exception {
        // Sends the file as the multipart form field file with type image/jpeg. The string under
        // result is returned and used as the photo's URL.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        Request request = new Request.Builder().url(server.url() + "/mydays/common/uploadFile").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("result").getAsString();
        }
    }

    /** Drags the pager a page to the left, as a finger does. */
    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        // Down at x=650, six moves of 100 px reach x=50 by 60 ms, and the finger lifts at 70 ms: a
        // fast 600 px drag to the left.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 650, 300, 0));
        for (int i = 1; i <= 6; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 650 - i * 100, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 50, 300, 0));
        // The settling scroll runs one step a frame.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps the main screen's second tab and waits for the first page. */
    private static MomentListFragment momentsTab(FragmentActivity main) {
        MainFragment tabs = (MainFragment) shownFragment(main);
        tabs.binding.secondTab.performClick();
        idle();
        MomentListFragment list = (MomentListFragment) tabs.getChildFragmentManager()
                .findFragmentByTag(MomentListFragment.class.getSimpleName());
        // Requiring a non-empty adapter as well as loading being off keeps the wait from passing
        // before the first load has even started.
        assertTrue(waitFor(() -> !list.listViewModel.loading.get() && !list.adapter.getItems().isEmpty()));
        return list;
    }

    private static FragmentActivity openAdd(FragmentActivity main, MomentListFragment list) {
        // The list's back button opens the add page in a new activity, which opened(main) returns.
        list.binding.backButton.performClick();
        return opened(main);
    }

    private static View tile(MomentAddFragment page, int position) {
        // Idling first lays out pending adapter updates before the holder is looked up; a position
        // that is not laid out gives null.
        idle();
        return page.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View removeButton(MomentAddFragment page, int position) {
        ViewGroup tile = (ViewGroup) tile(page, position);
        // The remove button is the tile's last child.
        return tile.getChildAt(tile.getChildCount() - 1);
    }

    /** Taps a tile that opens the album; returns the album's intent. */
    private static Intent tapTile(FragmentActivity add, MomentAddFragment page, int position) {
        tile(page, position).performClick();
        idle();
        // Peeks rather than takes the album intent, so a following pick() can still consume it.
        return Shadows.shadowOf(add).peekNextStartedActivityForResult().intent;
    }

    /** Taps the add tile of a non-VIP account that has its one photo; returns the VIP page's intent. */
    private static Intent lockedTile(FragmentActivity add, MomentAddFragment page) {
        // With one photo picked, position 1 is the add tile. Activities started before the VIP
        // page are skipped until one carries FRAGMENT_NAME; null is returned if none does.
        tile(page, 1).performClick();
        Intent vip = Shadows.shadowOf(add).getNextStartedActivity();
        while (vip != null && vip.getStringExtra("FRAGMENT_NAME") == null) {
            vip = Shadows.shadowOf(add).getNextStartedActivity();
        }
        return vip;
    }

    /** Answers the album the page opened: the system picker hands back these files. */
    private static void pick(FragmentActivity add, File... files) {
        Intent album = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        // The real album activity is built from the captured intent. The system picker intent it
        // starts is answered with a ClipData of file URIs, and the album's result is then
        // delivered to the add activity.
        Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        ShadowActivity shadowPicker = Shadows.shadowOf(picker);
        Intent system = shadowPicker.getNextStartedActivityForResult().intent;
        // files must hold at least one file, since files[0] seeds the clip.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowPicker.receiveResult(system, Activity.RESULT_OK, chosen);
        Shadows.shadowOf(add).receiveResult(album, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        idle();
    }

    /** Drags a tile onto another as ItemTouchHelper does. */
    private static void drag(MomentAddFragment page, int from, int to) throws Exception {
        RecyclerView rv = page.binding.recyclerView;
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches itself as an item decoration, so it is found among the
        // decorations. Its private mCallback field is then read by reflection.
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) rv.getItemDecorationAt(i);
            }
        }
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        idle();
        RecyclerView.ViewHolder dragged = rv.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = rv.findViewHolderForAdapterPosition(to);
        // onMove decides whether the swap is allowed, and onMoved runs only when it returns true;
        // a drag onto the add tile is refused this way.
        if (callback.onMove(rv, dragged, target)) {
            callback.onMoved(rv, dragged, from, target, to, 0, 0);
        }
        idle();
    }

    private static String suffix(MomentAddViewModel.LocationItem item) {
        String name = item.getPath();
        // Keeps the path from its last underscore through the final dot, e.g. /x/img_3.jpg gives
        // _3.
        return name.substring(name.lastIndexOf('_'), name.lastIndexOf('.') + 1);
    }

    /** A photo of this machine: a noisy JPEG of the given size. */
    private static File picture(int width, int height) throws Exception {
        int[] pixels = new int[width * height];
        // Seeding with the width makes pictures of equal width identical in pixels and pictures of
        // different widths differ.
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced opaque. Random RGB noise compresses poorly, so a JPEG at quality 95
            // stays large.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Down at y=100, then moves to 160 and 700, and up at 700: a 600 px downward drag at x=100
        // over 30 ms.
        float[] ys = {100, 160, 700};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, ys[2], 0));
        idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Collects every shown TextView's text in depth-first order, empty texts included, and skips a
     * hidden view together with all of its children.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

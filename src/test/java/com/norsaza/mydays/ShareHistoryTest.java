/*
 * Follows two sharing paths end to end under Robolectric against the fake server. First, a
 * reminder added through the API is opened from the home list into its share page and saved as a
 * picture. Second, the today-in-history footer leads through the event list and detail page to a
 * share popup that saves a picture. Each save is measured by the number of files named mydays*
 * under AppConfig.savePath, counted before and after, together with the save-success toast. The
 * static helpers locate fragments and views, and SettingsTest also reuses home.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsaza.mydays.ui.page.history.HistoryDetailFragment;
import com.norsaza.mydays.ui.page.history.HistoryFragment;
import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.remind.RemindShareFragment;
import com.norsaza.mydays.ui.page.remind.RemindShowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.data.AppConfig;
import app.support.base.ui.popup.ShareWrapper;

/** A reminder shared as a picture; today in history from the home header to a saved picture. */
@RunWith(RobolectricTestRunner.class)
public class ShareHistoryTest extends AppTestBase {

    static HomeFragment home(FragmentActivity main) {
        HomeFragment[] home = new HomeFragment[1];
        // The lookup keeps polling with waitFor until the main fragment's child manager holds a
        // HomeFragment, so assertTrue fails the test if none appears. The result goes into a
        // one-slot array because the lambda cannot assign a local variable.
        assertTrue(waitFor(() -> (home[0] = (HomeFragment) shownFragment(main).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof HomeFragment).findFirst().orElse(null)) != null));
        return home[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // The type is checked first, so a wrong page fails as an assertion instead of as a
        // ClassCastException from the unchecked cast.
        assertTrue(type.isInstance(shownFragment(activity)));
        return (T) shownFragment(activity);
    }

    /** Pictures under AppConfig.savePath named mydays*. */
    static int savedPictures() {
        File[] files = new File(AppConfig.savePath).listFiles((dir, name) -> name.startsWith("mydays"));
        // listFiles gives null when the directory does not exist yet, and that counts as zero
        // pictures.
        return files == null ? 0 : files.length;
    }

    /**
     * Searches the view tree depth-first, testing the view itself before its children, and returns
     * the first match of the type, or null if none matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void reminderIsSharedAsAPicture() {
        String accountId = loggedIn("13800000051");
        // The remind date is five days ahead (5 × 86,400,000 ms) with reminding set to NO, and the
        // home list must then show exactly this one item.
        post("/mydays/remind/add", "{\"accountId\":\"" + accountId + "\",\"title\":\"生日\",\"category\":\"全部\","
                + "\"calendarType\":\"SOLAR\",\"isRemind\":\"NO\",\"remindType\":\"NONE\",\"notifyType\":-1,"
                + "\"remindDate\":\"" + (System.currentTimeMillis() + 5 * 86_400_000L) + "\"}");
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        assertTrue(waitFor(() -> home.binding.recyclerView.getChildCount() == 1));
        home.binding.recyclerView.getChildAt(0).findViewById(R.id.detail_button).performClick();
        FragmentActivity show = opened(main);
        // On the show page, ibBack leads on to the share page, as the newly opened activity
        // confirms.
        shown(show, RemindShowFragment.class).binding.ibBack.performClick();
        FragmentActivity share = opened(show);
        RemindShareFragment page = shown(share, RemindShareFragment.class);
        assertEquals("生日", page.binding.tvTitle.getText().toString());
        assertNotNull(page.binding.qrCodeImage.getDrawable());

        // Comparing with the earlier count makes the +1 check independent of pictures left by
        // other tests.
        int before = savedPictures();
        page.binding.saveButton.performClick();
        assertTrue(waitFor(() -> share.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, savedPictures());

        // WeChat is not on this machine: the picture is saved and handed to the share SDK, and the
        // wait dialog closes.
        page.binding.wechatButton.performClick();
        // Sharing saves one more picture, so the count ends at before + 2.
        assertTrue(waitFor(() -> savedPictures() == before + 2));
    }

    @Test
    public void todayInHistoryFromTheHomeHeaderToASavedPicture() {
        agreed();
        // Every month has its events, the old ones too.
        for (int month = 1; month <= 12; month++) {
            // The first day of every month must return at least one event before the app is
            // launched.
            assertTrue(post("/mydays/common/getTodayInHistory", "{\"date\":\"" + String.format(Locale.US, "%02d-01", month)
                    + "\"}").getAsJsonArray("result").size() > 0);
        }
        JsonArray events = post("/mydays/common/getTodayInHistory", "{\"date\":\""
                + new SimpleDateFormat("MM-dd", Locale.US).format(new Date()) + "\"}").getAsJsonArray("result");
        JsonObject first = events.get(0).getAsJsonObject();
        FragmentActivity main = launchToMain();
        HomeFragment home = home(main);
        // The home footer must come to show the title of the first event for today's MM-dd.
        assertTrue(waitFor(() -> first.get("title").getAsString().equals(home.binding.footerText.getText().toString())));

        home.binding.footerText.performClick();
        FragmentActivity list = opened(main);
        RecyclerView rows = shown(list, HistoryFragment.class).binding.recyclerView;
        idle();
        // After idling, the adapter holds every event the server returned, and the first row shows
        // the first event's recordDate.
        assertEquals(events.size(), rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals(first.get("recordDate").getAsString(), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        row.performClick();

        FragmentActivity detail = opened(list);
        HistoryDetailFragment page = shown(detail, HistoryDetailFragment.class);
        // The detail title shows the event's content, not its title, and the cover must be visible
        // with a drawable before sharing starts.
        assertTrue(waitFor(() -> first.get("content").getAsString().equals(page.binding.titleText.getText().toString())));
        assertEquals(first.get("recordDate").getAsString(), page.binding.dateText.getText().toString());
        assertTrue(waitFor(() -> page.binding.coverImage.isShown() && page.binding.coverImage.getDrawable() != null));

        int before = savedPictures();
        page.binding.titleBar.ivRight.performClick();
        idle();
        // The share popup is found by type inside the newest dialog's view tree. Each of the three
        // choices needs an icon and a non-empty label in the sibling at index 1 of its parent.
        ShareWrapper popup = find(latestDialog().getWindow().getDecorView(), ShareWrapper.class);
        for (ImageView choice : new ImageView[]{popup.binding.ivWechat, popup.binding.ivMoments, popup.binding.ivQq}) {
            assertNotNull(choice.getDrawable());
            assertTrue(((TextView) ((ViewGroup) choice.getParent()).getChildAt(1)).getText().length() > 0);
        }
        popup.binding.ivQq.performClick();
        // The page hides its normal view and captures the card 250 ms later.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        // After the delayed capture, a save-success toast and exactly one more picture must
        // appear.
        assertTrue(waitFor(() -> detail.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, savedPictures());
    }
}

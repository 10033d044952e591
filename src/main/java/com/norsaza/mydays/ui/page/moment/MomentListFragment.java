/*
 * Shows the user's moments as a paged timeline and reloads it after refreshes, deletes and new
 * posts. requestViewModel.fetchMomentPage asks for pages of 10, and the getMomentPage observer
 * merges each page into the adapter's item list. The list holds real moments plus entries without
 * an id: year headers whose momentTime is just a year, and a footer with no time. sharedViewModel
 * carries momentDetail, a moment deleted on the detail page, and momentUpdate, a newly added
 * moment, and each observer edits the item list in place. listViewModel.page and loading are
 * shared by refresh, scroll-to-load and the page observer, which clears loading once a result
 * arrives. The add button needs a stored ACCOUNT_ID and otherwise starts a quick login that stores
 * one.
 */
package com.norsaza.mydays.ui.page.moment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kunminx.common.ui.list.space.TimeLineDecoration;
import com.lzy.okgo.request.PostRequest;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.MomentRequestViewModel;
import com.norsaza.mydays.bridge.status.moment.MomentListViewModel;
import com.norsaza.mydays.data.bean.LoginBean;
import com.norsaza.mydays.data.bean.QuickLoginBean;
import com.norsaza.mydays.data.bean.ResultFactory.Moment;
import com.norsaza.mydays.databinding.AdapterMomentBlurBinding;
import com.norsaza.mydays.databinding.AdapterMomentFooterBinding;
import com.norsaza.mydays.databinding.AdapterMomentImageBinding;
import com.norsaza.mydays.databinding.AdapterMomentTextBlurBinding;
import com.norsaza.mydays.databinding.AdapterMomentYearBinding;
import com.norsaza.mydays.databinding.FragmentMomentListBinding;
import com.norsaza.mydays.ui.adapter.BaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import lib.login.sdk.AuthSdk;
import lib.login.sdk.listener.LoginAuthCallback;
import lib.login.sdk.listener.OneKeyLoginCallback;
import lib.common.util.helper.DeviceInfo;
import app.data.AppConfig;
import net.melsatia.JsonCallback;
import page.navigation.FragmentNavigator;
import app.util.DateUtil;
import lib.app.core.util.device.DeviceUuid;

import java.util.ArrayList;
import java.util.List;

public class MomentListFragment extends TheDayBaseFragment {

    public FragmentMomentListBinding binding;

    public MomentRequestViewModel requestViewModel;

    public MomentListViewModel listViewModel;

    /**
     * refreshOffset is the refresh header's last offset and scrollDistance the capped scroll; both
     * listeners set the divider's translation to refreshOffset minus scrollDistance, so each must
     * keep its own value current.
     */
    public int refreshOffset = 0;

    public int scrollDistance = 0;

    /**
     * Items mix real moments with synthetic ones that have no momentId, and getItemViewType tells
     * them apart by that and by momentTime.
     */
    public BaseBindingAdapter<Moment, ViewDataBinding> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listViewModel = ViewModelProviders.of(this).get(MomentListViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(MomentRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_moment_list, container, false);
        binding = FragmentMomentListBinding.bind(v);
        binding.setViewModel(listViewModel);
        binding.setHandler(new AddClickHandler());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.shunjian));

        // View types are 1 year header, 2 moment with images and text, 3 text only, 4 images only,
        // and 5 footer.
        binding.recyclerView.setAdapter(adapter = new BaseBindingAdapter<Moment, ViewDataBinding>(getContext()) {

            @Override
            public int getLayoutId(int type) {
                if (type == 1) {
                    return R.layout.adapter_moment_year;
                } else if (type == 2) {
                    return R.layout.adapter_moment_blur;
                } else if (type == 3) {
                    return R.layout.adapter_moment_text_blur;
                } else if (type == 4) {
                    return R.layout.adapter_moment_image;
                }
                return R.layout.adapter_moment_footer;
            }

            @Override
            public void bindItem(ViewDataBinding binding, Moment item, RecyclerView.ViewHolder holder) {
                if (holder.getItemViewType() == 1) {
                    AdapterMomentYearBinding timeBinding =
                            (AdapterMomentYearBinding) binding;
                    // For a year header momentTime holds only the four-digit year, so a suffix is
                    // added straight to it.
                    timeBinding.tvYear.setText(item.getMomentTime() + "年");
                } else if (holder.getItemViewType() == 2) {
                    AdapterMomentBlurBinding dataBinding =
                            (AdapterMomentBlurBinding) binding;
                    if (!TextUtils.isEmpty(item.getMomentTime())) {
                        // times[0] is parsed with "yyyy-MM-dd" and reformatted for tvDate, and
                        // times[1] needs a space in momentTime just as on the detail page.
                        String[] times = item.getMomentTime().split(" ");
                        String date = DateUtil.formatTimestamp(String.valueOf(
                                DateUtil.parseToMillis(times[0], "yyyy-MM-dd")),
                                "MM\u6708dd\u65e5");
                        dataBinding.tvDate.setText(date);
                        dataBinding.tvTime.setText(times[1]);
                    }
                    dataBinding.tvContent.setText(item.getContent());

                    // Only the first image is shown in the row; the detail page shows them all.
                    if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
                        Glide.with(rootView.getContext()).load(item.getImgUrls().get(0)).into(dataBinding.ivImage);
                    }
                    // The whole Moment goes as a Parcelable under "MOMENT", the key
                    // MomentDetailFragment reads in onAttach.
                    dataBinding.llContainer.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("MOMENT", item);
                        FragmentNavigator.getInstance().navigateWithoutFinish(MomentListFragment.this,
                                MomentDetailFragment.class, bundle);
                    });
                } else if (holder.getItemViewType() == 4) {
                    AdapterMomentImageBinding dataBinding =
                            (AdapterMomentImageBinding) binding;
                    if (!TextUtils.isEmpty(item.getMomentTime())) {
                        String[] times = item.getMomentTime().split(" ");
                        String date = DateUtil.formatTimestamp(String.valueOf(
                                DateUtil.parseToMillis(times[0], "yyyy-MM-dd")),
                                "MM\u6708dd\u65e5");
                        dataBinding.tvDate.setText(date);
                        dataBinding.tvTime.setText(times[1]);
                    }

                    if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
                        Glide.with(rootView.getContext()).load(item.getImgUrls().get(0)).into(dataBinding.ivImage);
                    }
                    // In the image-only row the image itself takes the click, since there is no
                    // text container.
                    dataBinding.ivImage.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("MOMENT", item);
                        FragmentNavigator.getInstance().navigateWithoutFinish(MomentListFragment.this,
                                MomentDetailFragment.class, bundle);
                    });
                } else if (holder.getItemViewType() == 3) {
                    AdapterMomentTextBlurBinding dataBinding =
                            (AdapterMomentTextBlurBinding) binding;
                    if (!TextUtils.isEmpty(item.getMomentTime())) {
                        String[] times = item.getMomentTime().split(" ");
                        String date = DateUtil.formatTimestamp(String.valueOf(
                                DateUtil.parseToMillis(times[0], "yyyy-MM-dd")),
                                "MM\u6708dd\u65e5");
                        dataBinding.tvDate.setText(date);
                        dataBinding.tvTime.setText(times[1]);
                    }
                    dataBinding.tvContent.setText(item.getContent());
                    dataBinding.llContainer.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("MOMENT", item);
                        FragmentNavigator.getInstance().navigateWithoutFinish(MomentListFragment.this,
                                MomentDetailFragment.class, bundle);
                    });
                } else {
                    AdapterMomentFooterBinding footerBinding =
                            (AdapterMomentFooterBinding) binding;
                    // The footer text always comes from this string resource, not from the item's
                    // content.
                    footerBinding.tvFooter.setText(getString(R.string.quanbujiazaiwanbi));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Checks run in order, so an entry with an id but no images is type 3 even if its
                // content is empty. The sample moment has an id, one image and content, so it is
                // type 2.
                List<String> imageUrls = getItems().get(position).getImgUrls();
                // Entries without an id are year headers (with a time) or the footer (without one)
                if (TextUtils.isEmpty(getItems().get(position).getMomentId())) {
                    if (TextUtils.isEmpty(getItems().get(position).getMomentTime())) {
                        return 5;
                    }
                    return 1;
                }
                if (imageUrls == null || imageUrls.isEmpty()) {
                    return 3;
                }
                if (TextUtils.isEmpty(getItems().get(position).getContent())) {
                    return 4;
                }
                return 2;
            }
        });

        binding.recyclerView.addItemDecoration(new TimeLineDecoration(getContext()));

        // page holds the page number. Refresh resets it to 1, and the page observer then
        // clears the list before adding the fresh page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // loading is set first so the scroll listener cannot start a second request while the
            // refresh is in flight.
            listViewModel.loading.set(true);
            listViewModel.page.set(1);
            requestViewModel.fetchMomentPage(listViewModel.page.get(),
                    10);
        });

        // Loads the next page when the user scrolls near the end of the list.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // There is no last child while the list shows nothing, so the check below is
                // skipped.
                View last =layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (last == null) {
                    return;
                }
                // Fires only when the last visible position is exactly the one before the final
                // item, which is usually the footer. With 12 items this means position 10. The
                // loading flag blocks repeat calls until the page observer clears it.
                if (lastItemPosition == (itemCount - 2)
                        && !listViewModel.loading.get()) {
                    listViewModel.loading.set(true);
                    // The page is advanced before the request, so the observer sees the new page
                    // number when the result arrives.
                    listViewModel.page.set(listViewModel.page.get() + 1);
                    requestViewModel.fetchMomentPage(listViewModel.page.get(),
                            10);
                }
            }
        });
        // The entry is located by momentId; an id not in the list removes nothing. If one item or
        // fewer remains, that item is only a header or the footer, so the list is rebuilt as
        // sample plus footer.
        sharedViewModel.momentDetail.observe(this, moment -> {
            // Linear search; the first item with a matching id is the one removed.
            int index = -1;
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (TextUtils.equals(adapter.getItems().get(i).getMomentId(), moment.getMomentId())) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            adapter.getItems().remove(index);
            if (adapter.getItems().size() <= 1) {
                adapter.getItems().clear();
                addSampleMoments();
            } else {
                // Only the removed row is announced here; the other branch announces through
                // addSampleMoments.
                adapter.notifyItemRemoved(index);
            }
        });
        // Moves the divider along with the refresh header
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isTransition, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Stores the header offset so the scroll listener can compute the same
                // translation.
                refreshOffset = offset;
                binding.divider.setTranslationY(refreshOffset - scrollDistance);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int mTotalDy = 0;
            // The cap is 170 dp turned into pixels, so the divider stops moving once the list has
            // scrolled that far.
            public int mOffsetThreshold = DensityUtil.dp2px(170.0F);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mTotalDy is the list's scroll offset; scrollDistance follows it up to
                // mOffsetThreshold.
                mTotalDy += dy;
                // Scrolling back up gives negative dy and lowers the total. For example, with a
                // 510 px cap and 200 px scrolled, the divider sits 200 px up while the header is
                // closed.
                scrollDistance = Math.min(mOffsetThreshold, mTotalDy);
                binding.divider.setTranslationY(refreshOffset - scrollDistance);

            }
        });
        // A page result may come from the first load, a refresh or scroll-to-load;
        // listViewModel.page tells the cases apart.
        requestViewModel.getMomentPage().observe(this, page -> {
            if (page == null || page.getObject() == null
                    || page.getObject().size() == 0) {
                // An empty result on an empty list shows the sample and footer. An empty first
                // page on a non-empty list changes nothing.
                if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                    addSampleMoments();
                } else if (listViewModel.page.get() > 1) {
                    // Past the last page: the footer shows, and the next load asks this page again.
                    listViewModel.page.set(listViewModel.page.get() - 1);
                    appendAllLoadedFooter();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Page 1 means a first load or refresh, so the old items go before the new ones
                // are added.
                if (listViewModel.page.get() == 1) {
                    adapter.getItems().clear();
                }
                // times gathers the momentTime of every id-less entry, which is the year of each
                // header, so a year already headed in the list or the page gets no second header.
                List<String> times = new ArrayList<>();
                for (Moment moment : adapter.getItems()) {
                    if (TextUtils.isEmpty(moment.getMomentId())) {
                        if (!times.contains(moment.getMomentTime())) {
                            times.add(moment.getMomentTime());
                        }
                    }
                }
                for (Moment moment : page.getObject()) {
                    if (TextUtils.isEmpty(moment.getMomentId())) {
                        if (!times.contains(moment.getMomentTime())) {
                            times.add(moment.getMomentTime());
                        }
                    }
                }
                // Moments from earlier years get a year header in front of them
                String currentYear = DateUtil.formatNow("yyyy");
                String selectedTime = "";
                for(Moment moment : page.getObject()) {
                    // The first four characters of momentTime are taken as the year, so every
                    // moment needs at least four characters there.
                    String time = moment.getMomentTime().substring(0, 4);
                    // selectedTime holds the year last headed in this page, so a run of same-year
                    // moments checks times once. For a page with one current-year moment and two
                    // from an earlier year, the result is the moment, one header, then the two
                    // moments.
                    if ( !time.equals(currentYear) && !selectedTime.equals(time)) {
                        if (!times.contains(time)) {
                            times.add(time);
                            Moment item = new Moment();
                            item.setMomentTime(time);
                            adapter.getItems().add(item);
                        }
                        selectedTime = time;
                    }
                    adapter.getItems().add(moment);
                }
                // Fewer than 10 moments means the server has no more pages, so the footer closes
                // the list.
                if (page.getObject().size() < 10) {
                    appendAllLoadedFooter();
                }
                adapter.notifyDataSetChanged();
            }
            // Runs for empty and non-empty results, so the refresh animation and loading flag are
            // always reset.
            binding.refreshLayout.finishRefresh();
            listViewModel.loading.set(false);
        });
        sharedViewModel.momentUpdate.observe(this, moment -> {
            // Only the sample moment is removed, and break ends the loop right after, since
            // removing during a for-each would throw ConcurrentModificationException on the next
            // step.
            for (Moment item : adapter.getItems()) {
                if ("SAMPLE_ID".equals(item.getMomentId())) {
                    adapter.getItems().remove(item);
                    break;
                }
            }

            String currentYear = DateUtil.formatNow("yyyy");
            // Index 0 is either a year header holding "yyyy" or a moment. A new moment from
            // another year goes under that year's header when it heads the list, or else gets a
            // fresh header at 0 and moves to 1. The current year is checked first, so an empty
            // list is never read at 0.
            if (moment.getMomentTime().substring(0, 4).equals(currentYear)
                    || moment.getMomentTime().substring(0, 4).equals(adapter.getItems().get(0).getMomentTime())) {
                // A current-year moment goes to index 0, above all headers. A moment from the year
                // whose header is at 0 goes to index 1, just under that header.
                adapter.getItems().add(moment.getMomentTime().substring(0, 4).equals(currentYear) ? 0 : 1, moment);
            } else {
                Moment item = new Moment();
                item.setMomentTime(moment.getMomentTime().substring(0, 4));
                adapter.getItems().add(0, item);

                adapter.getItems().add(1, moment);
            }
            adapter.notifyDataSetChanged();
        });
        // The first load uses whatever page number the view model starts with, and loading is set
        // first to hold off scroll-to-load.
        listViewModel.loading.set(true);
        requestViewModel.fetchMomentPage(listViewModel.page.get(),
                10);
    }

    /**
     * Appends without clearing, so callers clear the list first or call this on an empty list. The
     * sample's "SAMPLE_ID" id is what the detail page refuses to delete and what momentUpdate
     * removes. The added footer has content but no id or time, so it is view type 5.
     */
    public final void addSampleMoments() {
        Moment sample = new Moment();
        sample.setMomentId("SAMPLE_ID");
        sample.setMomentTime(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
        List<String> urls = new ArrayList<>();
        urls.add("http://media.example/product/20190823/1566549868026.png");
        sample.setImgUrls(urls);
        sample.setContent(getString(R.string.diyici_jilu));
        sample.setFirstImgSize("400*800");
        sample.setLocation(getString(R.string.xiniugongzuoshi));
        // The sample is stamped with the current time in "yyyy-MM-dd HH:mm" form, so the list rows
        // and the detail page can split and parse it.
        adapter.getItems().add(sample);
        Moment footer = new Moment();
        footer.setContent(getString(R.string.quanbujiazaiwanbi));
        adapter.getItems().add(footer);
        adapter.notifyDataSetChanged();
    }

    public class AddClickHandler {
        /**
         * An empty or missing ACCOUNT_ID starts quick login; once loginWithQuickToken stores one,
         * later clicks open MomentAddFragment.
         */
        public void onAddClicked() {
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                requestQuickLogin();
            } else {
                // Navigation runs from the parent fragment, not from this one.
                FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(),
                        MomentAddFragment.class);
            }
        }
    }

    /**
     * Adds a footer only when the list is empty or its last item has a momentTime, so a footer
     * already at the end is not added twice. It does not notify the adapter; callers do that.
     */
    public final void appendAllLoadedFooter() {
        if (adapter.getItems().size() == 0
                || !TextUtils.isEmpty(adapter.getItems()
                .get(adapter.getItems().size() - 1).getMomentTime())) {
            Moment moment = new Moment();
            moment.setContent(getString(R.string.quanbujiazaiwanbi));
            adapter.getItems().add(moment);
        }
    }

    /**
     * The SDK reports through two callbacks, and code 1000 counts as success in both. A failed
     * login opens LoginFragment, and a successful one-key result is parsed and exchanged for an
     * account.
     */
    public void requestQuickLogin() {
        Gson gson = new Gson();
        AuthSdk.getInstance().login(true, new LoginAuthCallback() {
            @Override
            public void onResult(int code, String error) {
                if (1000 != code) {
                    FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(),
                            LoginFragment.class);
                }
            }
        }, new OneKeyLoginCallback() {
            @Override
            public void onResult(int code, String quickLoginInfo) {
                if (1000 == code) {
                    // quickLoginInfo is parsed as JSON into QuickLoginBean, and only its token is
                    // used.
                    QuickLoginBean quickLoginBean = gson.fromJson(quickLoginInfo, QuickLoginBean.class);
                    loginWithQuickToken(quickLoginBean.getToken());
                }
            }
        });
    }

    /**
     * Posts the quick-login token with app and device details as a JSON body. On success it stores
     * the account id and token that onAddClicked and later requests rely on.
     */
    public final void loginWithQuickToken(String token) {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("appName", "MYDAYS");
        parameters.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        parameters.addProperty("channel", "mkxm");
        parameters.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        parameters.addProperty("deviceType", "ANDROID");
        // The empty-string prefix turns a null token into the text "null" rather than leaving the
        // property null.
        parameters.addProperty("token", "" + token);
        parameters.addProperty("version", "" + AppConfig.getVersionName());
        parameters.addProperty("uuid", DeviceUuid.getUuid());
        PostRequest request = OkGo.post("https://service.example/app/common/quickLogin")
                .upJson(parameters.toString());
        request.execute(new JsonCallback<LoginBean>() {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                super.onSuccess(response);
                // A null response or body stores nothing, so ACCOUNT_ID stays empty and the next
                // add click starts quick login again.
                if (response != null && response.body() != null) {
                    LoginBean loginBean = response.body();
                    AppConfig.putString("ACCOUNT_ID", loginBean.getResult().getAccountId());
                    AppConfig.putString("TOKEN", loginBean.getResult().getToken());
                }
            }
        });
    }
}

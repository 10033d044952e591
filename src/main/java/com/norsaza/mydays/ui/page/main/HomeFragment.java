/*
 * Runs the home screen: a list of the user's reminders, a header built from the first reminder, a
 * desktop widget fed from that list, and a draggable add button. The fragment's view models are
 * created in onCreate and the layout is bound in onCreateView. onViewCreated then wires buttons
 * and observers before it starts the first fetches, and each list delivery redraws the header, the
 * rows and the widget. Events on the inherited sharedViewModel (add, update, delete, category
 * change, refresh) lead back to refreshRemindList or refreshHistory. Any action that needs an
 * account first checks ACCOUNT_ID and, when it is empty, starts oneKeyLogin. After a successful
 * quickLogin, ACCOUNT_ID and TOKEN are stored and push registration runs.
 */
package com.norsaza.mydays.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.request.PostRequest;
import com.norsaza.mydays.App;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.BaseInfoRequestViewModel;
import com.norsaza.mydays.bridge.request.CategoryRequestViewModel;
import com.norsaza.mydays.bridge.request.HistoryRequestViewModel;
import com.norsaza.mydays.bridge.request.RemindRequestViewModel;
import com.norsaza.mydays.bridge.status.main.HomeViewModel;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.data.bean.LoginBean;
import com.norsaza.mydays.data.bean.QuickLoginBean;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.AdapterRemindBinding;
import com.norsaza.mydays.databinding.FragmentHomeBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.history.HistoryFragment;
import com.norsaza.mydays.ui.page.remind.CategoryFragment;
import com.norsaza.mydays.ui.page.remind.RemindEditFragment;
import com.norsaza.mydays.ui.page.remind.RemindShowFragment;
import com.norsaza.mydays.ui.page.setting.SettingFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;
import com.norsaza.mydays.ui.view.widget.RemindWidgetProvider;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import lib.login.sdk.AuthSdk;
import lib.login.sdk.listener.LoginAuthCallback;
import lib.login.sdk.listener.OneKeyLoginCallback;
import lib.common.util.helper.DeviceInfo;
import common.util.SpHelper;
import app.data.AppConfig;
import net.melsatia.JsonCallback;
import page.navigation.FragmentNavigator;
import app.util.DateUtil;
import lib.base.app.util.LunarDate;
import lib.app.core.util.ScreenUtil;
import lib.app.core.util.device.DeviceUuid;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import tracker.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members not declared in this class, such as sharedViewModel, hostActivity, showToast and the
 * dialog helpers, are inherited through TheDayBaseFragment.
 */
public class HomeFragment extends TheDayBaseFragment {

    /**
     * Assigned in onCreateView, so it is null before the view exists. All UI code in onViewCreated
     * and later depends on it.
     */
    public FragmentHomeBinding binding;
    public HomeViewModel homeViewModel;
    public RemindRequestViewModel remindViewModel;
    public CategoryRequestViewModel categoryViewModel;
    public AccountRequestViewModel accountViewModel;
    public BaseInfoRequestViewModel baseInfoViewModel;
    public HistoryRequestViewModel historyViewModel;
    /**
     * Created in onViewCreated. Its item list is the one list that the row buttons, drag sorting,
     * the delete guard and updateWidget all read and change.
     */
    public SimpleBaseBindingAdapter<ResultFactory.Remind, AdapterRemindBinding> remindAdapter;
    /**
     * Counts taps on the first-run guide image. It starts at 0 with the first image shown: tap one
     * gives 1 and the second image, tap two gives 2 and the third, and tap three gives 3, which
     * hides the guide.
     */
    public int guideStep = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders scopes every view model to this fragment, so they survive view
        // recreation and exist before onViewCreated attaches observers to them.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        remindViewModel = ViewModelProviders.of(this).get(RemindRequestViewModel.class);
        categoryViewModel = ViewModelProviders.of(this).get(CategoryRequestViewModel.class);
        historyViewModel = ViewModelProviders.of(this).get(HistoryRequestViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
        baseInfoViewModel = ViewModelProviders.of(this).get(BaseInfoRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        //使用dataBinding，需要setLifecycleOwner是为了使用LiveData
        binding = FragmentHomeBinding.bind(v);
        binding.setLifecycleOwner(this);

        binding.setViewModel(homeViewModel);
        // The layout calls HomeClickHandler's methods for the add-reminder and history actions.
        binding.setPresenter(new HomeClickHandler());

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SHOW_GUIDE defaults to true, so the guide appears on first launch. The flag is cleared
        // at once, so the guide is never shown again, even if the user leaves before tapping
        // through all images.
        boolean isShowGuide = SpHelper.getInstance().getBoolean("SHOW_GUIDE", true);
        binding.guideImage.setVisibility(isShowGuide ? View.VISIBLE : View.GONE);
        if (isShowGuide) {
            SpHelper.getInstance().putBoolean("SHOW_GUIDE", false);
            binding.guideImage.setBackgroundResource(R.drawable.yindaoye_1);
            binding.guideImage.setOnClickListener(v -> {
                guideStep++;
                // The counter is raised before the switch, so a tap never lands on case 0. Each
                // tap shows the next image until the count passes 2.
                switch (guideStep) {
                    case 0:
                        binding.guideImage.setBackgroundResource(R.drawable.yindaoye_1);
                        break;
                    case 1:
                        binding.guideImage.setBackgroundResource(R.drawable.yindaoye_2);
                        break;
                    case 2:
                        binding.guideImage.setBackgroundResource(R.drawable.yindaoye_3);
                        break;
                    default:
                        binding.guideImage.setVisibility(View.GONE);
                        break;
                }
            });
        }
        // The title shows the category name stored in AppConfig. The selectedCategory observer
        // rewrites it when the choice changes.
        binding.titleBar.titleText.setText(AppConfig.getString("CATEGORY"));
        binding.titleBar.categorySpinner.setVisibility(View.VISIBLE);
        binding.titleBar.categorySpinner.setImageDrawable(getResources().getDrawable(R.drawable.home_spinner));
        // Each title-bar button follows the same rule: with no ACCOUNT_ID it starts one-key login,
        // and otherwise it opens its page through the parent fragment.
        binding.titleBar.categoryButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                oneKeyLogin();
            } else
                FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), CategoryFragment.class);
        });

        binding.titleBar.menuButton.setImageDrawable(getResources().getDrawable(R.drawable.home_menu));
        binding.titleBar.menuButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                oneKeyLogin();
            } else {
                FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), SettingFragment.class);
            }
        });

        // Visibility is set once per view creation. The account observer later stores a new
        // VIP_STATUS but does not change this button.
        if (!AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP")) {
            binding.titleBar.vipButton.setVisibility(View.VISIBLE);

        } else binding.titleBar.vipButton.setVisibility(View.GONE);
        binding.titleBar.vipButton.setImageDrawable(getResources().getDrawable(R.drawable.zuanshi));
        binding.titleBar.vipButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                oneKeyLogin();
            } else {
                FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), VipFragment.class);
            }
        });
        // Inside onBindItem the parameter named binding is the row binding and hides the
        // fragment's binding field.
        binding.recyclerView.setAdapter(remindAdapter = new SimpleBaseBindingAdapter<ResultFactory.Remind, AdapterRemindBinding>(getContext(), R.layout.adapter_remind) {
            @Override
            public void onBindItem(AdapterRemindBinding binding, ResultFactory.Remind item, RecyclerView.ViewHolder holder) {
                binding.titleText.setText(item.getTitle());
                binding.dateText.setText(getString(R.string.aim_date, item.getSortDate()));
                binding.categoryText.setText(item.getCategory());
                // The sign of surplusDay picks the wording. Zero shows the today text with both
                // labels cleared. A negative value gets the haiyou label, and a positive one gets
                // yjjing. The count always shows the absolute value, so -5 and 5 both display "5".
                if (item.getSurplusDay() == 0) {
                    binding.surplusLabel.setText("");
                    binding.daysLabel.setText("");
                    binding.surplusCount.setText(R.string.today);
                } else {
                    binding.surplusLabel.setText(item.getSurplusDay() < 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
                    binding.daysLabel.setText(R.string.days);
                    binding.surplusCount.setText(String.valueOf(Math.abs(item.getSurplusDay())));
                }
                // Opening details or editing passes the row's reminder as a Parcelable under
                // "REMIND", which the target pages read.
                binding.detailButton.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                        oneKeyLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REMIND", item);
                        FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindShowFragment.class, bundle);
                    }
                });
                binding.editButton.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                        oneKeyLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REMIND", item);
                        FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindEditFragment.class, bundle);
                        // Rebinds this row after navigation, so the row's state is refreshed.
                        // indexOf locates the item by equals in the adapter's current list.
                        remindAdapter.notifyItemChanged(remindAdapter.getItems().indexOf(item));
                    }
                });
                binding.deleteButton.setOnClickListener(v -> {
                    // The check reads the list's first item. Its id is SAMPLE_ID only when
                    // addSampleRemind has filled the list with the single placeholder, which
                    // exists only on this device.
                    if (remindAdapter.getItems().get(0).getRemindId().equals("SAMPLE_ID")) {
                        showToast(getString(R.string.del_tip));
                        remindAdapter.notifyItemChanged(0);
                    } else
                        MessageDialog.build(hostActivity)
                                .setTitle(getString(R.string.tishi))
                                .setMessage(getString(R.string.querenshanchu))
                                .setOkButton(getString(R.string.shanchu), (dialog, v1) -> {
                                    // The remind is stored before deleting so that the
                                    // delete-state observer can publish it through remindDelete
                                    // when the call succeeds.
                                    sharedViewModel.setRemind(item);
                                    // The outcome arrives through getDeleteState, whose observer
                                    // uses the reminder stored just above.
                                    remindViewModel.deleteRemind(item.getRemindId());
                                    return false;
                                })
                                .setCancelButton(R.string.cancel)
                                .show();
                });
            }
        });
        // The touch helper must be attached after the adapter is set, because its callbacks read
        // remindAdapter's items.
        initItemDrag();
        // Pull to refresh reloads both sources. The refresh spinner is stopped only by the
        // reminder-list observer, so a reminder query that never delivers leaves it running.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHistory();
            refreshRemindList();
        });
        // Every reminder query ends here. A non-empty list redraws the header from its first item,
        // replaces the rows and handles a pending widget or notification launch. An empty list
        // shows the sample or clears the rows, depending on the category. Both paths finish the
        // refresh and push the rows to the widget.
        remindViewModel.getRemindList().observe(this, dataList -> {
            if (dataList != null && dataList.size() > 0) {
                homeViewModel.homeVisible.set(true);
                ResultFactory.Remind remind = dataList.get(0);
                homeViewModel.homeSubtitle.set(remind.getTitle());
                homeViewModel.homeDayCount.set(String.valueOf(Math.abs(remind.getSurplusDay())));
                // The header uses <= 0, so a reminder due today reads haiyou with count 0, while
                // its row shows the today text.
                homeViewModel.homeDayLabel.set(remind.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));

                Log.e("HomeFragment", "onViewCreated: " + remind.getCalendarType());
                // A LUNAR reminder stores its sortDate as lunar text. It is turned into a solar
                // "yyyy.MM.dd" string, and the header shows that solar date next to LunarDate's
                // rendering of the same day. Solar reminders parse sortDate directly.
                if ("LUNAR".equals(remind.getCalendarType())) {
                    String solarDate = LunarDate.toSolarDate(remind.getSortDate());
                    if (TextUtils.isEmpty(solarDate))
                        homeViewModel.homeRemindText.set(solarDate + " " + remind.getSortDate());
                    else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(DateUtil.parseToMillis(solarDate, "yyyy.MM.dd"));
                        LunarDate formatter = new LunarDate(calendar);
                        homeViewModel.homeRemindText.set(solarDate + " " + formatter.toString());
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(DateUtil.parseToMillis(remind.getSortDate(), "yyyy.MM.dd"));
                    LunarDate formatter = new LunarDate(calendar);
                    homeViewModel.homeRemindText.set(remind.getSortDate() + " " + formatter.toString());
                }

                // When NOTIFIER_HOLDER is off and any reminder has isRemind "YES", today's date is
                // written to NOTIFIER_IN_LIST_TODAY. The date is written again only when the
                // stored value is empty or from another day.
                if (!AppConfig.getBoolean("NOTIFIER_HOLDER")) {
                    boolean hasNotifier = false;
                    for (ResultFactory.Remind data : dataList)
                        if (data.getIsRemind().equals("YES")) {
                            hasNotifier = true;
                            break;
                        }
                    if (hasNotifier) {
                        String lastShowNotifierDate = SpHelper.getInstance().getString("NOTIFIER_IN_LIST_TODAY");
                        if (TextUtils.isEmpty(lastShowNotifierDate) || (!TextUtils.isEmpty(lastShowNotifierDate) && !lastShowNotifierDate.equals(DateUtil.getCurrentDate()))) {
                            SpHelper.getInstance().putString("NOTIFIER_IN_LIST_TODAY", DateUtil.getCurrentDate());
                        }
                    }
                }

                // The adapter now holds the list delivered by the query. Drag sorting and
                // updateWidget work on this list.
                remindAdapter.setItems(dataList);
                remindAdapter.notifyDataSetChanged();
                // Launch extras are read from a Bundle stored under "BUNDEL" on the host
                // activity's intent. A widget reminder id wins over the notification flag when
                // both are set.
                Bundle bundle = hostActivity.getIntent().getBundleExtra("BUNDEL");
                if (null != bundle) {
                    String remindId = bundle.getString("WIDGET_REMIND");
                    boolean showCreateRemind = bundle.getBoolean("NOTIFIER_CLICK");
                    if (!TextUtils.isEmpty(remindId)) {//小部件点击事件
                        ResultFactory.Remind widgetRemind = null;
                        // The widget's reminder is looked up in the freshly loaded list. If it is
                        // absent, the key is kept and the lookup runs again on the next list
                        // delivery.
                        for (ResultFactory.Remind data : dataList)
                            if (data.getRemindId().equals(remindId)) {
                                widgetRemind = data;
                                break;
                            }
                        if (null != widgetRemind) {
                            Bundle bundleRemind = new Bundle();
                            bundleRemind.putParcelable("REMIND", widgetRemind);
                            FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindShowFragment.class, bundleRemind);
                            // Removing the key stops later list refreshes from reopening the same
                            // reminder.
                            bundle.remove("WIDGET_REMIND");
                        }
                    } else if (showCreateRemind) {//通知栏点击事件
                        // Opening the editor from a notification also removes the flag from the
                        // intent's own extras, so a later delivery does not open the editor again.
                        FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindEditFragment.class);
                        bundle.remove("NOTIFIER_CLICK");
                        hostActivity.getIntent().removeExtra("NOTIFIER_CLICK");
                    }
                }
            } else {
                // An empty result under the all-categories name (the quanbu string) shows the
                // local sample reminder. An empty result in a specific category hides the header.
                if (AppConfig.getString("CATEGORY").equals(getString(R.string.quanbu))) {
                    homeViewModel.homeVisible.set(true);
                    addSampleRemind();
                } else {
                    homeViewModel.homeVisible.set(false);
                    // An empty category leaves no rows behind, so the widget empties too.
                    remindAdapter.setItems(new ArrayList<>());
                    remindAdapter.notifyDataSetChanged();
                }
            }
            // Runs for both empty and non-empty results, so the widget always mirrors the current
            // rows, including the sample.
            binding.refreshLayout.finishRefresh();
            updateWidget();
        });
        // A successful delete republishes the reminder stored before the call through
        // remindDelete. This fragment's own remindDelete observer then refreshes the list.
        remindViewModel.getDeleteState().observe(this, isSuccess -> {
            if (isSuccess)
                sharedViewModel.remindDelete.setValue(sharedViewModel.getRemind());
        });
        // The sort result is ignored, and the order already shown after the drag stays on screen.
        remindViewModel.getSortState().observe(this, isSuccess -> {

        });
        //通知首页更新
        sharedViewModel.remindAdd.observe(this, entity -> {
            // Users without FOREVER_VIP status see a VIP dialog with three feature tips 500 ms
            // after adding a reminder. The list refresh below runs immediately either way.
            if (!AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP")) {
                binding.recyclerView.postDelayed(() -> {
                    ArrayList<VipViewModel.VipFunction> vipFunctions = new ArrayList<>();
                    vipFunctions.add(new VipViewModel.VipFunction(getString(R.string.jinianri_tip1)));
                    vipFunctions.add(new VipViewModel.VipFunction(getString(R.string.jinianri_tip2)));
                    vipFunctions.add(new VipViewModel.VipFunction(getString(R.string.jinianri_tip3)));
                    showVipRemindDialog(vipFunctions);
                }, 500);
            }
            refreshRemindList();
        });
        sharedViewModel.remindUpdate.observe(this, entity -> refreshRemindList());
        sharedViewModel.remindDelete.observe(this, entity -> {
            refreshRemindList();
        });
        // The posted category value is not used. The category is read back from AppConfig, so
        // whoever posts selectedCategory must store CATEGORY first. An empty string queries all
        // categories.
        sharedViewModel.selectedCategory.observe(this, category -> {
            binding.titleBar.titleText.setText(AppConfig.getString("CATEGORY"));
            remindViewModel.queryRemindsByCategory(AppConfig.getString("CATEGORY").equals(getString(R.string.quanbu)) ? "" : AppConfig.getString("CATEGORY"));
        });
        // A refreshFlag event reloads only the history, not the reminders.
        sharedViewModel.refreshFlag.observe(this, entity -> {
            refreshHistory();
        });
        // Today in history: kept for HistoryFragment, the first event's title on the header line
        // while SHOW_HISTORY_IN_HOME is on.
        historyViewModel.getHistoryList().observe(this, dataList -> {
            if (null != dataList) {
                sharedViewModel.setTodayInHistoryList(dataList);
                // homeTitle is cleared to null when there are no events or the
                // SHOW_HISTORY_IN_HOME switch is off. The full list is still kept for
                // HistoryFragment.
                homeViewModel.homeTitle.set(dataList.isEmpty() || !AppConfig.getBoolean("SHOW_HISTORY_IN_HOME") ? null : dataList.get(0).getTitle());
            }
        });
        // The category list is only cached in the shared view model for other pages. Nothing on
        // this screen is redrawn from it.
        categoryViewModel.getCategoryList().observe(this, dataList -> {
            if (null != dataList) {
                sharedViewModel.setCategoryInfoList(dataList);
            }
        });
        //更新用户信息
        accountViewModel.getAccountInfo().observe(this, accountInfo -> {
            if (null != accountInfo) {
                AppConfig.putString("VIP_STATUS", accountInfo.getType());
                AppConfig.putString("ACCOUNT_STATUS", accountInfo.getStatus());
                AppConfig.putString("NOTIFY_TIME", accountInfo.getNotifyTime());
                AppConfig.putString("DATA_ID", "" + accountInfo.getDataId());

                Map<String, String> tagInfo = new HashMap<>();
                tagInfo.put("dataid", "" + accountInfo.getDataId());
                Tracker.INSTANCE.trackEvent("user.dataid", tagInfo);
            }
        });
        // Update details are kept in static AppConfig fields for showUpdateDialog. The dialog
        // opens when compareVersion returns 1 for the server version against the installed one.
        baseInfoViewModel.getVersionInfo().observe(this, versionInfo -> {
            if (null != versionInfo) {
                AppConfig.updateVersion = versionInfo.getVersion();
                AppConfig.updateUrl = versionInfo.getLinkUrl();
                AppConfig.updateContent = versionInfo.getContent();
                AppConfig.forceUpdate = versionInfo.getForceUp();
                if (!TextUtils.isEmpty(AppConfig.updateVersion)
                        && AppConfig.compareVersion(AppConfig.updateVersion, AppConfig.getVersionName()) == 1) {
                    String updateTimesToday = SpHelper.getInstance().getString("UPDATE_TODAY");
                    // Without forceUpdate, UPDATE_TODAY limits the dialog to once per day. With
                    // forceUpdate, it opens on every delivery that reports a newer version.
                    if (AppConfig.forceUpdate ||
                            TextUtils.isEmpty(updateTimesToday) ||
                            (!TextUtils.isEmpty(updateTimesToday) && !updateTimesToday.equals(DateUtil.getCurrentDate()))) {
                        SpHelper.getInstance().putString("UPDATE_TODAY", DateUtil.getCurrentDate());
                        showUpdateDialog();
                    }
                }
            }
        });
        // The first loads start only after every observer above is registered. The reminder query
        // then drives the header, rows and widget.
        accountViewModel.fetchAccountInfo();
        refreshRemindList();
        refreshHistory();
        categoryViewModel.fetchCategoryList();
        //版本更新
        baseInfoViewModel.fetchVersionInfo();

        initFreeView();
    }

    /**
     * 自由拖拽
     */
    public final void initFreeView() {
        // All four saved values default to 0, so all zeros is read as no saved position. Only the
        // left and top values are applied when a position exists.
        int left = SpHelper.getInstance().getInt("DRAG_L", 0);
        int top = SpHelper.getInstance().getInt("DRAG_T", 0);
        int right = SpHelper.getInstance().getInt("DRAG_R", 0);
        int bottom = SpHelper.getInstance().getInt("DRAG_B", 0);

        // The cast needs the drag view's parent to be a FrameLayout. The width and height below
        // must be fixed pixel sizes, because WRAP_CONTENT and MATCH_PARENT are negative constants
        // and would shift the result.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.dragView.getLayoutParams();
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            // The layout gives the size before the view is laid out.
            int width = layoutParams.width;
            int height = layoutParams.height;

            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            // Usable height is the screen minus the status bar minus 60dp. The later "- 60"
            // offsets are raw pixels, not dp: the button ends 60 px from the right and from the
            // bottom of the usable height.
            int screenHeight = ScreenUtil.getScreenHeight(getContext()) - getStatusBarHeight() - ScreenUtil.dpToPx(getContext(), 60.0F);
            // Example: a 1080 px wide screen and a 150 px wide view give l = 1080 - 60 - 150 =
            // 870. A 2340 px screen with a 66 px status bar and 60 dp at density 3 (180 px) gives
            // 2094 usable pixels, so t = 2094 - 60 - 150 = 1884. The values r and b are only
            // logged.
            int l = screenWidth - 60 - width, r = l + width, t = screenHeight - 60 - height, b = screenHeight - 60;
            Log.e("HomeFragment", "initFreeView222: " + l + ":" + t + ":" + r + ":" + b);

            layoutParams.leftMargin = l;
            layoutParams.topMargin = t;

        } else {
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;

        }
        binding.dragView.setLayoutParams(layoutParams);
        // Clicks are ignored while the view reports dragging, so releasing a drag does not open
        // the editor.
        binding.dragView.setOnClickListener(v -> {
            if (!binding.dragView.isDragging()) {
                if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                    oneKeyLogin();
                } else
                    FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindEditFragment.class);
            }
        });
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin() {
        // The SDK reports through two callbacks. The first opens the regular LoginFragment for any
        // status other than 1000. The second, on status 1000, parses resultStr into a
        // QuickLoginBean and exchanges its token through quickLogin.
        LoginAuthCallback callback = new LoginAuthCallback() {
            @Override
            public void onResult(int status, String content) { //统一登录接口的返回的回调
                if (1000 != status) {
                    FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), LoginFragment.class);
                }
                Log.e("HomeFragment", "getOpenLoginAuthStatus: " + status + ":" + content);
            }

        };
        Gson gson = new Gson();
        OneKeyLoginCallback oneKeyLoginCallback = new OneKeyLoginCallback() {
            @Override
            public void onResult(int status, String resultStr) { //一键登录的返回的回调
                if (1000 == status) {
                    QuickLoginBean quickLoginBean = gson.fromJson(resultStr, QuickLoginBean.class);
                    quickLogin(quickLoginBean.getToken());
                }

                Log.e("HomeFragment", "getOneKeyLoginStatus: " + status);
            }
        };
        AuthSdk.getInstance().login(true, callback, oneKeyLoginCallback);
    }

    /**
     * Sends the one-key token together with device details to the server. On success, the returned
     * account id and token are stored, and account data, reminders and push registration follow.
     */
    public final void quickLogin(String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appName", "MYDAYS");
        jsonObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        jsonObject.addProperty("channel", "mkxm");
        jsonObject.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        jsonObject.addProperty("deviceType", "ANDROID");
        // Concatenating with "" turns a null token into the text "null" instead of throwing.
        jsonObject.addProperty("token", "" + token);
        jsonObject.addProperty("version", "" + AppConfig.getVersionName());
        jsonObject.addProperty("uuid", DeviceUuid.getUuid());

        // OkGo posts the JSON string as the body, and JsonCallback turns the response into a
        // LoginBean.
        PostRequest<LoginBean> request = OkGo.<LoginBean>post("https://apps.service.example/app/common/quickLogin")
                .upJson(jsonObject.toString());
        request.execute(new JsonCallback<LoginBean>() {
            @Override
            public void onSuccess(Response<LoginBean> httpResponse) {
                super.onSuccess(httpResponse);
                // Nothing on this screen reacts to a failed request or an empty body, so the user
                // stays logged out until trying again.
                if (null != httpResponse && null != httpResponse.body()) {
                    LoginBean loginBean = httpResponse.body();
                    // Needs getResult() to be non-null. Once ACCOUNT_ID is stored, every login
                    // check on this screen navigates instead of calling oneKeyLogin.
                    AppConfig.putString("ACCOUNT_ID", loginBean.getResult().getAccountId());
                    AppConfig.putString("TOKEN", loginBean.getResult().getToken());
                    accountViewModel.fetchAccountInfo();
                    refreshRemindList();

                    //注册
                    PushAgent mPushAgent = PushAgent.getInstance(App.getInstance());
                    // Push registration happens only after login. The device token is kept in
                    // AppConfig.deviceToken, and the device uuid is bound as an alias under
                    // AppConfig.pushTag.
                    mPushAgent.register(new IUmengRegisterCallback() {
                        @Override
                        public void onSuccess(String deviceToken) {
                            //注册成功会返回deviceToken
                            Log.d("TAG", "注册成功：deviceToken：-------->  " + deviceToken);
                            AppConfig.deviceToken = deviceToken;
                            Log.e("TAG", "onSuccess: " + DeviceUuid.getUuid());
                            // The alias is the device uuid under AppConfig.pushTag. The callback
                            // only logs whether binding worked.
                            mPushAgent.addAlias("" + DeviceUuid.getUuid(), AppConfig.pushTag, new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {
                                    Log.e("TAG", "onMessage: " + b + ": " + s);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            Log.d("TAG", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels. initFreeView subtracts it from
     * the screen height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;

    }

    /**
     * 用于更新首页桌面小部件
     */
    public final void updateWidget() {
        // Copies the first ten rows at most, stores them as Gson JSON under TOP_3_REMIND, and
        // sends an explicit broadcast to RemindWidgetProvider with its update action. With 14
        // rows, 10 are stored. With no rows, "[]" is stored, so the widget empties.
        if (remindAdapter.getItems() == null) return;
        List<ResultFactory.Remind> topReminds = new ArrayList<>();
        int size = remindAdapter.getItems().size();
        for (int i = 0; i < size; i++) {
            // Caps the widget data at ten entries, whatever the list size.
            if (i >= 10) break;
            topReminds.add(remindAdapter.getItems().get(i));
        }
        AppConfig.putString("TOP_3_REMIND", new Gson().toJson(topReminds));
        Intent intent = new Intent(hostActivity, RemindWidgetProvider.class);
        intent.setAction("com.example.theday.action.updateList");
        hostActivity.sendBroadcast(intent);
    }

    /**
     * 该方法用于拖拽排序
     */
    public final void initItemDrag() {
        // Sorting is drag-only. onMove reorders the adapter's list live on every step, and
        // clearView, which runs when the gesture ends, sends the final order to the server once.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs at the end of each drag. The header is redrawn from the new first item, and
                // each row's remindId is sent with its index as "sort". For example, dragging C
                // above A and B sends C with 0, A with 1 and B with 2.
                List<ResultFactory.Remind> originData = remindAdapter.getItems();
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < originData.size(); i++) {
                    ResultFactory.Remind origin = originData.get(i);
                    if (i == 0) {
                        homeViewModel.homeSubtitle.set(origin.getTitle());
                        homeViewModel.homeDayCount.set(String.valueOf(Math.abs(origin.getSurplusDay())));
                        homeViewModel.homeDayLabel.set(origin.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));

                        // A lunar sort date is read back to its solar day, as in the list observer.
                        String solarDate = "LUNAR".equals(origin.getCalendarType()) ? LunarDate.toSolarDate(origin.getSortDate()) : origin.getSortDate();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(DateUtil.parseToMillis(solarDate, "yyyy.MM.dd"));
                        LunarDate formatter = new LunarDate(calendar);
                        homeViewModel.homeRemindText.set(solarDate + " " + formatter.toString());
                    }
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("remindId", origin.getRemindId());
                    jsonObject.addProperty("sort", i);
                    jsonArray.add(jsonObject);
                }
                remindViewModel.sortRemind(jsonArray);
            }

            //方法根据ItemView的不同类型，指定拖动的方向，dragFlags是拖动的方向，swipeFlags是滑动的方向
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //GridView布局方式
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // Grid layouts may drag in four directions and linear ones only vertically.
                    // The swipe flags are 0, so onSwiped is never triggered.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {//LinearLayout一类
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                List<ResultFactory.Remind> originData = remindAdapter.getItems();
                int to = target.getAdapterPosition();
                //滑动的方向不同，交换元素的方式也不同
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(originData, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(originData, i, i - 1);
                    }
                }
                // Returning true accepts the move, and notifyItemMoved animates the row so the
                // list on screen matches the swapped data.
                remindAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override

            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * 本地添加模拟数据
     */
    public final void addSampleRemind() {
        // Builds a single local placeholder dated now. DateUtil.fillRemindDates fills the sortDate
        // and surplusDay that the header and row read. Its SAMPLE_ID is what the delete button's
        // guard checks, and it is never sent to the server here.
        List<ResultFactory.Remind> list = new ArrayList<>();

        ResultFactory.Remind bean = new ResultFactory.Remind();
        bean.setTitle(getString(R.string.jinianri_shili));
        bean.setCategory("全部");
        bean.setRemindDate(System.currentTimeMillis());
        bean.setRemindId("SAMPLE_ID");
        DateUtil.fillRemindDates(bean);

        homeViewModel.homeSubtitle.set(bean.getTitle());
        homeViewModel.homeDayCount.set(String.valueOf(Math.abs(bean.getSurplusDay())));
        homeViewModel.homeDayLabel.set(bean.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtil.parseToMillis(bean.getSortDate(), "yyyy.MM.dd"));
        LunarDate formatter = new LunarDate(calendar);
        homeViewModel.homeRemindText.set(bean.getSortDate() + " " + formatter.toString());

        list.add(bean);
        remindAdapter.setItems(list);
        remindAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the localized all-categories name to an empty string, which the query treats as every
     * category. Any other stored name is passed unchanged.
     */
    public final void refreshRemindList() {
        remindViewModel.queryRemindsByCategory(AppConfig.getString("CATEGORY").equals(getString(R.string.quanbu)) ? "" : AppConfig.getString("CATEGORY"));
    }

    public final void refreshHistory() {
        historyViewModel.fetchHistoryList();
    }

    /**
     * The layout's presenter. Adding a reminder requires an account, but opening today-in-history
     * does not.
     */
    public class HomeClickHandler {

        public void onAddRemind() {
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                oneKeyLogin();
            } else
                FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), RemindEditFragment.class);

        }

        public void onHistoryClick() {
            FragmentNavigator.getInstance().navigateWithoutFinish(getParentFragment(), HistoryFragment.class);
        }

    }

}

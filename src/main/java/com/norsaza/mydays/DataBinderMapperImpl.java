/*
 * Turns the root view of an inflated data-binding layout into the generated binding object for
 * that layout, and maps tag strings and binding variable ids back to their names and numbers.
 * getDataBinder looks up the R.layout id in layoutIds to get a dense internal id, reads the root
 * view's tag, and passes both to createFirstGroupBinding or createSecondGroupBinding by groups of
 * fifty. Each case there checks the tag string and constructs the matching BindingImpl, or throws.
 * getLayoutId runs the reverse path, from tag string to R.layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString names variable ids through InnerBrLookup. All three tables are static
 * and filled in static initializers when their class is first loaded, before any lookup reads
 * them.
 */
package com.norsaza.mydays;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsaza.mydays.databinding.ActivitySettingBindingImpl;
import com.norsaza.mydays.databinding.ActivityUpdateUserInfoBindingImpl;
import com.norsaza.mydays.databinding.ActivityUserInfoBindingImpl;
import com.norsaza.mydays.databinding.ActivityVipBindingImpl;
import com.norsaza.mydays.databinding.AdapterBgBindingImpl;
import com.norsaza.mydays.databinding.AdapterCategoryBindingImpl;
import com.norsaza.mydays.databinding.AdapterDialogVipBindingImpl;
import com.norsaza.mydays.databinding.AdapterFeedbackBindingImpl;
import com.norsaza.mydays.databinding.AdapterHistoryBindingImpl;
import com.norsaza.mydays.databinding.AdapterLocationBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentAddImageBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentBlurBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentDetailImageBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentFooterBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentImageBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentTextBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentTextBlurBindingImpl;
import com.norsaza.mydays.databinding.AdapterMomentYearBindingImpl;
import com.norsaza.mydays.databinding.AdapterRemindBindingImpl;
import com.norsaza.mydays.databinding.AdapterSettingBindingImpl;
import com.norsaza.mydays.databinding.AdapterVipBindingImpl;
import com.norsaza.mydays.databinding.DialogDestoryAccountBindingImpl;
import com.norsaza.mydays.databinding.DialogUpdateBindingImpl;
import com.norsaza.mydays.databinding.DialogVipRemindBindingImpl;
import com.norsaza.mydays.databinding.FragmentBgBindingImpl;
import com.norsaza.mydays.databinding.FragmentCategoryAddBindingImpl;
import com.norsaza.mydays.databinding.FragmentCategoryBindingImpl;
import com.norsaza.mydays.databinding.FragmentCheckBindingImpl;
import com.norsaza.mydays.databinding.FragmentDestoryAccountBindingImpl;
import com.norsaza.mydays.databinding.FragmentFeedbackBindingImpl;
import com.norsaza.mydays.databinding.FragmentHistoryBindingImpl;
import com.norsaza.mydays.databinding.FragmentHistoryDetailBindingImpl;
import com.norsaza.mydays.databinding.FragmentHomeBindingImpl;
import com.norsaza.mydays.databinding.FragmentLockBindingImpl;
import com.norsaza.mydays.databinding.FragmentLoginBindingImpl;
import com.norsaza.mydays.databinding.FragmentMainBindingImpl;
import com.norsaza.mydays.databinding.FragmentMomentAddBindingImpl;
import com.norsaza.mydays.databinding.FragmentMyBindingImpl;
import com.norsaza.mydays.databinding.FragmentMomentDetailBindingImpl;
import com.norsaza.mydays.databinding.FragmentMomentListBindingImpl;
import com.norsaza.mydays.databinding.FragmentMomentLocationBindingImpl;
import com.norsaza.mydays.databinding.FragmentPluginBindingImpl;
import com.norsaza.mydays.databinding.FragmentPreferBindingImpl;
import com.norsaza.mydays.databinding.FragmentQuickVipBindingImpl;
import com.norsaza.mydays.databinding.FragmentRemindEditBindingImpl;
import com.norsaza.mydays.databinding.FragmentRemindShareBindingImpl;
import com.norsaza.mydays.databinding.FragmentRemindShowBindingImpl;
import com.norsaza.mydays.databinding.FragmentSafeBindingImpl;
import com.norsaza.mydays.databinding.FragmentSettingBindingImpl;
import com.norsaza.mydays.databinding.FragmentVipBindingImpl;
import com.norsaza.mydays.databinding.IncludeTitleBarBindingImpl;
import com.norsaza.mydays.databinding.IncludeTitleBindingImpl;
import com.norsaza.mydays.databinding.PickerviewCustomNotify1BindingImpl;
import com.norsaza.mydays.databinding.PopupPayChannelBindingImpl;
import com.norsaza.mydays.databinding.PopupShareBindingImpl;
import com.norsaza.mydays.databinding.PopupWheelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper for this app's own layouts: it answers only for the layout ids in layoutIds and tags
 * in InnerLayoutIdLookup, and returns null or 0 for anything else; collectDependencies names one
 * more mapper alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense internal id from 1 to 57, and that internal id selects the
   * case in the create methods. The same number, tag string and binding class must agree in three
   * places: here, in the switch cases and in InnerLayoutIdLookup. Renumbering one without the
   * others binds the wrong class or throws on a valid tag. The capacity of 57 matches the number
   * of puts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(57);

  static {
    // Keys are generated R.layout integers with no order of their own, so only the values matter
    // for dispatch; for example adapter_bg gets 1, getDataBinder computes (1 - 1) / 50 = 0, and
    // case 1 of createFirstGroupBinding builds AdapterBgBindingImpl once the tag equals
    // "layout/adapter_bg_0".
    layoutIds.put(R.layout.adapter_bg, 1);
    layoutIds.put(R.layout.adapter_category, 2);
    layoutIds.put(R.layout.adapter_dialog_vip, 3);
    layoutIds.put(R.layout.adapter_feedback, 4);
    layoutIds.put(R.layout.adapter_history, 5);
    layoutIds.put(R.layout.adapter_location, 6);
    layoutIds.put(R.layout.adapter_moment, 7);
    layoutIds.put(R.layout.adapter_moment_add_image, 8);
    layoutIds.put(R.layout.adapter_moment_blur, 9);
    layoutIds.put(R.layout.adapter_moment_detail_image, 10);
    layoutIds.put(R.layout.adapter_moment_footer, 11);
    layoutIds.put(R.layout.adapter_moment_image, 12);
    layoutIds.put(R.layout.adapter_moment_text, 13);
    layoutIds.put(R.layout.adapter_moment_text_blur, 14);
    layoutIds.put(R.layout.adapter_moment_year, 15);
    layoutIds.put(R.layout.adapter_remind, 16);
    layoutIds.put(R.layout.adapter_setting, 17);
    layoutIds.put(R.layout.adapter_vip, 18);
    // The key, the tag "layout/dialog_destory_account_0" in case 19 and the class
    // DialogDestoryAccountBindingImpl share this exact spelling, so renaming the layout means
    // changing all of them together.
    layoutIds.put(R.layout.dialog_destory_account, 19);
    layoutIds.put(R.layout.dialog_update, 20);
    layoutIds.put(R.layout.dialog_vip_remind, 21);
    layoutIds.put(R.layout.fragment_bg, 22);
    layoutIds.put(R.layout.fragment_category, 23);
    layoutIds.put(R.layout.fragment_category_add, 24);
    layoutIds.put(R.layout.fragment_check, 25);
    layoutIds.put(R.layout.fragment_destory_account, 26);
    layoutIds.put(R.layout.fragment_feedback, 27);
    layoutIds.put(R.layout.fragment_history, 28);
    layoutIds.put(R.layout.fragment_history_detail, 29);
    layoutIds.put(R.layout.fragment_home, 30);
    layoutIds.put(R.layout.fragment_lock, 31);
    layoutIds.put(R.layout.fragment_login, 32);
    layoutIds.put(R.layout.fragment_main, 33);
    layoutIds.put(R.layout.fragment_moment_add, 34);
    layoutIds.put(R.layout.fragment_moment_detail, 35);
    layoutIds.put(R.layout.fragment_moment_list, 36);
    layoutIds.put(R.layout.fragment_moment_location, 37);
    layoutIds.put(R.layout.fragment_plugin, 38);
    layoutIds.put(R.layout.fragment_prefer, 39);
    layoutIds.put(R.layout.fragment_quick_vip, 40);
    layoutIds.put(R.layout.fragment_remind_edit, 41);
    layoutIds.put(R.layout.fragment_remind_share, 42);
    layoutIds.put(R.layout.fragment_remind_show, 43);
    layoutIds.put(R.layout.fragment_safe, 44);
    layoutIds.put(R.layout.fragment_setting, 45);
    layoutIds.put(R.layout.fragment_vip, 46);
    // include_title_bar and include_title at 57 are separate layouts with separate tags; because
    // the tag comparison is exact, the view of one can never be bound by the other's case.
    layoutIds.put(R.layout.include_title_bar, 47);
    layoutIds.put(R.layout.pickerview_custom_notify_1, 48);
    layoutIds.put(R.layout.popup_pay_channel, 49);
    layoutIds.put(R.layout.popup_share, 50);
    // popup_wheel takes 51, the first id that (51 - 1) / 50 = 1 sends to createSecondGroupBinding,
    // which is why its case is there and not next to popup_share at 50.
    layoutIds.put(R.layout.popup_wheel, 51);
    // 52 to 57 are the layouts that DataBindingUtil.setContentView / inflate bind but that the
    // first 51 left out; they follow the others so the existing numbers stay as they were.
    layoutIds.put(R.layout.activity_setting, 52);
    layoutIds.put(R.layout.activity_update_user_info, 53);
    layoutIds.put(R.layout.activity_user_info, 54);
    layoutIds.put(R.layout.activity_vip, 55);
    layoutIds.put(R.layout.fragment_my, 56);
    // The last id, 57, sets the current top of the range; a 58th layout needs a put here, a case
    // in createSecondGroupBinding and a tag in InnerLayoutIdLookup, and would still fall in group
    // 1 since (58 - 1) / 50 = 1.
    layoutIds.put(R.layout.include_title, 57);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ids getDataBinder sends here when (id - 1) /
   * 50 is 0. Each case returns a new BindingImpl built on the given component and root view when
   * the tag string matches exactly. A mismatched tag throws IllegalArgumentException instead of
   * returning a binding, and an id with no case gets null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch value is the dense internal id from layoutIds, not the R.layout id, so a caller
    // passing a raw resource id reaches no case and gets null.
    switch(internalId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag from a direct caller is simply
        // unequal and reaches the IllegalArgumentException below rather than a
        // NullPointerException.
        if ("layout/adapter_bg_0".equals(tag)) {
          return new AdapterBgBindingImpl(component, view);
        }
        // A tag that does not match means the view was inflated from a different layout than the
        // one asked for; the message names the expected layout and prints the received tag so the
        // two can be compared.
        throw new IllegalArgumentException("The tag for adapter_bg is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/adapter_category_0".equals(tag)) {
          return new AdapterCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_category is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/adapter_dialog_vip_0".equals(tag)) {
          return new AdapterDialogVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dialog_vip is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/adapter_feedback_0".equals(tag)) {
          return new AdapterFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_feedback is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/adapter_history_0".equals(tag)) {
          return new AdapterHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/adapter_location_0".equals(tag)) {
          return new AdapterLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/adapter_moment_0".equals(tag)) {
          return new AdapterMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/adapter_moment_add_image_0".equals(tag)) {
          return new AdapterMomentAddImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_add_image is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/adapter_moment_blur_0".equals(tag)) {
          return new AdapterMomentBlurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_blur is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/adapter_moment_detail_image_0".equals(tag)) {
          return new AdapterMomentDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_detail_image is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/adapter_moment_footer_0".equals(tag)) {
          return new AdapterMomentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_footer is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/adapter_moment_image_0".equals(tag)) {
          return new AdapterMomentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_image is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/adapter_moment_text_0".equals(tag)) {
          return new AdapterMomentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_text is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/adapter_moment_text_blur_0".equals(tag)) {
          return new AdapterMomentTextBlurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_text_blur is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/adapter_moment_year_0".equals(tag)) {
          return new AdapterMomentYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_moment_year is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/adapter_remind_0".equals(tag)) {
          return new AdapterRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_remind is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/adapter_setting_0".equals(tag)) {
          return new AdapterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_setting is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/adapter_vip_0".equals(tag)) {
          return new AdapterVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_vip is invalid. Received: " + tag);
      }
      case 19: {
        // Uses the same spelling as the layoutIds key and the InnerLayoutIdLookup entry; all three
        // must match or this case throws for a view of this layout.
        if ("layout/dialog_destory_account_0".equals(tag)) {
          return new DialogDestoryAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_destory_account is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_vip_remind_0".equals(tag)) {
          return new DialogVipRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_remind is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_bg_0".equals(tag)) {
          return new FragmentBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bg is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_category_add_0".equals(tag)) {
          return new FragmentCategoryAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_add is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_check_0".equals(tag)) {
          return new FragmentCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_destory_account_0".equals(tag)) {
          return new FragmentDestoryAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_destory_account is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_history_detail_0".equals(tag)) {
          return new FragmentHistoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_detail is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_lock_0".equals(tag)) {
          return new FragmentLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_moment_add_0".equals(tag)) {
          return new FragmentMomentAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_add is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_moment_detail_0".equals(tag)) {
          return new FragmentMomentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_detail is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_moment_list_0".equals(tag)) {
          return new FragmentMomentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_moment_location_0".equals(tag)) {
          return new FragmentMomentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_location is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_plugin_0".equals(tag)) {
          return new FragmentPluginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plugin is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_prefer_0".equals(tag)) {
          return new FragmentPreferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prefer is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_quick_vip_0".equals(tag)) {
          return new FragmentQuickVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_vip is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_remind_edit_0".equals(tag)) {
          return new FragmentRemindEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_edit is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_remind_share_0".equals(tag)) {
          return new FragmentRemindShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_share is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_remind_show_0".equals(tag)) {
          return new FragmentRemindShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_show is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_safe_0".equals(tag)) {
          return new FragmentSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_safe is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_vip_0".equals(tag)) {
          return new FragmentVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
      }
      case 47: {
        // The tag "layout/include_title_bar_0" differs from case 57's "layout/include_title_0"
        // only by "_bar", and equals is exact, so neither tag can select the other's binding
        // class.
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case 48: {
        // The layout name itself ends in "_1", so the full tag is
        // "layout/pickerview_custom_notify_1_0" while the class drops the underscore as
        // PickerviewCustomNotify1BindingImpl.
        if ("layout/pickerview_custom_notify_1_0".equals(tag)) {
          return new PickerviewCustomNotify1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pickerview_custom_notify_1 is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/popup_pay_channel_0".equals(tag)) {
          return new PopupPayChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_channel is invalid. Received: " + tag);
      }
      // Case 50 is the top of this method's range: (50 - 1) / 50 = 0 still routes here, while 51
      // goes to the second method.
      case 50: {
        if ("layout/popup_share_0".equals(tag)) {
          return new PopupShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
      }
    }
    // getDataBinder only sends ids 1 to 50 here and each has a case, so null comes back only from
    // a direct call with an id outside that range.
    return null;
  }

  /**
   * Holds the internal ids past 50, which are 51 to 57 at present. Its case labels must stay in step
   * with the grouping arithmetic in getDataBinder.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Same contract as the first method: exact tag match builds the binding, a mismatch throws
    // IllegalArgumentException, an id with no case falls through to null.
    switch(internalId) {
      case 51: {
        if ("layout/popup_wheel_0".equals(tag)) {
          return new PopupWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wheel is invalid. Received: " + tag);
      }
      // 52 to 57 follow popup_wheel in the same group; their numbers tie them to this method, and
      // moving one into the first method would need a matching change to its layoutIds value.
      case 52: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_update_user_info_0".equals(tag)) {
          return new ActivityUpdateUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case 57: {
        // Exact match on "layout/include_title_0"; a view tagged "layout/include_title_bar_0"
        // throws here rather than being bound as include_title.
        if ("layout/include_title_0".equals(tag)) {
          return new IncludeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
      }
    }
    // Reached for ids outside 51 to 57; for example 58, once put in layoutIds, would be routed
    // here by (58 - 1) / 50 = 1 and get null until it gets its own case.
    return null;
  }

  /**
   * Entry point for a single root view: resolves the layout id, requires a tag on the view, then
   * picks the creation method by group. Returns null for layouts this mapper does not know, throws
   * RuntimeException on an untagged view, and propagates the IllegalArgumentException from the
   * chosen case on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and internal ids start at 1, so 0
    // means the layout is not one of the 57 here.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // The tag is read from the root view as passed in; the check below runs before any dispatch,
      // so an untagged view fails the same way whichever group its layout is in.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1 and are split into groups of 50 per creation method
      int group = (internalId - 1) / 50;
      // Worked values: internal id 30 gives 29 / 50 = 0 and goes to the first method; 51 gives 50
      // / 50 = 1 and 57 gives 56 / 50 = 1, both to the second. Any group past 1 matches no case
      // and ends at the null below.
      switch(group) {
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id has no entry in layoutIds, or its group has no case, so the
    // caller receives no binding from this mapper.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; it takes the layout id the same
   * way but has no per-layout cases of its own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the 57 layouts in this table has a case on this multi-view path, so a known layout
    // with a tagged first view also ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; the check below keeps the unboxing to int from
    // throwing NullPointerException in that case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any id other than 0 to 4 comes
    // back as null; for example 2 gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so the capacity of 1 matches its final size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the data binding library's base-adapters mapper is created on each call
    // rather than cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables by id: 0 is "_all", and 1 to 4 are "item", "vm", "clickProxy"
   * and "click"; convertBrIdToString reads only this table.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "click");
    }
  }

  /**
   * The reverse of the tag checks in the create methods: every tag a case accepts is listed here
   * with its R.layout id, so getLayoutId can turn a tag back into the key that getDataBinder looks
   * up in layoutIds.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Round trip for one entry: "layout/adapter_bg_0" gives R.layout.adapter_bg, layoutIds turns
      // that into 1, and case 1 accepts the same tag string, so all three must change together.
      sKeys.put("layout/adapter_bg_0", R.layout.adapter_bg);
      sKeys.put("layout/adapter_category_0", R.layout.adapter_category);
      sKeys.put("layout/adapter_dialog_vip_0", R.layout.adapter_dialog_vip);
      sKeys.put("layout/adapter_feedback_0", R.layout.adapter_feedback);
      sKeys.put("layout/adapter_history_0", R.layout.adapter_history);
      sKeys.put("layout/adapter_location_0", R.layout.adapter_location);
      sKeys.put("layout/adapter_moment_0", R.layout.adapter_moment);
      sKeys.put("layout/adapter_moment_add_image_0", R.layout.adapter_moment_add_image);
      sKeys.put("layout/adapter_moment_blur_0", R.layout.adapter_moment_blur);
      sKeys.put("layout/adapter_moment_detail_image_0", R.layout.adapter_moment_detail_image);
      sKeys.put("layout/adapter_moment_footer_0", R.layout.adapter_moment_footer);
      sKeys.put("layout/adapter_moment_image_0", R.layout.adapter_moment_image);
      sKeys.put("layout/adapter_moment_text_0", R.layout.adapter_moment_text);
      sKeys.put("layout/adapter_moment_text_blur_0", R.layout.adapter_moment_text_blur);
      sKeys.put("layout/adapter_moment_year_0", R.layout.adapter_moment_year);
      sKeys.put("layout/adapter_remind_0", R.layout.adapter_remind);
      sKeys.put("layout/adapter_setting_0", R.layout.adapter_setting);
      sKeys.put("layout/adapter_vip_0", R.layout.adapter_vip);
      sKeys.put("layout/dialog_destory_account_0", R.layout.dialog_destory_account);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_vip_remind_0", R.layout.dialog_vip_remind);
      sKeys.put("layout/fragment_bg_0", R.layout.fragment_bg);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_add_0", R.layout.fragment_category_add);
      sKeys.put("layout/fragment_check_0", R.layout.fragment_check);
      sKeys.put("layout/fragment_destory_account_0", R.layout.fragment_destory_account);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_detail_0", R.layout.fragment_history_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lock_0", R.layout.fragment_lock);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_moment_add_0", R.layout.fragment_moment_add);
      sKeys.put("layout/fragment_moment_detail_0", R.layout.fragment_moment_detail);
      sKeys.put("layout/fragment_moment_list_0", R.layout.fragment_moment_list);
      sKeys.put("layout/fragment_moment_location_0", R.layout.fragment_moment_location);
      sKeys.put("layout/fragment_plugin_0", R.layout.fragment_plugin);
      sKeys.put("layout/fragment_prefer_0", R.layout.fragment_prefer);
      sKeys.put("layout/fragment_quick_vip_0", R.layout.fragment_quick_vip);
      sKeys.put("layout/fragment_remind_edit_0", R.layout.fragment_remind_edit);
      sKeys.put("layout/fragment_remind_share_0", R.layout.fragment_remind_share);
      sKeys.put("layout/fragment_remind_show_0", R.layout.fragment_remind_show);
      sKeys.put("layout/fragment_safe_0", R.layout.fragment_safe);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/pickerview_custom_notify_1_0", R.layout.pickerview_custom_notify_1);
      sKeys.put("layout/popup_pay_channel_0", R.layout.popup_pay_channel);
      sKeys.put("layout/popup_share_0", R.layout.popup_share);
      // Entries keep the order of layoutIds for reading only; a HashMap does not depend on
      // insertion order, so a missing or misspelled tag, not its position, is what makes
      // getLayoutId return 0.
      sKeys.put("layout/popup_wheel_0", R.layout.popup_wheel);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_update_user_info_0", R.layout.activity_update_user_info);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      // The last of 57 tags; a new layout added to layoutIds also needs its tag here, or
      // getLayoutId returns 0 for it even though getDataBinder can bind it.
      sKeys.put("layout/include_title_0", R.layout.include_title);
    }
  }
}

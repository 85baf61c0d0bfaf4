/*
 * Binds the home-screen layout R.layout.fragment_home to typed fields: an add-device button,
 * status and action icons, text readouts, container layouts, a refresh layout, an unread marker
 * view and two included battery sections. inflate creates the tree detached, adds it to the parent
 * if asked, and passes the root to bind. bind resolves each id in a fixed order and wraps the two
 * battery includes in their own bindings as soon as they are found. It constructs the binding only
 * when every lookup succeeds; the first id that cannot be found ends binding with a
 * NullPointerException naming it. Fields are final and set only by the constructor, so the object
 * keeps no mutable state.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes each bound view as a public final field and returns the root LinearLayout through
 * getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id btn_add_device. Several field names differ from their ids, for example
   * buttonsLayout from ly_btns and scoText from tv_sco, so trace a field back to the layout by the
   * id used in bind.
   */
  @NonNull
  public final MaterialButton addDeviceButton;

  @NonNull
  public final ImageView bikeConnectStatusIcon;

  @NonNull
  public final ImageView bikeOnlineStatusIcon;

  @NonNull
  public final ImageView bikeTopIcon;

  @NonNull
  public final ImageView closeErrorIcon;

  @NonNull
  public final ImageView findBikeIcon;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final ImageView powerIcon;

  /**
   * Binding of the included ly_battery_one section; its views are reached through this nested
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewHomeBatteryOneBinding batteryOneBinding;

  /**
   * Holds the binding for the ly_battery_two include in the same way, with its own binding type.
   */
  @NonNull
  public final ViewHomeBatteryTwoBinding batteryTwoBinding;

  @NonNull
  public final RoundLinearLayout bikeErrorLayout;

  @NonNull
  public final LinearLayout bikeHistoryLayout;

  @NonNull
  public final LinearLayout bikeSettingLayout;

  @NonNull
  public final RelativeLayout bindViewLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RoundLinearLayout dashboardLayout;

  @NonNull
  public final LinearLayout findBikeLayout;

  @NonNull
  public final RoundLinearLayout homeItemsLayout;

  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final RoundLinearLayout mapLayout;

  @NonNull
  public final FrameLayout noticeLayout;

  @NonNull
  public final LinearLayout powerLayout;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Bound from ly_unbind_view and typed as CardView, so the view under that id in the layout must
   * be a CardView or one of its subclasses.
   */
  @NonNull
  public final CardView unbindViewLayout;

  /**
   * Bound from refresh_layout; the lookup is confined to this root's descendants, so views with
   * the same id in other layouts do not interfere.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bikeConnectStatusText;

  @NonNull
  public final TextView bikeNameText;

  @NonNull
  public final TextView bikeOnlineStatusText;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView enduranceText;

  @NonNull
  public final TextView enduranceTypeText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView odoNumText;

  @NonNull
  public final TextView odoNumUnitText;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView scoText;

  @NonNull
  public final TextView vehicleInfoText;

  /**
   * Typed as a plain View, so any view class under view_unread is accepted without a cast failure.
   */
  @NonNull
  public final View unreadView;

  /**
   * Parameters follow the field order, and bind passes its locals positionally. Many share a type,
   * such as the ImageView and TextView runs, so swapped arguments still compile but wire the wrong
   * view to a field; keep this list and the call in bind in step.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDeviceButton, @NonNull ImageView bikeConnectStatusIcon,
      @NonNull ImageView bikeOnlineStatusIcon, @NonNull ImageView bikeTopIcon,
      @NonNull ImageView closeErrorIcon, @NonNull ImageView findBikeIcon,
      @NonNull ImageView lightIcon, @NonNull ImageView noticeIcon, @NonNull ImageView powerIcon,
      @NonNull ViewHomeBatteryOneBinding batteryOneBinding,
      @NonNull ViewHomeBatteryTwoBinding batteryTwoBinding,
      @NonNull RoundLinearLayout bikeErrorLayout, @NonNull LinearLayout bikeHistoryLayout,
      @NonNull LinearLayout bikeSettingLayout, @NonNull RelativeLayout bindViewLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull RoundLinearLayout dashboardLayout,
      @NonNull LinearLayout findBikeLayout, @NonNull RoundLinearLayout homeItemsLayout,
      @NonNull LinearLayout lightLayout, @NonNull RoundLinearLayout mapLayout,
      @NonNull FrameLayout noticeLayout, @NonNull LinearLayout powerLayout,
      @NonNull LinearLayout rangeLayout, @NonNull LinearLayout statusLayout,
      @NonNull CardView unbindViewLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView bikeConnectStatusText, @NonNull TextView bikeNameText,
      @NonNull TextView bikeOnlineStatusText, @NonNull TextView caloriesText,
      @NonNull TextView enduranceText, @NonNull TextView enduranceTypeText,
      @NonNull TextView errorText, @NonNull TextView lightText, @NonNull TextView odoNumText,
      @NonNull TextView odoNumUnitText, @NonNull TextView powerText, @NonNull TextView scoText,
      @NonNull TextView vehicleInfoText, @NonNull View unreadView) {
    // No checks run here; the non-null values depend on bind having rejected every missing view
    // first.
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.bikeConnectStatusIcon = bikeConnectStatusIcon;
    this.bikeOnlineStatusIcon = bikeOnlineStatusIcon;
    this.bikeTopIcon = bikeTopIcon;
    this.closeErrorIcon = closeErrorIcon;
    this.findBikeIcon = findBikeIcon;
    this.lightIcon = lightIcon;
    this.noticeIcon = noticeIcon;
    this.powerIcon = powerIcon;
    this.batteryOneBinding = batteryOneBinding;
    this.batteryTwoBinding = batteryTwoBinding;
    this.bikeErrorLayout = bikeErrorLayout;
    this.bikeHistoryLayout = bikeHistoryLayout;
    this.bikeSettingLayout = bikeSettingLayout;
    this.bindViewLayout = bindViewLayout;
    this.buttonsLayout = buttonsLayout;
    this.dashboardLayout = dashboardLayout;
    this.findBikeLayout = findBikeLayout;
    this.homeItemsLayout = homeItemsLayout;
    this.lightLayout = lightLayout;
    this.mapLayout = mapLayout;
    this.noticeLayout = noticeLayout;
    this.powerLayout = powerLayout;
    this.rangeLayout = rangeLayout;
    this.statusLayout = statusLayout;
    this.unbindViewLayout = unbindViewLayout;
    this.refreshLayout = refreshLayout;
    this.bikeConnectStatusText = bikeConnectStatusText;
    this.bikeNameText = bikeNameText;
    this.bikeOnlineStatusText = bikeOnlineStatusText;
    this.caloriesText = caloriesText;
    this.enduranceText = enduranceText;
    this.enduranceTypeText = enduranceTypeText;
    this.errorText = errorText;
    this.lightText = lightText;
    this.odoNumText = odoNumText;
    this.odoNumUnitText = odoNumUnitText;
    this.powerText = powerText;
    this.scoText = scoText;
    this.vehicleInfoText = vehicleInfoText;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, so the root type is fixed by the
    // layout's outer element.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the parent only supplies layout
    // params; the add happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds after any attach, so the same id checks and exceptions apply in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first id in this
    // sequence that was not found. The ids after it are never tried, so only one missing view is
    // reported per call.
    missingId: {
      id = R.id.btn_add_device;
      // findChildViewById returns a generic type, so assigning it to a typed local casts it. A
      // view of another class under a used id throws ClassCastException at that assignment rather
      // than reaching the null check.
      MaterialButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.iv_bike_connect_status;
      ImageView bikeConnectStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikeConnectStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_bike_online_status;
      ImageView bikeOnlineStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikeOnlineStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_bike_top;
      ImageView bikeTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikeTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_error;
      ImageView closeErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_find_bike;
      ImageView findBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (findBikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.ly_battery_one;
      View lyBatteryOne = ViewBindings.findChildViewById(rootView, id);
      if (lyBatteryOne == null) {
        break missingId;
      }
      // The first battery include is bound as soon as it is found. If a later lookup fails, this
      // nested binding is discarded with the rest when the exception is thrown.
      ViewHomeBatteryOneBinding binding_batteryOne = ViewHomeBatteryOneBinding.bind(lyBatteryOne);

      id = R.id.ly_battery_two;
      View lyBatteryTwo = ViewBindings.findChildViewById(rootView, id);
      if (lyBatteryTwo == null) {
        break missingId;
      }
      // Binds the second battery include the same way, only after ly_battery_one has been found
      // and bound.
      ViewHomeBatteryTwoBinding binding_batteryTwo = ViewHomeBatteryTwoBinding.bind(lyBatteryTwo);

      id = R.id.ly_bike_error;
      RoundLinearLayout bikeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeErrorLayout == null) {
        break missingId;
      }

      id = R.id.ly_bike_history;
      LinearLayout bikeHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ly_bike_setting;
      LinearLayout bikeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeSettingLayout == null) {
        break missingId;
      }

      id = R.id.ly_bind_view;
      RelativeLayout bindViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindViewLayout == null) {
        break missingId;
      }

      id = R.id.ly_btns;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ly_dashboard;
      RoundLinearLayout dashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayout == null) {
        break missingId;
      }

      id = R.id.ly_find_bike;
      LinearLayout findBikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (findBikeLayout == null) {
        break missingId;
      }

      id = R.id.ly_home_items;
      RoundLinearLayout homeItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeItemsLayout == null) {
        break missingId;
      }

      id = R.id.ly_light;
      LinearLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.ly_map;
      RoundLinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.ly_notice;
      FrameLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.ly_power;
      LinearLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.ly_range;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.ly_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ly_unbind_view;
      CardView unbindViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (unbindViewLayout == null) {
        break missingId;
      }

      // Looked up after all the layout containers, so a layout missing both an earlier container
      // and the refresh layout reports the container first.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_connect_status;
      TextView bikeConnectStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bikeConnectStatusText == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView bikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameText == null) {
        break missingId;
      }

      id = R.id.tv_bike_online_status;
      TextView bikeOnlineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bikeOnlineStatusText == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.tv_endurance;
      TextView enduranceText = ViewBindings.findChildViewById(rootView, id);
      if (enduranceText == null) {
        break missingId;
      }

      id = R.id.tv_endurance_type;
      TextView enduranceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (enduranceTypeText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.tv_odo_num;
      TextView odoNumText = ViewBindings.findChildViewById(rootView, id);
      if (odoNumText == null) {
        break missingId;
      }

      id = R.id.tv_odo_num_unit;
      TextView odoNumUnitText = ViewBindings.findChildViewById(rootView, id);
      if (odoNumUnitText == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.tv_sco;
      TextView scoText = ViewBindings.findChildViewById(rootView, id);
      if (scoText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView vehicleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoText == null) {
        break missingId;
      }

      id = R.id.view_unread;
      // Accepted as any View subclass; only its absence ends binding.
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast requires fragment_home's
      // outer element to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new FragmentHomeBinding((LinearLayout) rootView, addDeviceButton,
          bikeConnectStatusIcon, bikeOnlineStatusIcon, bikeTopIcon, closeErrorIcon, findBikeIcon,
          lightIcon, noticeIcon, powerIcon, binding_batteryOne, binding_batteryTwo, bikeErrorLayout,
          bikeHistoryLayout, bikeSettingLayout, bindViewLayout, buttonsLayout, dashboardLayout,
          findBikeLayout, homeItemsLayout, lightLayout, mapLayout, noticeLayout, powerLayout,
          rangeLayout, statusLayout, unbindViewLayout, refreshLayout, bikeConnectStatusText,
          bikeNameText, bikeOnlineStatusText, caloriesText, enduranceText, enduranceTypeText,
          errorText, lightText, odoNumText, odoNumUnitText, powerText, scoText, vehicleInfoText,
          unreadView);
    }
    // Reached only through a break; converts the failed id into its resource name of the form
    // package:id/entry, such as one ending in id/tv_power when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException with the name appended, so a layout edit
    // that drops or renames a bound id fails here at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id, or the
 * "layout/<name>_0" tag found on an inflated root view, is turned into the binding class built for
 * that layout. INTERNAL_LAYOUT_ID_LOOKUP first turns the resource id into a small local constant,
 * and getDataBinder switches on that constant, checks the root view's tag and constructs the
 * matching binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The two layout tables and the switch must list the same layouts, or a tag that getLayoutId
 * resolves may find no binding.
 */
package org.syretec.torlelio;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActivityAccessibilityPermissionBinding;
import app.ui.binding.ActivitySettingBinding;
import app.ui.binding.ActionFormCardBinding;
import app.ui.binding.AppBarBindingImpl;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.ButtonFormBinding2;
import app.ui.binding.ButtonFormCardBinding;
import app.ui.binding.ButtonListBindingImpl;
import app.ui.binding.CardDetailBinding;
import app.ui.binding.CardFormBindingImpl;
import app.ui.binding.CardImageFormBinding;
import app.ui.binding.CardInputBlockerBinding;
import app.ui.binding.CardItemsLoadingBinding;
import app.ui.binding.CardPagerBinding;
import app.ui.binding.CardPlayerFormBinding;
import app.ui.binding.CardSummaryBindingImpl;
import app.ui.binding.CarouselFormBinding;
import app.ui.binding.ChipFormBinding;
import app.ui.binding.ChipSwipeListBinding;
import app.ui.binding.ComposeContainerBinding2;
import app.ui.binding.ComposeFrameBinding;
import app.ui.binding.ComposeLayoutBinding;
import app.ui.binding.ComposeOnlyBindingImpl;
import app.ui.binding.ComposeProgressBindingImpl;
import app.ui.binding.ComposeSwitchBinding;
import app.ui.binding.ComposeViewBindingImpl;
import app.ui.binding.ExpandableListBinding;
import app.ui.binding.ExtendedInfoRowBinding;
import app.ui.binding.FabScreenBinding;
import app.ui.binding.FormRadioBindingImpl;
import app.ui.binding.FormScrollBinding;
import app.ui.binding.FormScrollBinding2;
import app.ui.binding.FourPanelBinding;
import app.ui.binding.FrameBinding2;
import app.ui.binding.FrameBindingImpl;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.FrameHostBindingImpl;
import app.ui.binding.FrameInputListBinding;
import app.ui.binding.FrameLayoutBindingImpl;
import app.ui.binding.FrameOnlyBinding;
import app.ui.binding.FrameTextDetailBinding;
import app.ui.binding.IconTextDetailBinding;
import app.ui.binding.ImageTextGridBinding;
import app.ui.binding.ListHeaderBindingImpl;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.MultiCardBinding;
import app.ui.binding.PatternLockBinding;
import app.ui.binding.ProgressFrameBinding;
import app.ui.binding.RadioGroupBlockerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.RefreshListBindingImpl;
import app.ui.binding.RelativeImageBindingImpl;
import app.ui.binding.RelativeLayoutBindingImpl;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFormBinding2;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SettingsListBinding;
import app.ui.binding.SigninGlobalStartBinding;
import app.ui.binding.SimpleBinding;
import app.ui.binding.SimpleLinearBinding;
import app.ui.binding.SimpleListBinding;
import app.ui.binding.SingleCardBinding;
import app.ui.binding.SwipeRefreshBlockerBinding;
import app.ui.binding.TwoTextButtonBinding;
import app.ui.binding.VideoPlayerDetailBinding;
import app.ui.binding.WebCardBindingImpl;
import app.ui.binding.WebContentBinding;
import app.ui.binding.WebProgressBinding;
import app.ui.binding.ZoomImageListBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialized, so
 * all instances behave alike. Every override here is final, so a subclass can add members but
 * cannot change how any of these lookups resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 72. None of them may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a layout of
   * this module". Each value must also be unique, since two switch labels with the same value do
   * not compile.
   */
  private static final int LAYOUT_ACCOUNTABILITYPARTNERUSETYPESELECTDIALOG = 1;

  /**
   * Only this class reads these private constants, through the lookup table and the switch labels.
   * A value therefore only has to be positive and distinct; its position in name order carries no
   * meaning.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTABILITYPARTNERLANDING = 2;

  private static final int LAYOUT_ACTIVITYALERTFLOTING = 3;

  /**
   * The put and the case tie this constant to activity_blocker_xlanding_page_feture_details; the
   * constant's name plays no part, so renaming it changes nothing at runtime.
   */
  private static final int LAYOUT_ACTIVITYBLOCKERXLANDINGPAGEFETUREDETAILS = 4;

  private static final int LAYOUT_ACTIVITYEMAILLINKHANDLEFLOTING = 5;

  private static final int LAYOUT_ACTIVITYFEEDFULLSCREENIMAGE = 6;

  private static final int LAYOUT_ACTIVITYGLOBALTOOPENFROMANYWHERE = 7;

  /**
   * This layout and activity_splash_screen are bound to the same class, FrameInputListBinding, so
   * changing that binding class affects both screens.
   */
  private static final int LAYOUT_ACTIVITYGOOGLEMEET = 8;

  private static final int LAYOUT_ACTIVITYGOTOSETTTING = 9;

  private static final int LAYOUT_ACTIVITYINTROPREMIUMPURHCASE = 10;

  /**
   * Worked example: R.layout.activity_main is put with 11, getDataBinder finds 11, enters this
   * constant's case, requires the tag "layout/activity_main_0", and returns a new
   * FabScreenBinding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMANAGESUBSCRIPTION = 12;

  private static final int LAYOUT_ACTIVITYMIALLPREMISSIONREQUIRED = 13;

  private static final int LAYOUT_ACTIVITYMYACCOUNTSETTING = 14;

  private static final int LAYOUT_ACTIVITYNEWBLOCKERXSETTING = 15;

  private static final int LAYOUT_ACTIVITYNEWMYACCOUNTSETTING = 16;

  private static final int LAYOUT_ACTIVITYPATTERNLOCK = 17;

  private static final int LAYOUT_ACTIVITYPAYMENTWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYPORNADDICTIONTEST = 19;

  private static final int LAYOUT_ACTIVITYPREMIUMFLOTING = 20;

  private static final int LAYOUT_ACTIVITYSETDEFAULTBROWSER = 21;

  private static final int LAYOUT_ACTIVITYSETGOAL = 22;

  private static final int LAYOUT_ACTIVITYSIGNINWITHEMAIL = 23;

  private static final int LAYOUT_ACTIVITYSTREAKINFO = 24;

  private static final int LAYOUT_ACTIVITYWEB = 25;

  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 26;

  private static final int LAYOUT_ADDBLOCKWINDOWCUSTOMMESSAGEDIALOG = 27;

  private static final int LAYOUT_ADDREDIRECTCUSTOMURLDIALOG = 28;

  private static final int LAYOUT_BLOCKERAPPSDIALOG = 29;

  private static final int LAYOUT_BLOCKERAPPSLISTITEM = 30;

  private static final int LAYOUT_BLOCKERKEYWORDDIALOG = 31;

  private static final int LAYOUT_BLOCKERWEBSITEDIALOG = 32;

  /**
   * The put and the case link this constant to torlelio_progress_bar, not to a layout spelled like
   * the constant.
   */
  private static final int LAYOUT_BLOCKERXPROGRESSBAR = 33;

  private static final int LAYOUT_CHATUSERNAMEDIALOG = 34;

  private static final int LAYOUT_DIALOGADDWIDGET = 35;

  private static final int LAYOUT_DIALOGFORGOTPATTERN = 36;

  private static final int LAYOUT_DIALOGFORGOTPIN = 37;

  private static final int LAYOUT_DIALOGONEDAYFREEPREMIUMPAGE = 38;

  private static final int LAYOUT_DIALOGSETSELFPIN = 39;

  private static final int LAYOUT_DIALOGSUBCANCELPOSTFEEDBACK = 40;

  private static final int LAYOUT_FRAGMENTACCOUNTABILITYPARTNERREQUESTS = 41;

  private static final int LAYOUT_FRAGMENTBENEFITSINTRO = 42;

  private static final int LAYOUT_FRAGMENTBLOCKMESCHEDULETIME = 43;

  private static final int LAYOUT_FRAGMENTDIALOGSETBLOCKMEDURATION = 44;

  private static final int LAYOUT_FRAGMENTFAQ = 45;

  private static final int LAYOUT_FRAGMENTGOALSETTINGPAGE = 46;

  private static final int LAYOUT_FRAGMENTHELPMETIMESELECT = 47;

  /**
   * Linked by its put and case to fragment_new_torlelio_setting; the constant's spelling does not
   * have to match the layout name.
   */
  private static final int LAYOUT_FRAGMENTNEWBLOCKERXSETTING = 48;

  private static final int LAYOUT_FRAGMENTNEWBOTTOMNAVIAGTIONMORE = 49;

  private static final int LAYOUT_FRAGMENTNEWMYACCOUNTSETTING = 50;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONEMAILCONFIG = 51;

  private static final int LAYOUT_FRAGMENTPREMIUMANDPREMIUMLITE = 52;

  private static final int LAYOUT_FRAGMENTSETDEFAULTBROWSE = 53;

  private static final int LAYOUT_FRAGMENTSTREAKINFO = 54;

  private static final int LAYOUT_FRAGMENTSTREAKLEADERBOARD = 55;

  private static final int LAYOUT_FRAGMENTUSERSEGMENTQUESTIONINTRO = 56;

  private static final int LAYOUT_FRAGMENTYOUTUBEPLAYERATTACH = 57;

  private static final int LAYOUT_FREEUSERCALLLIMITPURCHASE = 58;

  private static final int LAYOUT_GOOGLEMEETCALENDERGUIDEDIALOG = 59;

  private static final int LAYOUT_LAYOUTTRYITFREEBENEFITS = 60;

  private static final int LAYOUT_NOFAPNOVPURCHASE = 61;

  private static final int LAYOUT_NOTFREEDISCLAIMERVIDEODIALOG = 62;

  private static final int LAYOUT_PAYMENTSELECTOPTIONDIALOG = 63;

  private static final int LAYOUT_RATINGCUSTOMDIALOG = 64;

  private static final int LAYOUT_SELECTCOUNTRYDIALOG = 65;

  private static final int LAYOUT_SETFEEDUSERNAMEDIALOG = 66;

  private static final int LAYOUT_SIGNINSIGNUPGLOBALSTARTACTIVITY = 67;

  private static final int LAYOUT_SIGNINSIGNUPWHILEAPPSTARTACTIVITY = 68;

  private static final int LAYOUT_VPNNORMALTOSTRICTALERTDIALOG = 69;

  /**
   * The last three constants break the name order of the run above. Since lookup goes by value
   * alone, that is harmless; a new layout that keeps the run dense would take 73.
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 70;

  private static final int LAYOUT_ACTIVITYACCESSIBILITYPERMISSION = 71;

  /**
   * The highest value, 72, equals the initial capacity given to both layout tables, because each
   * table holds one entry per constant.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 72;

  /**
   * Maps a layout resource id to its local constant. The initial capacity of 72 matches the number
   * of entries put below; any further entries would only make the array grow. The field is public
   * and mutable, so a put from anywhere changes which case getDataBinder dispatches to.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once in the static initializer, before any method of this class can run. JVM class
    // initialization makes this setup complete before another thread sees the class.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups; they follow layout names, not constant values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.accountability_partner_use_type_select_dialog, LAYOUT_ACCOUNTABILITYPARTNERUSETYPESELECTDIALOG);
    // Put second in name order but mapped to 71, one of the three constants declared last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_accessibility_permission, LAYOUT_ACTIVITYACCESSIBILITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_accountability_partner_landing, LAYOUT_ACTIVITYACCOUNTABILITYPARTNERLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_alert_floting, LAYOUT_ACTIVITYALERTFLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_blocker_xlanding_page_feture_details, LAYOUT_ACTIVITYBLOCKERXLANDINGPAGEFETUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_email_link_handle_floting, LAYOUT_ACTIVITYEMAILLINKHANDLEFLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_feed_full_screen_image, LAYOUT_ACTIVITYFEEDFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_global_to_open_from_anywhere, LAYOUT_ACTIVITYGLOBALTOOPENFROMANYWHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_google_meet, LAYOUT_ACTIVITYGOOGLEMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_goto_settting, LAYOUT_ACTIVITYGOTOSETTTING);
    // Resource names like this one appear three times: in the R.layout reference here, in the tag
    // literal of its case, and in the InnerLayoutIdLookup key. The compiler checks only the R
    // reference. A spelling change must be copied into both string literals, or the tag test fails
    // at runtime with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_intro_premium_purhcase, LAYOUT_ACTIVITYINTROPREMIUMPURHCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_manage_subscription, LAYOUT_ACTIVITYMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_mi_all_premission_required, LAYOUT_ACTIVITYMIALLPREMISSIONREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_my_account_setting, LAYOUT_ACTIVITYMYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_new_blocker_x_setting, LAYOUT_ACTIVITYNEWBLOCKERXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_new_my_account_setting, LAYOUT_ACTIVITYNEWMYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_pattern_lock, LAYOUT_ACTIVITYPATTERNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_payment_web_view, LAYOUT_ACTIVITYPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_porn_addiction_test, LAYOUT_ACTIVITYPORNADDICTIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_premium_floting, LAYOUT_ACTIVITYPREMIUMFLOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_set_default_browser, LAYOUT_ACTIVITYSETDEFAULTBROWSER);
    // activity_setting maps to 72 even though it is put between activity_set_default_browser and
    // activity_set_goal; only the key and value matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_set_goal, LAYOUT_ACTIVITYSETGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_sign_in_with_email, LAYOUT_ACTIVITYSIGNINWITHEMAIL);
    // Maps to 70, and the matching case builds the same binding class as activity_google_meet.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_streak_info, LAYOUT_ACTIVITYSTREAKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.add_block_window_custom_message_dialog, LAYOUT_ADDBLOCKWINDOWCUSTOMMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.add_redirect_custom_url_dialog, LAYOUT_ADDREDIRECTCUSTOMURLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.blocker_apps_dialog, LAYOUT_BLOCKERAPPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.blocker_apps_listitem, LAYOUT_BLOCKERAPPSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.blocker_keyword_dialog, LAYOUT_BLOCKERKEYWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.blocker_website_dialog, LAYOUT_BLOCKERWEBSITEDIALOG);
    // The key is torlelio_progress_bar and the value is LAYOUT_BLOCKERXPROGRESSBAR (33). The case
    // for 33 expects the tag "layout/torlelio_progress_bar_0", so the layout name, not the
    // constant name, decides the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.torlelio_progress_bar, LAYOUT_BLOCKERXPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.chat_user_name_dialog, LAYOUT_CHATUSERNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_forgot_pattern, LAYOUT_DIALOGFORGOTPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_forgot_pin, LAYOUT_DIALOGFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_one_day_free_premium_page, LAYOUT_DIALOGONEDAYFREEPREMIUMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_set_self_pin, LAYOUT_DIALOGSETSELFPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.dialog_sub_cancel_post_feedback, LAYOUT_DIALOGSUBCANCELPOSTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_accountability_partner_requests, LAYOUT_FRAGMENTACCOUNTABILITYPARTNERREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_benefits_intro, LAYOUT_FRAGMENTBENEFITSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_block_me_schedule_time, LAYOUT_FRAGMENTBLOCKMESCHEDULETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_dialog_set_block_me_duration, LAYOUT_FRAGMENTDIALOGSETBLOCKMEDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_goal_setting_page, LAYOUT_FRAGMENTGOALSETTINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_helpme_time_select, LAYOUT_FRAGMENTHELPMETIMESELECT);
    // fragment_new_torlelio_setting goes to LAYOUT_FRAGMENTNEWBLOCKERXSETTING (48), whose case
    // expects "layout/fragment_new_torlelio_setting_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_new_torlelio_setting, LAYOUT_FRAGMENTNEWBLOCKERXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_new_bottom_naviagtion_more, LAYOUT_FRAGMENTNEWBOTTOMNAVIAGTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_new_my_account_setting, LAYOUT_FRAGMENTNEWMYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_notification_email_config, LAYOUT_FRAGMENTNOTIFICATIONEMAILCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_premium_and_premium_lite, LAYOUT_FRAGMENTPREMIUMANDPREMIUMLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_set_default_browse, LAYOUT_FRAGMENTSETDEFAULTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_streak_info, LAYOUT_FRAGMENTSTREAKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_streak_leader_board, LAYOUT_FRAGMENTSTREAKLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_user_segment_question_intro, LAYOUT_FRAGMENTUSERSEGMENTQUESTIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.fragment_youtube_player_attach, LAYOUT_FRAGMENTYOUTUBEPLAYERATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.free_user_call_limit_purchase, LAYOUT_FREEUSERCALLLIMITPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.google_meet_calender_guide_dialog, LAYOUT_GOOGLEMEETCALENDERGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.layout_try_it_free_benefits, LAYOUT_LAYOUTTRYITFREEBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.no_fap_nov_purchase, LAYOUT_NOFAPNOVPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.not_free_disclaimer_video_dialog, LAYOUT_NOTFREEDISCLAIMERVIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.payment_select_option_dialog, LAYOUT_PAYMENTSELECTOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.rating_custom_dialog, LAYOUT_RATINGCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.select_country_dialog, LAYOUT_SELECTCOUNTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.set_feed_user_name_dialog, LAYOUT_SETFEEDUSERNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.signin_signup_global_start_activity, LAYOUT_SIGNINSIGNUPGLOBALSTARTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.signin_signup_while_app_start_activity, LAYOUT_SIGNINSIGNUPWHILEAPPSTARTACTIVITY);
    // This is the 72nd put, matching the capacity. SparseIntArray.put replaces the value of a key
    // already present, so two equal resource ids would leave one entry, not two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.syretec.torlelio.R.layout.vpn_normal_to_strict_alert_dialog, LAYOUT_VPNNORMALTOSTRICTALERTDIALOG);
  }

  /**
   * Builds a new list on each call, so a caller that edits the returned list does not change what
   * later calls return.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's name. It is a
    // new instance on each call, from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. It turns the resource id into a local constant,
   * requires a non-null tag on the view, picks the case for that constant, and accepts only the
   * exact tag string that case expects. A null return means the id is not a layout of this module.
   * An exception means the id is known but the view is untagged or tagged for something else. The
   * view must not be null for a known layout, because getTag is called on it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Binary search over the sorted keys. Example: R.layout.activity_web gives 25, while an id
    // that was never put, such as a layout of another module, gives the default 0 and leads
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing "> 0" rather than "!= 0" means a negative value put into the public table is treated
    // like an unknown id and also ends at the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so a view passed with a foreign layout id
      // is never inspected and may be untagged.
      final Object tag = view.getTag();
      // A null tag fails with a plain RuntimeException before any case runs. This keeps it apart
      // from the IllegalArgumentException each case throws for a non-null tag that does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order follows layout names and has no effect on matching. A value in the table with
      // no case label, which can only come from an outside put, skips every case and reaches the
      // null return after the tag check.
      switch(localizedLayoutId) {
        // The tag test calls equals on the string literal, so a tag of any non-String type, or a
        // String with another suffix such as "_1", fails and falls through to the throw.
        case  LAYOUT_ACCOUNTABILITYPARTNERUSETYPESELECTDIALOG: {
          // Each case hands the root view to the binding's own constructor and returns the result
          // unchanged. The view mapping, dirty flags and tagging are left to that constructor, so
          // none of those steps run in this method.
          if ("layout/accountability_partner_use_type_select_dialog_0".equals(tag)) {
            // No caching: each call constructs a new binding object, so calling twice for the same
            // view yields two separate bindings.
            return new CardItemsLoadingBinding(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString. For example, a view tagged
          // "layout/activity_main_0" passed with this layout's id reports that tag here.
          throw new IllegalArgumentException("The tag for accountability_partner_use_type_select_dialog is invalid. Received: " + tag);
        }
        // The label is 71, yet the case sits second because the switch follows layout names;
        // moving cases around changes nothing.
        case  LAYOUT_ACTIVITYACCESSIBILITYPERMISSION: {
          if ("layout/activity_accessibility_permission_0".equals(tag)) {
            return new ActivityAccessibilityPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accessibility_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTABILITYPARTNERLANDING: {
          if ("layout/activity_accountability_partner_landing_0".equals(tag)) {
            return new SimpleLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accountability_partner_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALERTFLOTING: {
          if ("layout/activity_alert_floting_0".equals(tag)) {
            return new TwoTextButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert_floting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKERXLANDINGPAGEFETUREDETAILS: {
          if ("layout/activity_blocker_xlanding_page_feture_details_0".equals(tag)) {
            return new ExtendedInfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blocker_xlanding_page_feture_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLINKHANDLEFLOTING: {
          if ("layout/activity_email_link_handle_floting_0".equals(tag)) {
            return new ProgressFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_link_handle_floting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDFULLSCREENIMAGE: {
          if ("layout/activity_feed_full_screen_image_0".equals(tag)) {
            return new ZoomImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLOBALTOOPENFROMANYWHERE: {
          if ("layout/activity_global_to_open_from_anywhere_0".equals(tag)) {
            return new FrameOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_to_open_from_anywhere is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEMEET: {
          if ("layout/activity_google_meet_0".equals(tag)) {
            // Shares FrameInputListBinding with activity_splash_screen; only the accepted tag
            // string differs between the two cases.
            return new FrameInputListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_meet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOTOSETTTING: {
          if ("layout/activity_goto_settting_0".equals(tag)) {
            return new ComposeSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goto_settting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROPREMIUMPURHCASE: {
          if ("layout/activity_intro_premium_purhcase_0".equals(tag)) {
            return new CardPlayerFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_premium_purhcase is invalid. Received: " + tag);
        }
        // Trace for activity_main: lookup gives 11, the tag must be exactly
        // "layout/activity_main_0", and FabScreenBinding is built; any other tag reaches the throw
        // below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FabScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESUBSCRIPTION: {
          if ("layout/activity_manage_subscription_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIALLPREMISSIONREQUIRED: {
          if ("layout/activity_mi_all_premission_required_0".equals(tag)) {
            return new ComposeContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mi_all_premission_required is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACCOUNTSETTING: {
          if ("layout/activity_my_account_setting_0".equals(tag)) {
            return new CardSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWBLOCKERXSETTING: {
          if ("layout/activity_new_blocker_x_setting_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_blocker_x_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMYACCOUNTSETTING: {
          if ("layout/activity_new_my_account_setting_0".equals(tag)) {
            return new FrameHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_my_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATTERNLOCK: {
          if ("layout/activity_pattern_lock_0".equals(tag)) {
            return new PatternLockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pattern_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTWEBVIEW: {
          if ("layout/activity_payment_web_view_0".equals(tag)) {
            return new WebProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORNADDICTIONTEST: {
          if ("layout/activity_porn_addiction_test_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_porn_addiction_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMFLOTING: {
          if ("layout/activity_premium_floting_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_floting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETDEFAULTBROWSER: {
          if ("layout/activity_set_default_browser_0".equals(tag)) {
            return new FourPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_default_browser is invalid. Received: " + tag);
        }
        // The label is 72, the highest constant, but the case sits in name order between
        // activity_set_default_browser and activity_set_goal.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETGOAL: {
          if ("layout/activity_set_goal_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINWITHEMAIL: {
          if ("layout/activity_sign_in_with_email_0".equals(tag)) {
            return new CardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_with_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          // Same shape as activity_google_meet: a frame holding the included progress bar, and the
          // frameContainer that the splash screen puts its fragment into.
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new FrameInputListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREAKINFO: {
          if ("layout/activity_streak_info_0".equals(tag)) {
            return new RelativeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_streak_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
          if ("layout/activity_youtube_player_0".equals(tag)) {
            return new RelativeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDBLOCKWINDOWCUSTOMMESSAGEDIALOG: {
          if ("layout/add_block_window_custom_message_dialog_0".equals(tag)) {
            return new FormScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_block_window_custom_message_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDREDIRECTCUSTOMURLDIALOG: {
          if ("layout/add_redirect_custom_url_dialog_0".equals(tag)) {
            return new ScrollFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for add_redirect_custom_url_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKERAPPSDIALOG: {
          if ("layout/blocker_apps_dialog_0".equals(tag)) {
            return new ChipFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blocker_apps_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKERAPPSLISTITEM: {
          if ("layout/blocker_apps_listitem_0".equals(tag)) {
            return new SimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blocker_apps_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKERKEYWORDDIALOG: {
          if ("layout/blocker_keyword_dialog_0".equals(tag)) {
            return new ButtonFormCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blocker_keyword_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKERWEBSITEDIALOG: {
          if ("layout/blocker_website_dialog_0".equals(tag)) {
            return new ActionFormCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blocker_website_dialog is invalid. Received: " + tag);
        }
        // The label is LAYOUT_BLOCKERXPROGRESSBAR while the literal uses torlelio_progress_bar.
        // Renaming the layout means updating the put, this literal and the InnerLayoutIdLookup key
        // together.
        case  LAYOUT_BLOCKERXPROGRESSBAR: {
          if ("layout/torlelio_progress_bar_0".equals(tag)) {
            return new FrameTextDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for torlelio_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATUSERNAMEDIALOG: {
          if ("layout/chat_user_name_dialog_0".equals(tag)) {
            return new FormScrollBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_user_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDWIDGET: {
          if ("layout/dialog_add_widget_0".equals(tag)) {
            return new CarouselFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGOTPATTERN: {
          if ("layout/dialog_forgot_pattern_0".equals(tag)) {
            return new ButtonFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forgot_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGOTPIN: {
          if ("layout/dialog_forgot_pin_0".equals(tag)) {
            return new CardImageFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forgot_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEDAYFREEPREMIUMPAGE: {
          if ("layout/dialog_one_day_free_premium_page_0".equals(tag)) {
            return new SingleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_day_free_premium_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETSELFPIN: {
          if ("layout/dialog_set_self_pin_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_self_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBCANCELPOSTFEEDBACK: {
          if ("layout/dialog_sub_cancel_post_feedback_0".equals(tag)) {
            return new FormRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sub_cancel_post_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTABILITYPARTNERREQUESTS: {
          if ("layout/fragment_accountability_partner_requests_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accountability_partner_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFITSINTRO: {
          if ("layout/fragment_benefits_intro_0".equals(tag)) {
            return new ListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefits_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKMESCHEDULETIME: {
          if ("layout/fragment_block_me_schedule_time_0".equals(tag)) {
            return new SettingsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_me_schedule_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSETBLOCKMEDURATION: {
          if ("layout/fragment_dialog_set_block_me_duration_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_block_me_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new ExpandableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALSETTINGPAGE: {
          if ("layout/fragment_goal_setting_page_0".equals(tag)) {
            return new ComposeFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_setting_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPMETIMESELECT: {
          if ("layout/fragment_helpme_time_select_0".equals(tag)) {
            return new ButtonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helpme_time_select is invalid. Received: " + tag);
        }
        // Same split as the progress bar case: the label keeps its constant name, while the tag
        // literal uses fragment_new_torlelio_setting.
        case  LAYOUT_FRAGMENTNEWBLOCKERXSETTING: {
          if ("layout/fragment_new_torlelio_setting_0".equals(tag)) {
            return new ComposeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_torlelio_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBOTTOMNAVIAGTIONMORE: {
          if ("layout/fragment_new_bottom_naviagtion_more_0".equals(tag)) {
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_bottom_naviagtion_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMYACCOUNTSETTING: {
          if ("layout/fragment_new_my_account_setting_0".equals(tag)) {
            return new ComposeOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_my_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONEMAILCONFIG: {
          if ("layout/fragment_notification_email_config_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_email_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMANDPREMIUMLITE: {
          if ("layout/fragment_premium_and_premium_lite_0".equals(tag)) {
            return new ComposeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_and_premium_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETDEFAULTBROWSE: {
          if ("layout/fragment_set_default_browse_0".equals(tag)) {
            return new SwipeRefreshBlockerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_default_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAKINFO: {
          if ("layout/fragment_streak_info_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_streak_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTREAKLEADERBOARD: {
          if ("layout/fragment_streak_leader_board_0".equals(tag)) {
            return new ChipSwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_streak_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSEGMENTQUESTIONINTRO: {
          if ("layout/fragment_user_segment_question_intro_0".equals(tag)) {
            return new RadioGroupBlockerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_segment_question_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYOUTUBEPLAYERATTACH: {
          if ("layout/fragment_youtube_player_attach_0".equals(tag)) {
            return new VideoPlayerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_youtube_player_attach is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEUSERCALLLIMITPURCHASE: {
          if ("layout/free_user_call_limit_purchase_0".equals(tag)) {
            return new CardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_user_call_limit_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_GOOGLEMEETCALENDERGUIDEDIALOG: {
          if ("layout/google_meet_calender_guide_dialog_0".equals(tag)) {
            return new IconTextDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for google_meet_calender_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRYITFREEBENEFITS: {
          if ("layout/layout_try_it_free_benefits_0".equals(tag)) {
            return new ImageTextGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_try_it_free_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_NOFAPNOVPURCHASE: {
          if ("layout/no_fap_nov_purchase_0".equals(tag)) {
            return new CardPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_fap_nov_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTFREEDISCLAIMERVIDEODIALOG: {
          if ("layout/not_free_disclaimer_video_dialog_0".equals(tag)) {
            return new RecyclerListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for not_free_disclaimer_video_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSELECTOPTIONDIALOG: {
          if ("layout/payment_select_option_dialog_0".equals(tag)) {
            return new SimpleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_select_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGCUSTOMDIALOG: {
          if ("layout/rating_custom_dialog_0".equals(tag)) {
            return new MultiCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCOUNTRYDIALOG: {
          if ("layout/select_country_dialog_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_country_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETFEEDUSERNAMEDIALOG: {
          if ("layout/set_feed_user_name_dialog_0".equals(tag)) {
            return new CardInputBlockerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_feed_user_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINSIGNUPGLOBALSTARTACTIVITY: {
          if ("layout/signin_signup_global_start_activity_0".equals(tag)) {
            return new SigninGlobalStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signin_signup_global_start_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINSIGNUPWHILEAPPSTARTACTIVITY: {
          if ("layout/signin_signup_while_app_start_activity_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signin_signup_while_app_start_activity is invalid. Received: " + tag);
        }
        // Last case. With this one every constant from 1 to 72 has a label, so a value coming from
        // the static table always lands in a case.
        case  LAYOUT_VPNNORMALTOSTRICTALERTDIALOG: {
          if ("layout/vpn_normal_to_strict_alert_dialog_0".equals(tag)) {
            return new ButtonBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_normal_to_strict_alert_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in the lookup, or when an outside put gave it a positive
    // value with no case. Returning null instead of throwing tells the caller that this mapper has
    // no binding for the id.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. An empty array returns null before any
   * lookup. A null array throws NullPointerException when its length is read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload: 0 for an unknown id, a positive constant
    // for a layout of this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and views[0] itself must be non-null, since getTag is
      // called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view overload: a known layout whose first root view has no
        // tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. No layout of this module is dispatched through
    // this overload, so it builds no binding for any input.
    return null;
  }

  /**
   * Reverse of the layout lookup: turns a root view's tag string into the layout resource id. 0
   * stands for unknown here too. Example: "layout/dialog_forgot_pin_0" gives
   * R.layout.dialog_forgot_pin, while "layout/dialog_forgot_pin_1" or "dialog_forgot_pin" gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, so a null tag would only miss anyway. Returning 0 first also
    // means a null tag never triggers loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag loads InnerLayoutIdLookup and runs its 72 puts. They run
    // then, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a data binding variable id from BR, or null for an id this module does not declare.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, and that null is passed straight
    // back. The first call here loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the BR id to name table in a nested holder class, so it is built only when
   * convertBrIdToString first runs. Each name is written exactly as the BR field it is keyed by,
   * so the returned string equals that field's name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine puts below, so the array does not grow while being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // The table relies only on the BR ids being distinct: SparseArray.put replaces the value for
      // a key already present, so two equal ids would leave just the later name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.detailData, "detailData");
      sKeys.put(BR.handler, "handler");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.summaryData, "summaryData");
      sKeys.put(BR.tabEvents, "tabEvents");
      sKeys.put(BR.tabState, "tabState");
      // Last of the nine entries. An id added to BR but not put here makes convertBrIdToString
      // return null for it.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Tag to resource id table behind getLayoutId. The class and its map are public, and the map is
   * mutable, so a put from anywhere changes what getLayoutId returns; only the field reference is
   * final. Each key must be the exact string that the matching case in getDataBinder compares
   * against. Otherwise a tag could resolve to an id whose case then rejects that same tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A capacity of 72 rounds up to a 128-bucket table with a resize threshold of 96 at the
     * default load factor. All 72 entries therefore fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key wraps the layout name as "layout/" + name + "_0". Round trip:
      // "layout/activity_web_0" gives R.layout.activity_web, the lookup turns that into 25, and
      // case 25 accepts the same tag and returns WebCardBindingImpl.
      sKeys.put("layout/accountability_partner_use_type_select_dialog_0", org.syretec.torlelio.R.layout.accountability_partner_use_type_select_dialog);
      sKeys.put("layout/activity_accessibility_permission_0", org.syretec.torlelio.R.layout.activity_accessibility_permission);
      sKeys.put("layout/activity_accountability_partner_landing_0", org.syretec.torlelio.R.layout.activity_accountability_partner_landing);
      sKeys.put("layout/activity_alert_floting_0", org.syretec.torlelio.R.layout.activity_alert_floting);
      sKeys.put("layout/activity_blocker_xlanding_page_feture_details_0", org.syretec.torlelio.R.layout.activity_blocker_xlanding_page_feture_details);
      sKeys.put("layout/activity_email_link_handle_floting_0", org.syretec.torlelio.R.layout.activity_email_link_handle_floting);
      sKeys.put("layout/activity_feed_full_screen_image_0", org.syretec.torlelio.R.layout.activity_feed_full_screen_image);
      sKeys.put("layout/activity_global_to_open_from_anywhere_0", org.syretec.torlelio.R.layout.activity_global_to_open_from_anywhere);
      sKeys.put("layout/activity_google_meet_0", org.syretec.torlelio.R.layout.activity_google_meet);
      sKeys.put("layout/activity_goto_settting_0", org.syretec.torlelio.R.layout.activity_goto_settting);
      sKeys.put("layout/activity_intro_premium_purhcase_0", org.syretec.torlelio.R.layout.activity_intro_premium_purhcase);
      sKeys.put("layout/activity_main_0", org.syretec.torlelio.R.layout.activity_main);
      sKeys.put("layout/activity_manage_subscription_0", org.syretec.torlelio.R.layout.activity_manage_subscription);
      sKeys.put("layout/activity_mi_all_premission_required_0", org.syretec.torlelio.R.layout.activity_mi_all_premission_required);
      sKeys.put("layout/activity_my_account_setting_0", org.syretec.torlelio.R.layout.activity_my_account_setting);
      sKeys.put("layout/activity_new_blocker_x_setting_0", org.syretec.torlelio.R.layout.activity_new_blocker_x_setting);
      sKeys.put("layout/activity_new_my_account_setting_0", org.syretec.torlelio.R.layout.activity_new_my_account_setting);
      sKeys.put("layout/activity_pattern_lock_0", org.syretec.torlelio.R.layout.activity_pattern_lock);
      sKeys.put("layout/activity_payment_web_view_0", org.syretec.torlelio.R.layout.activity_payment_web_view);
      sKeys.put("layout/activity_porn_addiction_test_0", org.syretec.torlelio.R.layout.activity_porn_addiction_test);
      sKeys.put("layout/activity_premium_floting_0", org.syretec.torlelio.R.layout.activity_premium_floting);
      sKeys.put("layout/activity_set_default_browser_0", org.syretec.torlelio.R.layout.activity_set_default_browser);
      sKeys.put("layout/activity_setting_0", org.syretec.torlelio.R.layout.activity_setting);
      sKeys.put("layout/activity_set_goal_0", org.syretec.torlelio.R.layout.activity_set_goal);
      sKeys.put("layout/activity_sign_in_with_email_0", org.syretec.torlelio.R.layout.activity_sign_in_with_email);
      // activity_splash_screen resolves to its own resource id, even though its case builds the
      // same binding class as activity_google_meet; the tag, not the binding class, picks the id.
      sKeys.put("layout/activity_splash_screen_0", org.syretec.torlelio.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_streak_info_0", org.syretec.torlelio.R.layout.activity_streak_info);
      sKeys.put("layout/activity_web_0", org.syretec.torlelio.R.layout.activity_web);
      sKeys.put("layout/activity_youtube_player_0", org.syretec.torlelio.R.layout.activity_youtube_player);
      sKeys.put("layout/add_block_window_custom_message_dialog_0", org.syretec.torlelio.R.layout.add_block_window_custom_message_dialog);
      sKeys.put("layout/add_redirect_custom_url_dialog_0", org.syretec.torlelio.R.layout.add_redirect_custom_url_dialog);
      sKeys.put("layout/blocker_apps_dialog_0", org.syretec.torlelio.R.layout.blocker_apps_dialog);
      sKeys.put("layout/blocker_apps_listitem_0", org.syretec.torlelio.R.layout.blocker_apps_listitem);
      sKeys.put("layout/blocker_keyword_dialog_0", org.syretec.torlelio.R.layout.blocker_keyword_dialog);
      sKeys.put("layout/blocker_website_dialog_0", org.syretec.torlelio.R.layout.blocker_website_dialog);
      // Keyed by the layout name torlelio_progress_bar. The position among the puts does not
      // matter, since HashMap order depends on hashing, not insertion.
      sKeys.put("layout/torlelio_progress_bar_0", org.syretec.torlelio.R.layout.torlelio_progress_bar);
      sKeys.put("layout/chat_user_name_dialog_0", org.syretec.torlelio.R.layout.chat_user_name_dialog);
      sKeys.put("layout/dialog_add_widget_0", org.syretec.torlelio.R.layout.dialog_add_widget);
      sKeys.put("layout/dialog_forgot_pattern_0", org.syretec.torlelio.R.layout.dialog_forgot_pattern);
      sKeys.put("layout/dialog_forgot_pin_0", org.syretec.torlelio.R.layout.dialog_forgot_pin);
      sKeys.put("layout/dialog_one_day_free_premium_page_0", org.syretec.torlelio.R.layout.dialog_one_day_free_premium_page);
      sKeys.put("layout/dialog_set_self_pin_0", org.syretec.torlelio.R.layout.dialog_set_self_pin);
      sKeys.put("layout/dialog_sub_cancel_post_feedback_0", org.syretec.torlelio.R.layout.dialog_sub_cancel_post_feedback);
      sKeys.put("layout/fragment_accountability_partner_requests_0", org.syretec.torlelio.R.layout.fragment_accountability_partner_requests);
      sKeys.put("layout/fragment_benefits_intro_0", org.syretec.torlelio.R.layout.fragment_benefits_intro);
      sKeys.put("layout/fragment_block_me_schedule_time_0", org.syretec.torlelio.R.layout.fragment_block_me_schedule_time);
      sKeys.put("layout/fragment_dialog_set_block_me_duration_0", org.syretec.torlelio.R.layout.fragment_dialog_set_block_me_duration);
      sKeys.put("layout/fragment_faq_0", org.syretec.torlelio.R.layout.fragment_faq);
      sKeys.put("layout/fragment_goal_setting_page_0", org.syretec.torlelio.R.layout.fragment_goal_setting_page);
      sKeys.put("layout/fragment_helpme_time_select_0", org.syretec.torlelio.R.layout.fragment_helpme_time_select);
      // The tag string uses fragment_new_torlelio_setting, the same text as the literal in its
      // getDataBinder case, which keeps getLayoutId and getDataBinder in step.
      sKeys.put("layout/fragment_new_torlelio_setting_0", org.syretec.torlelio.R.layout.fragment_new_torlelio_setting);
      sKeys.put("layout/fragment_new_bottom_naviagtion_more_0", org.syretec.torlelio.R.layout.fragment_new_bottom_naviagtion_more);
      sKeys.put("layout/fragment_new_my_account_setting_0", org.syretec.torlelio.R.layout.fragment_new_my_account_setting);
      sKeys.put("layout/fragment_notification_email_config_0", org.syretec.torlelio.R.layout.fragment_notification_email_config);
      sKeys.put("layout/fragment_premium_and_premium_lite_0", org.syretec.torlelio.R.layout.fragment_premium_and_premium_lite);
      sKeys.put("layout/fragment_set_default_browse_0", org.syretec.torlelio.R.layout.fragment_set_default_browse);
      sKeys.put("layout/fragment_streak_info_0", org.syretec.torlelio.R.layout.fragment_streak_info);
      sKeys.put("layout/fragment_streak_leader_board_0", org.syretec.torlelio.R.layout.fragment_streak_leader_board);
      sKeys.put("layout/fragment_user_segment_question_intro_0", org.syretec.torlelio.R.layout.fragment_user_segment_question_intro);
      sKeys.put("layout/fragment_youtube_player_attach_0", org.syretec.torlelio.R.layout.fragment_youtube_player_attach);
      sKeys.put("layout/free_user_call_limit_purchase_0", org.syretec.torlelio.R.layout.free_user_call_limit_purchase);
      sKeys.put("layout/google_meet_calender_guide_dialog_0", org.syretec.torlelio.R.layout.google_meet_calender_guide_dialog);
      sKeys.put("layout/layout_try_it_free_benefits_0", org.syretec.torlelio.R.layout.layout_try_it_free_benefits);
      sKeys.put("layout/no_fap_nov_purchase_0", org.syretec.torlelio.R.layout.no_fap_nov_purchase);
      sKeys.put("layout/not_free_disclaimer_video_dialog_0", org.syretec.torlelio.R.layout.not_free_disclaimer_video_dialog);
      sKeys.put("layout/payment_select_option_dialog_0", org.syretec.torlelio.R.layout.payment_select_option_dialog);
      sKeys.put("layout/rating_custom_dialog_0", org.syretec.torlelio.R.layout.rating_custom_dialog);
      sKeys.put("layout/select_country_dialog_0", org.syretec.torlelio.R.layout.select_country_dialog);
      sKeys.put("layout/set_feed_user_name_dialog_0", org.syretec.torlelio.R.layout.set_feed_user_name_dialog);
      sKeys.put("layout/signin_signup_global_start_activity_0", org.syretec.torlelio.R.layout.signin_signup_global_start_activity);
      sKeys.put("layout/signin_signup_while_app_start_activity_0", org.syretec.torlelio.R.layout.signin_signup_while_app_start_activity);
      // The 72nd put. HashMap.put replaces the value of an existing key, so a repeated tag string
      // would leave 71 entries, and one layout's tag would resolve to the other's id.
      sKeys.put("layout/vpn_normal_to_strict_alert_dialog_0", org.syretec.torlelio.R.layout.vpn_normal_to_strict_alert_dialog);
    }
  }
}

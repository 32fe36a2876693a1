/*
 * Maps layout identifiers to binding objects for the app's layouts, and binding ids to their
 * names. getLayoutId turns a view tag such as "layout/activity_main_0" into an R.layout constant,
 * and getDataBinder uses that same set of constants to pick a binding class and call its static
 * bind on a root view. Unknown tags give 0 and unknown layout ids give null, so a caller can chain
 * the two and check for those empty results. convertBrIdToString reads a fixed static array, and
 * no other state is held.
 */
package android.databinding;

import android.view.View;

import com.obreto.swreader.R;
import com.obreto.swreader.databinding.ActivityAboutBinding;
import com.obreto.swreader.databinding.ActivityArticleDelBinding;
import com.obreto.swreader.databinding.ActivityAttendBinding;
import com.obreto.swreader.databinding.ActivityAutherListBinding;
import com.obreto.swreader.databinding.ActivityChangeMiBaoBinding;
import com.obreto.swreader.databinding.ActivityChooseMbBinding;
import com.obreto.swreader.databinding.ActivityCollectListBinding;
import com.obreto.swreader.databinding.ActivityCommentBinding;
import com.obreto.swreader.databinding.ActivityForgetBinding;
import com.obreto.swreader.databinding.ActivityGroupPicBinding;
import com.obreto.swreader.databinding.ActivityLoginBinding;
import com.obreto.swreader.databinding.ActivityLookBinding;
import com.obreto.swreader.databinding.ActivityMainBinding;
import com.obreto.swreader.databinding.ActivityMemberBenefitsBinding;
import com.obreto.swreader.databinding.ActivityOnlineTalkBinding;
import com.obreto.swreader.databinding.ActivityReviseInfoBinding;
import com.obreto.swreader.databinding.ActivityRevisePassBinding;
import com.obreto.swreader.databinding.ActivityRevisePasswordBinding;
import com.obreto.swreader.databinding.ActivitySearchBinding;
import com.obreto.swreader.databinding.ActivitySettingBinding;
import com.obreto.swreader.databinding.ActivitySpecialDelBinding;
import com.obreto.swreader.databinding.ActivityTopicDelBinding;
import com.obreto.swreader.databinding.ActivityVideoPlayBinding;
import com.obreto.swreader.databinding.ActivityWelcomeAdBinding;
import com.obreto.swreader.databinding.ActivityWelcomeBinding;
import com.obreto.swreader.databinding.BaseTopBinding;
import com.obreto.swreader.databinding.DialogCommentBinding;
import com.obreto.swreader.databinding.FlowLayoutItemBinding;
import com.obreto.swreader.databinding.FragmentMainBinding;
import com.obreto.swreader.databinding.FragmentMainFindBinding;
import com.obreto.swreader.databinding.FragmentMainVBinding;
import com.obreto.swreader.databinding.FragmentMianInfoBinding;
import com.obreto.swreader.databinding.ItemMibaoBinding;
import com.obreto.swreader.databinding.SimpleSpinnerBinding;

/**
 * Holds no instance fields, so one instance can serve any number of lookups, and calls need not
 * come in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Picks the binding class for layoutId and has it bind the already-inflated root view, passing
   * bindingComponent through unchanged. Each case returns straight away, so no case falls through
   * into the next. A layoutId outside the listed constants, including 0 from a failed getLayoutId,
   * matches no case and ends with null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Stays null on every path that reaches the end of the method, because each matching case
    // returns before this variable could be assigned.
    ViewDataBinding binding = null;
    // Switching on R.layout constants needs them to be compile-time constants. Adding a layout
    // means adding both a case here and a tag case in getLayoutId, or the layout binds on neither
    // path.
    switch(layoutId) {
      case R.layout.activity_about:
        return ActivityAboutBinding.bind(view, bindingComponent);
      case R.layout.activity_article_del:
        return ActivityArticleDelBinding.bind(view, bindingComponent);
      case R.layout.activity_attend:
        return ActivityAttendBinding.bind(view, bindingComponent);
      case R.layout.activity_auther_list:
        return ActivityAutherListBinding.bind(view, bindingComponent);
      case R.layout.activity_change_mi_bao:
        return ActivityChangeMiBaoBinding.bind(view, bindingComponent);
      case R.layout.activity_choose_mb:
        return ActivityChooseMbBinding.bind(view, bindingComponent);
      case R.layout.activity_collect_list:
        return ActivityCollectListBinding.bind(view, bindingComponent);
      case R.layout.activity_comment:
        return ActivityCommentBinding.bind(view, bindingComponent);
      case R.layout.activity_forget:
        return ActivityForgetBinding.bind(view, bindingComponent);
      case R.layout.activity_group_pic:
        return ActivityGroupPicBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_look:
        return ActivityLookBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_member_benefits:
        return ActivityMemberBenefitsBinding.bind(view, bindingComponent);
      case R.layout.activity_online_talk:
        return ActivityOnlineTalkBinding.bind(view, bindingComponent);
      case R.layout.activity_revise_info:
        return ActivityReviseInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_revise_pass:
        return ActivityRevisePassBinding.bind(view, bindingComponent);
      case R.layout.activity_revise_password:
        return ActivityRevisePasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_special_del:
        return ActivitySpecialDelBinding.bind(view, bindingComponent);
      case R.layout.activity_topic_del:
        return ActivityTopicDelBinding.bind(view, bindingComponent);
      case R.layout.activity_video_play:
        return ActivityVideoPlayBinding.bind(view, bindingComponent);
      case R.layout.activity_welcome:
        return ActivityWelcomeBinding.bind(view, bindingComponent);
      case R.layout.activity_welcome_ad:
        return ActivityWelcomeAdBinding.bind(view, bindingComponent);
      // Binding types for layouts whose names do not start with activity are handled by the same
      // switch; only the constant and the class named in the case choose the binding.
      case R.layout.base_top:
        return BaseTopBinding.bind(view, bindingComponent);
      case R.layout.dialog_comment:
        return DialogCommentBinding.bind(view, bindingComponent);
      case R.layout.flow_layout_item:
        return FlowLayoutItemBinding.bind(view, bindingComponent);
      case R.layout.fragment_main:
        return FragmentMainBinding.bind(view, bindingComponent);
      case R.layout.fragment_main_find:
        return FragmentMainFindBinding.bind(view, bindingComponent);
      case R.layout.fragment_main_v:
        return FragmentMainVBinding.bind(view, bindingComponent);
      case R.layout.fragment_mian_info:
        return FragmentMianInfoBinding.bind(view, bindingComponent);
      case R.layout.item_mibao:
        return ItemMibaoBinding.bind(view, bindingComponent);
      case R.layout.simple_spinner:
        return SimpleSpinnerBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched, so the caller must treat null as an unknown layout rather
    // than as a failed bind.
    return binding;
  }

  /**
   * Returns null for any input, whatever the views array holds. A caller passing several root
   * views gets no binding from this overload and must handle null itself.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Resolves a tag string to a layout id in two steps. The switch on the hash narrows the search
   * to at most one candidate string, and equals then confirms the match. For example,
   * "layout/activity_login_0" reaches R.layout.activity_login only if its hash selects that case
   * and equals succeeds. An unknown tag gives 0.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw on null. A missing tag is treated like an
    // unknown one and gives 0.
    if (tag == null) {
      return 0;
    }
    // Computed once so that the switch costs one integer comparison chain rather than one string
    // comparison per candidate tag.
    final int code = tag.hashCode();
    switch(code) {
      case -1774265581: {
        // A matching hash alone is not proof, since different strings can share a hash value. This
        // equals check keeps a colliding tag from being resolved to the wrong layout.
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        // Breaks out of the switch instead of returning, so a hash collision with a different
        // string falls through to the final return of 0.
        break;
      }
      case -1612239651: {
        if(tag.equals("layout/base_top_0")) {
          return R.layout.base_top;
        }
        break;
      }
      case -1564456509: {
        if(tag.equals("layout/activity_choose_mb_0")) {
          return R.layout.activity_choose_mb;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1177204446: {
        if(tag.equals("layout/activity_change_mi_bao_0")) {
          return R.layout.activity_change_mi_bao;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return R.layout.fragment_main;
        }
        break;
      }
      case -779169828: {
        if(tag.equals("layout/activity_welcome_ad_0")) {
          return R.layout.activity_welcome_ad;
        }
        break;
      }
      case -762127308: {
        if(tag.equals("layout/activity_video_play_0")) {
          return R.layout.activity_video_play;
        }
        break;
      }
      case -740072952: {
        // The two revise-pass tags differ only in their suffix, and the exact equals check keeps
        // "layout/activity_revise_pass_0" from resolving here.
        if(tag.equals("layout/activity_revise_password_0")) {
          return R.layout.activity_revise_password;
        }
        break;
      }
      case -702276922: {
        if(tag.equals("layout/fragment_main_find_0")) {
          return R.layout.fragment_main_find;
        }
        break;
      }
      case -609373845: {
        if(tag.equals("layout/fragment_mian_info_0")) {
          return R.layout.fragment_mian_info;
        }
        break;
      }
      case -558708914: {
        if(tag.equals("layout/activity_auther_list_0")) {
          return R.layout.activity_auther_list;
        }
        break;
      }
      case -465274259: {
        if(tag.equals("layout/flow_layout_item_0")) {
          return R.layout.flow_layout_item;
        }
        break;
      }
      case -318362135: {
        if(tag.equals("layout/activity_forget_0")) {
          return R.layout.activity_forget;
        }
        break;
      }
      case -244264106: {
        if(tag.equals("layout/activity_attend_0")) {
          return R.layout.activity_attend;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -122828763: {
        if(tag.equals("layout/activity_comment_0")) {
          return R.layout.activity_comment;
        }
        break;
      }
      case -28258274: {
        if(tag.equals("layout/activity_online_talk_0")) {
          return R.layout.activity_online_talk;
        }
        break;
      }
      case 9556609: {
        if(tag.equals("layout/activity_topic_del_0")) {
          return R.layout.activity_topic_del;
        }
        break;
      }
      case 49161547: {
        if(tag.equals("layout/activity_special_del_0")) {
          return R.layout.activity_special_del;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 408229083: {
        if(tag.equals("layout/activity_look_0")) {
          return R.layout.activity_look;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 684683611: {
        if(tag.equals("layout/activity_revise_info_0")) {
          return R.layout.activity_revise_info;
        }
        break;
      }
      case 794851079: {
        if(tag.equals("layout/activity_member_benefits_0")) {
          return R.layout.activity_member_benefits;
        }
        break;
      }
      case 873473022: {
        if(tag.equals("layout/activity_revise_pass_0")) {
          return R.layout.activity_revise_pass;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return R.layout.activity_welcome;
        }
        break;
      }
      case 1102191710: {
        if(tag.equals("layout/dialog_comment_0")) {
          return R.layout.dialog_comment;
        }
        break;
      }
      case 1215728016: {
        if(tag.equals("layout/activity_group_pic_0")) {
          return R.layout.activity_group_pic;
        }
        break;
      }
      case 1258344392: {
        if(tag.equals("layout/activity_article_del_0")) {
          return R.layout.activity_article_del;
        }
        break;
      }
      case 1316446526: {
        if(tag.equals("layout/item_mibao_0")) {
          return R.layout.item_mibao;
        }
        break;
      }
      case 1670386050: {
        if(tag.equals("layout/simple_spinner_0")) {
          return R.layout.simple_spinner;
        }
        break;
      }
      case 1688983759: {
        if(tag.equals("layout/activity_collect_list_0")) {
          return R.layout.activity_collect_list;
        }
        break;
      }
      case 1749493899: {
        if(tag.equals("layout/fragment_main_v_0")) {
          return R.layout.fragment_main_v;
        }
        break;
      }
    }
    // Shared result for every tag that matched no case or failed its equals check. getDataBinder
    // has no case for 0 and so returns null for it.
    return 0;
  }

  /**
   * Turns a numeric binding id into its name by using the id as an index into InnerBrLookup.sKeys.
   * Id 0 gives "_all" and id 1 gives "title", while 2 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Checks both bounds before indexing, so a negative or too-large id returns null instead of
    // throwing ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding
    // a name moves it with no change here.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested so that its array is built only when this class is first used, which happens on the
   * first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its id, so inserting or reordering entries changes what every
     * later id resolves to.
     */
    static String[] sKeys = new String[]{
        "_all",
        "title"};
  }
}

/*
 * Hosts three fragments in one container and shows exactly one at a time: a permission list, tips
 * and progress. The list fragment is built either from a parcelable AutoPermission list in the
 * intent or, when that list is absent, from a group id. Fragments are looked up by their
 * class-name tags, so after recreation the restored ones are reused rather than added again. A
 * static flag records whether any instance is resumed, and finish releases the permission session.
 */
package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.PermissionExtras;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.fragment.PermissionTipsFragment;
import com.test.rommatch.util.AutoPermissionHelper;
import com.test.rommatch.util.GuideToastHelper;

import java.util.ArrayList;

import unnamed.AdLoaderFactory;
import unnamed.PermissionSession;

/**
 * 权限设置列表
 */
public class PermissionListActivity
    extends AppCompatActivity {
  /**
   * Intent key for the parcelable list of AutoPermission entries.
   */
  private static final String autoPermissionsKey = StringDecoder.decode("");

  /**
   * Intent key for the group id, which is read only when no permission list is supplied.
   */
  private static final String selectedGroupKey = StringDecoder.decode("");

  /**
   * Reflects the intent extra read in onCreate; it stays false before onCreate runs.
   */
  public boolean getFromGuide() {
		return fromGuide;
	}

	private PermissionListFragment listFragment;
  private PermissionTipsFragment tipsFragment;
  private PermissionProcessFragment processFragment;
  private boolean showHints;
  /**
   * A value of 0 means no group, which selects the list-based fragment.
   */
  private int groupId = 0;

  private boolean fromGuide;

  private ArrayList<AutoPermission> permissions = new ArrayList<>();

  public static boolean sharedFlag = false;
  /**
   * Static, so it is shared by every instance. It is set true in onRestart and onResume and false
   * in onPause.
   */
  private static boolean foreground = true;

  public static boolean isForeground() {
    return foreground;
  }

  @Override
  public void finish() {
    // onBackPressed also ends here, so each exit releases the session and re-enables the helper.
    PermissionSession.getInstance().release();
        AutoPermissionHelper.setEnabled(true);
    super.finish();
  }

  public void showListFragment() {
    // commitAllowingStateLoss does not throw after the state has been saved, but such a change can
    // be lost if the activity is recreated.
    getSupportFragmentManager().beginTransaction()
                               .show(listFragment)
                               .hide(tipsFragment)
                               .hide(processFragment)
                               .commitAllowingStateLoss();
  }

    /**
     * Does nothing until the list fragment exists. Otherwise it resets and repairs the list, then
     * runs PermissionRefreshTask 500 ms later on a Handler bound to the calling thread's looper.
     */
    public void refreshPermissions() {
        if (listFragment!=null){
            listFragment.resetState();
            listFragment.startRepair();
            new Handler().postDelayed(new PermissionRefreshTask(this),500);
        }
    }

  public void showProcessFragment() {
    getSupportFragmentManager().beginTransaction()
                               .hide(listFragment)
                               .hide(tipsFragment)
                               .show(processFragment)
                               .commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    // Back is reported as RESULT_OK with permissionInfo set to false, not as a cancel.
    intent.putExtra(PermissionExtras.permissionInfo, false);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permission_list);
    // The helper only takes this activity as its context when it has none, so an existing context
    // is kept.
    if (AutoPermissionHelper.getInstance().getContext() == null) {
            AutoPermissionHelper.setContext(this);
    }
        this.fromGuide = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
    ArrayList<AutoPermission> permissions = getIntent().getParcelableArrayListExtra(
        autoPermissionsKey);
    // Example: with no list and group 3, groupId becomes 3 and the type-based fragment is built.
    // With a list present, groupId stays 0 and the list-based fragment is used.
    if (permissions != null) {
      this.permissions.clear();
      this.permissions.addAll(permissions);
    } else {
      groupId = getIntent().getIntExtra(selectedGroupKey, 0);
    }
    // Hints are shown unless the caller passes false.
    showHints = getIntent().getBooleanExtra(PermissionExtras.permissionInfo, true);
    listFragment = (PermissionListFragment) getSupportFragmentManager().findFragmentByTag(PermissionListFragment.class.getName());
    tipsFragment = (PermissionTipsFragment) getSupportFragmentManager().findFragmentByTag(PermissionTipsFragment.class.getName());
    processFragment = (PermissionProcessFragment) getSupportFragmentManager().findFragmentByTag(PermissionProcessFragment.class.getName());
    // All three fragments are created and added in one transaction, and only when the list
    // fragment was not restored. The list is shown and the other two are hidden.
    if (null == listFragment) {
      if (groupId != 0) {
        listFragment = PermissionListFragment.newInstanceForType(groupId, showHints);
      } else {
        listFragment = PermissionListFragment.newInstance(this.permissions, showHints);
      }

      tipsFragment = PermissionTipsFragment.newInstance(null, null);
      processFragment = PermissionProcessFragment.newInstance(null, null);

      FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                                                          .add(R.id.content_layout, listFragment, PermissionListFragment.class.getName())
                                                          .add(R.id.content_layout, tipsFragment, PermissionTipsFragment.class.getName())
                                                          .add(R.id.content_layout,
                                                              processFragment, PermissionProcessFragment.class.getName());
      ft.show(listFragment)
        .hide(processFragment)
        .hide(tipsFragment);
      ft.commitAllowingStateLoss();
    }
    AdLoaderFactory.log(StringDecoder.decode(""), "");
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  @Override
  protected void onPause() {
    // The flag is cleared before super.onPause, so it is already false while the pause proceeds.
    foreground = false;
    super.onPause();
    getClass().getSimpleName();
    StringDecoder.decode("");
  }

  @Override
  protected void onRestart() {
    foreground = true;
    super.onRestart();
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
  }

  @Override
  protected void onResume() {
    foreground = true;
    super.onResume();
    getClass().getSimpleName();
    StringDecoder.decode("");
    // Returning to this screen stops any running guide.
    GuideToastHelper.stopGuide();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Forwards the step position and total to the progress fragment, and is ignored until that
   * fragment exists.
   */
  public void updateProcess(int position, int total) {
    if (null != processFragment) {
      processFragment.updatePermissionState(position, total);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }
}

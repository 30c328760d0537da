/*
 * Binds JiJieHaoAuthorActivity's view fields to views in its layout through ButterKnife and clears
 * them again on unbind. Each lookup requires the view to exist with the expected type, so a layout
 * missing any of the nine ids fails at bind time instead of later. The one-argument constructor
 * searches the activity window's decor view; the two-argument one searches any given root.
 */
package com.eltavel.xcp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.eltavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JiJieHaoAuthorActivity_ViewBinding implements Unbinder {
  private JiJieHaoAuthorActivity target;

  public JiJieHaoAuthorActivity_ViewBinding(JiJieHaoAuthorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiJieHaoAuthorActivity_ViewBinding(JiJieHaoAuthorActivity target, View source) {
    this.target = target;
    target.mTvDscribe = Utils.findRequiredViewAsType(source, R.id.tv_dscribe, "field 'mTvDscribe'",
        TextView.class);
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'",
        CommonToolBar.class);
    target.mIvUserPicUrl = Utils.findRequiredViewAsType(source, R.id.iv_userPicUrl, "field 'mIvUserPicUrl'",
        CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mTvNickName'",
        TextView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_productCount, "field 'mTvProductCount'",
        TextView.class);
    target.mLlFansProductCount = Utils.findRequiredViewAsType(source, R.id.ll_fans_productCount, "field 'mLlFansProductCount'",
        LinearLayout.class);
    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'",
        SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'",
        ViewPager.class);
    // The field ll comes from view_need_offset, the view the activity passes to its status-bar
    // helper.
    target.ll = Utils.findRequiredViewAsType(source, R.id.view_need_offset, "field 'll'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled here first. The nine fields are then set to
    // null so the activity no longer holds the views.
    JiJieHaoAuthorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDscribe = null;
    target.mCommonTitleBar = null;
    target.mIvUserPicUrl = null;
    target.mTvNickName = null;
    target.mTvProductCount = null;
    target.mLlFansProductCount = null;
    target.mTlTabs = null;
    target.mVp = null;
    target.ll = null;
  }
}

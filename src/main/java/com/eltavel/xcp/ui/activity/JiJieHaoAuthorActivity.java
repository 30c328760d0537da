/*
 * Shows one author's profile header and a tabbed pager of that author's content lists. The author
 * id, set before initData runs, is sent in a single uncached request. On success the header views
 * are filled and initFragments builds the tabs; a failure code or a network error only shows a
 * toast. The success path writes straight to the bound view fields, so binding must already have
 * happened when the response is handled.
 */
package com.eltavel.xcp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.msg.__Toast;
import com.example.zeylibrary.utils.nor.__App;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltavel.Base.BaseActivity;
import com.eltavel.Common._c;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.Utils.Tools;
import com.eltavel.xcp.bean.AuthorBean;
import com.eltavel.xcp.bean.FragmentBean;
import com.eltavel.xcp.ui.adapter.CommonFramgentPageAdapter;
import com.eltavel.xcp.ui.fragment.JiJieHaoAuthorContentListFragment;
import com.eltavel.xcp.ui.widget.CommonToolBar;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.xcp.util.StatusBarUtil;
import com.eltavel.eltavel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiJieHaoAuthorActivity extends BaseActivity {

    TextView mTvDscribe;
    CommonToolBar mCommonTitleBar;
    CircleImageView mIvUserPicUrl;
    TextView mTvNickName;
    TextView mTvProductCount;
    LinearLayout mLlFansProductCount;
    SlidingTabLayout mTlTabs;
    ViewPager mVp;

    /**
     * Read from the "authorId" intent extra by the ARouter injector, which can assign it because
     * it is package-visible. It is sent unchanged, possibly null, both as the request parameter
     * and in every tab fragment's bundle.
     */
    String authorId;
    private CommonFramgentPageAdapter framgentPageAdapter;
    /**
     * Tab pages in display order, handed to the pager adapter after the tabs without content are
     * dropped.
     */
    private List<FragmentBean> mFragmentBeanList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public RetrofitServiceManager.Build mBuild = new RetrofitServiceManager.Build();
    public ServiceI_Tribe.Service_Tribe mService_tribe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jijiehao_author;
    }

    @Override
    protected void setStatusBar() {
        // Below Android M the transparent status bar is skipped; otherwise ll, bound from
        // view_need_offset, is handed to the status-bar helper along with this activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        StatusBarUtil.setTransparentForImageView(this, ll);
    }


    @Override
    public void initView() {
        initHeadBar();
    }

    @Override
    public void initData() {
        requestData();
        mService_tribe = new ServiceI_Tribe.Service_Tribe(this);
    }


    /**
     * Posts authorId to the jijie_author endpoint with the response cache turned off. Only a
     * BaseBean whose isCode is true is parsed, and the author object is read from its "author"
     * key.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        mBuild
                .noRSCache()
                .setUrl(__App.getString(R.string.jijie_author))
                .setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.isCode()) {
                            AuthorBean authorBean = (AuthorBean) bean.getResultObject(AuthorBean.class, "author");
                            mTvDscribe.setText(authorBean.getInfo());
                            ImageLoadUtils.load(JiJieHaoAuthorActivity.this, Tools.replacePickUrl(authorBean.getLogo(), _c.PICSIZE_HEADPIC), mIvUserPicUrl);
                            mTvNickName.setText(authorBean.getName());
                            // The count shown after the fixed label is getArtVideoCount as
                            // returned, with no formatting.
                            mTvProductCount.setText("作品  " + authorBean.getArtVideoCount());
                            String isExistArt = authorBean.getIsExistArt();
                            String isExistVideo = authorBean.getIsExistVideo();
                            // These two existence flags decide which tabs survive in
                            // initFragments.
                            initFragments(isExistArt, isExistVideo);
                        } else
                            __Toast.showMsgS(bean.getMsg());
                    }

                    @Override
                    public void onThrowable(Throwable e) {
                        __Toast.showMsgS("网络请求失败");
                    }
                })
                .create();

    }

    LinearLayout ll;


    private void initHeadBar() {
        mCommonTitleBar
                .setRightCenterVisible(true)
                .setRightCenterTextVisible(false)
                .setRightRightVisible(false)
                .setLeftImageSource(R.drawable.ic_back_white)
                .setTitleBackground(R.color.Transparent);

    }


    /**
     * Builds three tabs, each a JiJieHaoAuthorContentListFragment whose bundle carries authorId
     * and a "type" equal to its tab index 0, 1 or 2. It then drops the type 2 tab when
     * isExistVideo is empty or "0", and the type 1 tab under the same test on isExistArt.
     */
    private void initFragments(String isExistArt, String isExistVideo) {
        //标题
        titles.add(0, "全部");
        titles.add(1, "文章");
        titles.add(2, "视频");
        for (int i = 0; i < titles.size(); i++) {
            FragmentBean fragmentBean = new FragmentBean();
            fragmentBean.setIndex(i);
            fragmentBean.setTitle(titles.get(i));
            Bundle bundle;

            bundle = new Bundle();
            bundle.putString("authorId", authorId);
            switch (i) {
                case 0:
                    bundle.putInt("type", 0);
                    fragmentBean.setCls(JiJieHaoAuthorContentListFragment.newInstance(bundle));
                    break;
                case 1:
                    bundle.putInt("type", 1);
                    fragmentBean.setCls(JiJieHaoAuthorContentListFragment.newInstance(bundle));
                    break;
                case 2:
                    bundle.putInt("type", 2);
                    fragmentBean.setCls(JiJieHaoAuthorContentListFragment.newInstance(bundle));
                    break;

            }
            mFragmentBeanList.add(fragmentBean);
        }

        // Index 2 is removed before index 1 so the second removal still hits the intended page.
        // With both flags "0", removing 2 then 1 leaves only the type 0 tab; removing 1 first
        // would shrink the list to two and remove(2) would throw. A surviving page keeps its
        // original FragmentBean index, so a lone video tab sits at position 1 with index 2.
        if (TextUtils.isEmpty(isExistVideo) || isExistVideo.equals("0")) {
            mFragmentBeanList.remove(2);
        }
        if (TextUtils.isEmpty(isExistArt) || isExistArt.equals("0")) {
            mFragmentBeanList.remove(1);
        }
        // The tab strip is attached only after the pager has the filtered adapter, so it reflects
        // the surviving pages only.
        framgentPageAdapter = new CommonFramgentPageAdapter(getSupportFragmentManager(), mFragmentBeanList);
        mVp.setAdapter(framgentPageAdapter);
        mTlTabs.setViewPager(mVp);
    }
}

/*
 * Shows one car series in six swipeable tabs: an overview, four paged lists (videos, articles,
 * questions, photos) and a parameter page. The seriesId taken from the launching intent becomes
 * the only entry of a request map. The four list fragments read that map back through getDataMap
 * before each request. Each list fragment parses its JSON reply into a DTO, appends the page to
 * its adapter and switches the progress view between empty and content states. The photo adapter
 * nests a second adapter that lays each year group out as rows of three pictures.
 */
package com.eltavel.MVP.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.MVP.Base.BaseActivity;
import com.eltavel.Base.BaseRefreshFragment;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.Data.Interfaces.IGestureEvent;
import com.eltavel.MVP.Adapter.TabLayoutAdapter;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_CarArtical;
import com.eltavel.MVP.Dtos.Dto_CarQuestion;
import com.eltavel.MVP.Dtos.Dto_CarReview;
import com.eltavel.MVP.Dtos.PhotoBean;
import com.eltavel.MVP.Home.fragment.CTab_Series_OverviewFragment;
import com.eltavel.MVP.Home.fragment.CTab_Series_ParamsFragment;
import com.eltavel.MVP.Search.SearchActivity;
import com.eltavel.MyApplication;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.bars.NHeadBar;
import com.eltavel.Widget.customer.CViewPager;
import com.eltavel.eltavel.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The nested fragments cast getActivity() to this class and call getDataMap, so they work only
 * when hosted here, and map must be set before they request data.
 */
public class CarDataInfoActivity extends BaseActivity {

    private View line;
    private TabLayout tablayout;
    private NHeadBar headbar;
    private CViewPager viewPager;
    /**
     * Parallel arrays: the title at index i labels the fragment at index i, so both must keep the
     * same length and order.
     */
    private Fragment[] arr_fragment;
    private String[] arr_title;

    /**
     * Holds only the seriesId entry. It stays null when the intent carries no usable seriesId.
     */
    private Map map;
    private String OffmodelIds = "";
    private String OnmodelIds = "";
    private String seriesId = "";

    @Override
    protected int getLayout() {
        return R.layout.selectcar_layout;
    }

    @Override
    public void findView1() {
        line = findView(R.id.line);
        tablayout = (TabLayout) findView(R.id.tablayout);
        headbar = (NHeadBar) findView(R.id.headbar);
        viewPager = (CViewPager) findView(R.id.viewPager);
    }

    @Override
    public void initView2() {


        // Must run before the TabLayoutAdapter below, which is handed arr_fragment and arr_title;
        // before this call both are null.
        initData();

        NHeadBar.Build build = new NHeadBar.Build();
        build.setTitle("车系信息")
                .setTitleColor(R.attr.skin_font_white)
                .setLeftResourceId(R.drawable.white_back)
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarDataInfoActivity.this.finish();
                    }
                })
                .setRightResourceId(R.drawable.search)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search page gets its target from a string resource passed as the
                        // "url" extra.
                        startActivity(new Intent(CarDataInfoActivity.this, SearchActivity.class).putExtra("url", MyApplication.getRs().getString(R.string.search_url)));
                    }
                });
        // Relies on findView1 having already assigned headbar.
        headbar.getNorBuild(this, build);

        seriesId = getIntent().getStringExtra("seriesId");

        // With a blank or missing seriesId, neither the map nor the tab adapter is built, so no
        // tabs are wired up in this method.
        if (__Check.notBlank(seriesId)) {
            map = new HashMap<>();
            map.put("seriesId", seriesId);

            new TabLayoutAdapter(getSupportFragmentManager(), tablayout, viewPager, arr_fragment, arr_title);
        }
        // A left gesture on the pager closes the activity, just like the back button. A right
        // gesture only writes a log line.
        viewPager.setLRListener(new IGestureEvent.ISimpleGestureListener() {
            @Override
            public void onLeft() {
                CarDataInfoActivity.this.finish();
            }

            @Override
            public void onRight() {
                Log.i("TAGSS", "R");
            }
        });
    }

    private void initData() {

        // Order here must match arr_fragment below: overview first, the four list tabs, then
        // parameters last.
        arr_title = new String[]{"综述", "视频", "车评", "问答", "图片", "参数"};
        arr_fragment = new Fragment[]{

                new CTab_Series_OverviewFragment(),
                // The four list tabs are public static classes below: the fragment manager
                // refuses anonymous ones.
                new SeriesVideoTab(), new SeriesArticleTab(), new SeriesQuestionTab(), new SeriesPhotoTab(),
                new CTab_Series_ParamsFragment()
        };
    }

    /**
     * Every list tab follows the same steps in requestData: set urlStr, copy the host's map, then
     * register a result action that parses the reply and appends the page. The adapter it casts to
     * is the one returned by setAdapter.
     */
    public static class SeriesVideoTab extends BaseRefreshFragment {
                    @Override
                    protected void requestData() {
                        urlStr = MyApplication.getRs().getString(R.string.do_seriesVideo_url);
                        map = ((CarDataInfoActivity) getActivity()).getDataMap();
                        setResultAction(new Action1<BaseBean>() {
                            @Override
                            public void call(BaseBean baseBean) {
                                // The video reply is parsed as Dto_CarReview, the same element
                                // type that CarsVideoAdapter is declared with.
                                Dto_CarReview bean = (Dto_CarReview) __Type2.json2Object(baseBean.getJsonStr(), Dto_CarReview.class);
                                List<Dto_CarReview.ResultBean.ListBean> list = bean.getResult().getList();
                                // Only an empty first page shows the empty state. An empty later
                                // page appends nothing and keeps showing the content, e.g. pageNo
                                // 3 with zero items leaves earlier rows visible.
                                if ((pageNo == 1) && list.size() <= 0) {
                                    mCProgressBackGround.toggleState("type_empty");
                                } else {
                                    mAdapter.getData().onLoadData(list);
                                    mCProgressBackGround.toggleState("type_content");
                                }
                            }
                        });

                        // Click positions run one ahead of data indexes: position 1 opens data
                        // item 0.
                        refreshlist_view.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = NewsDetailActivity.buildStartIntent(
                                        ((CarsVideoAdapter) mAdapter).getData().get(position - 1).getAppUrl());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    protected BaseTypeAdapter setAdapter() {
                        return new CarsVideoAdapter(getContext());
                    }
                }

    /**
     * Same flow as the video tab, parsed with Dto_CarArtical and shown through CarsArticalAdapter.
     */
    public static class SeriesArticleTab extends BaseRefreshFragment {
                    @Override
                    protected void requestData() {
                        urlStr = MyApplication.getRs().getString(R.string.do_seriserArtical_url);
                        map = ((CarDataInfoActivity) getActivity()).getDataMap();
                        setResultAction(new Action1<BaseBean>() {
                            @Override
                            public void call(BaseBean baseBean) {
                                Dto_CarArtical bean = (Dto_CarArtical) __Type2.json2Object(baseBean.getJsonStr(), Dto_CarArtical.class);
                                List<Dto_CarArtical.ResultBean.ListBean> list = bean.getResult().getList();
                                if ((pageNo == 1) && list.size() <= 0) {
                                    mCProgressBackGround.toggleState("type_empty");
                                } else {
                                    mAdapter.getData().onLoadData(list);
                                    mCProgressBackGround.toggleState("type_content");
                                }
                            }
                        });

                        refreshlist_view.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = NewsDetailActivity.buildStartIntent(
                                        ((CarsArticalAdapter) mAdapter).getData().get(position - 1).getAppUrl());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    protected BaseTypeAdapter setAdapter() {
                        return new CarsArticalAdapter(getContext());
                    }
                }

    public static class SeriesQuestionTab extends BaseRefreshFragment {
                    @Override
                    protected void requestData() {
                        // This is the only tab that calls OpenLoadEvent before setting up its
                        // request.
                        OpenLoadEvent();
                        urlStr = MyApplication.getRs().getString(R.string.do_seriseQuestion_url);
                        map = ((CarDataInfoActivity) getActivity()).getDataMap();
                        setResultAction(new Action1<BaseBean>() {
                            @Override
                            public void call(BaseBean baseBean) {
                                Dto_CarQuestion bean = (Dto_CarQuestion) __Type2.json2Object(baseBean.getJsonStr(), Dto_CarQuestion.class);
                                List<Dto_CarQuestion.ResultBean.ListBean> list = bean.getResult().getList();
                                if ((pageNo == 1) && list.size() <= 0) {
                                    mCProgressBackGround.toggleState("type_empty");
                                } else {
                                    mAdapter.getData().onLoadData(list);
                                    mCProgressBackGround.toggleState("type_content");
                                }
                            }
                        });

                        refreshlist_view.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Question rows open getUrl, whereas video and article rows open
                                // getAppUrl.
                                Intent intent = NewsDetailActivity.buildStartIntent(
                                        ((CarsQuestionAdapter) mAdapter).getData().get(position - 1).getUrl());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    protected BaseTypeAdapter setAdapter() {
                        return new CarsQuestionAdapter(getContext());
                    }
                }

    /**
     * No item click listener is set here; clicks are handled by the views that CarsPhotoAdapter
     * binds inside each row.
     */
    public static class SeriesPhotoTab extends BaseRefreshFragment {
                    @Override
                    protected void requestData() {
                        urlStr = MyApplication.getRs().getString(R.string.do_seriesPhoto_url);
                        map = ((CarDataInfoActivity) getActivity()).getDataMap();
                        setResultAction(new Action1<BaseBean>() {
                            @Override
                            public void call(BaseBean baseBean) {
                                PhotoBean bean = (PhotoBean) __Type2.json2Object(baseBean.getJsonStr(), PhotoBean.class);
                                List<PhotoBean.ResultBean.ListBean> list = bean.getResult().getList();
                                if ((pageNo == 1) && list.size() <= 0) {
                                    mCProgressBackGround.toggleState("type_empty");
                                } else {
                                    mAdapter.getData().onLoadData(list);
                                    mCProgressBackGround.toggleState("type_content");
                                }
                            }
                        });
                    }

                    @Override
                    protected BaseTypeAdapter setAdapter() {
                        return new CarsPhotoAdapter(getContext());
                    }
                }

    @Override
    public void refreshUI() {
        super.refreshUI();
        __Theme.setLine(line);
    }

    /**
     * Read by each list tab in requestData; returns null when no seriesId was supplied.
     */
    public Map getDataMap() {
        return map;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The model id strings start empty and are only read and replaced through these accessors;
     * nothing in this class sets them itself.
     */
    public String getOffmodelIds() {
        return OffmodelIds;
    }

    public void setOffmodelIds(String offmodelIds) {
        OffmodelIds = offmodelIds;
    }

    public String getOnmodelIds() {
        return OnmodelIds;
    }

    public void setOnmodelIds(String onmodelIds) {
        OnmodelIds = onmodelIds;
    }

    public String getSeriesId() {
        return seriesId;
    }

    /**
     * Binds picture, title, time and channel name for one video row into cars_video_0_layout.
     */
    public static class CarsVideoAdapter extends BaseTypeAdapter<Dto_CarReview.ResultBean.ListBean> {

        public CarsVideoAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.cars_video_0_layout};
        }

        @Override
        protected void initView(int position, int TYPE_SEND) {
            Dto_CarReview.ResultBean.ListBean bean = getData().get(position);
            viewHolder.setHttpImage(R.id.view_img, bean.getPicUrl());
            viewHolder.setText(R.id.view_title, bean.getTitle());
            viewHolder.setText(R.id.view_time, bean.getTime());
            viewHolder.setText(R.id.view_author, bean.getChannelName());
        }
    }

    /**
     * Uses the same row layout and fields as the video rows.
     */
    public static class CarsArticalAdapter extends BaseTypeAdapter<Dto_CarArtical.ResultBean.ListBean> {

        public CarsArticalAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.cars_video_0_layout};
        }

        @Override
        protected void initView(int position, int TYPE_SEND) {
            // Any exception while binding is printed, and the remaining fields of that row are
            // left as they were.
            try {
                Dto_CarArtical.ResultBean.ListBean bean = getData().get(position);
                viewHolder.setHttpImage(R.id.view_img, bean.getPicUrl());
                viewHolder.setText(R.id.view_title, bean.getTitle());
                viewHolder.setText(R.id.view_time, bean.getTime());
                viewHolder.setText(R.id.view_author, bean.getChannelName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static class CarsQuestionAdapter extends BaseTypeAdapter<Dto_CarQuestion.ResultBean.ListBean> {

        public CarsQuestionAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.cars_question_0_layout};
        }

        /**
         * Fills title, time and answer count, then an expert status label and up to three
         * pictures.
         */
        @Override
        protected void initView(int position, int TYPE_SEND) {
            Dto_CarQuestion.ResultBean.ListBean bean = getData().get(position);
            viewHolder.setText(R.id.title_txt, bean.getTitle());
            viewHolder.setText(R.id.time_txt, "时间 : " + bean.getTime());
            viewHolder.setText(R.id.answer_txt, "回答 : " + bean.getAnswerCount());
            TextView expert_View = viewHolder.getView(R.id.experts_txt);
            // The label depends only on whether the expert answer text is non-blank.
            if (__Check.notBlank(bean.getExpertAnswerContent())) {
                expert_View.setText("专家已回答");
            } else {
                expert_View.setText("待专家回答");
            }
            List<String> piclist = bean.getPicUrl();
            // An empty picture list hides the whole photo strip, shown in the else branch.
            if (piclist.size() > 0) {
                viewHolder.getView(R.id.photo_layout).setVisibility(View.VISIBLE);
                ImageView photo_0 = viewHolder.getView(R.id.photo_0);
                // All three slots are hidden first, so only the slots that receive a picture below
                // end up visible.
                photo_0.setVisibility(View.GONE);
                ImageView photo_1 = viewHolder.getView(R.id.photo_1);
                photo_1.setVisibility(View.GONE);
                ImageView photo_2 = viewHolder.getView(R.id.photo_2);
                photo_2.setVisibility(View.GONE);

                int lenght = piclist.size();
                // Only the first three URLs are shown because indexes 3 and up match no case; e.g.
                // five URLs fill photo_0 to photo_2 and drop the last two.
                for (int i = 0; i < lenght; i++) {
                    switch (i) {
                        case 0:
                            viewHolder.setHttpImage(photo_0, piclist.get(i)).setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewHolder.setHttpImage(photo_1, piclist.get(i)).setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            viewHolder.setHttpImage(photo_2, piclist.get(i)).setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } else {
                viewHolder.getView(R.id.photo_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each row is one year group: a title, a photo count, a "more" link and a grid of at most six
     * pictures.
     */
    public static class CarsPhotoAdapter extends BaseTypeAdapter<PhotoBean.ResultBean.ListBean> {

        private List<PhotoBean.ResultBean.ListBean.ItemsBean> item;

        public CarsPhotoAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int[] setArrLayoutId() {
            return new int[]{R.layout.cars_photo_0_layout};
        }

        @Override
        protected void initView(final int position, int TYPE_SEND) {
            item = getData().get(position).getItems();
            // the field is overwritten by every row drawn, so listeners keep this row's list
            final List<PhotoBean.ResultBean.ListBean.ItemsBean> rowItems = item;
            String titleStr = null;

            // A year of "0" gets a fixed label in place of the year; any other year is shown with
            // a suffix appended.
            if (getData().get(position).getYear().equals("0"))
                titleStr = "其他";
            else
                titleStr = getData().get(position).getYear() + "款";

            // A new grid adapter is built for every row drawn, each holding that row's own
            // rowItems.
            GridViewAdapter adatpter = new GridViewAdapter(mContext);
            adatpter.rowItems = rowItems;
            ListView photo_v = viewHolder.getView(R.id.photo_v);
            viewHolder.setText(R.id.title_txt, titleStr);
            // The count shows every photo in the group, even though the grid shows at most six.
            viewHolder.setText(R.id.count_txt, item.size() + "张");

            final String s = titleStr;
            // "more" opens PhotoActivity with the title and the whole group packed into a bundle,
            // not just the six shown.
            viewHolder.getView(R.id.more_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", s);
                    bundle.putSerializable("data", (Serializable) rowItems);
                    mContext.startActivity(new Intent(mContext, PhotoActivity.class)
                            .putExtra("bundle", bundle));
                }
            });

            // More than five photos keeps the first six, e.g. nine photos give subList(0, 6). Five
            // or fewer are all added. Grid data is always a prefix of rowItems, so any grid index
            // is also the same photo's index in rowItems.
            if (item.size() > 5)
                adatpter.getData().addAll(item.subList(0, 6));
            else
                adatpter.getData().addAll(item);
            photo_v.setAdapter(adatpter);
            // Called after setAdapter, so it is passed a ListView that already uses this row's
            // adapter.
            adatpter.getTotalHeightofListView(photo_v);
        }

        /**
         * Inner adapter that turns each ListView row into a strip of pictures. The outer initView
         * assigns rowItems directly after constructing it.
         */
        public class GridViewAdapter extends BaseTypeAdapter<PhotoBean.ResultBean.ListBean.ItemsBean> {

            // all photos of the row this grid belongs to
            private List<PhotoBean.ResultBean.ListBean.ItemsBean> rowItems;

            public GridViewAdapter(Context mContext) {
                super(mContext);
            }

            /**
             * Returns grid rows, not photos: each row holds three, so 6 photos give 2 rows, 4 give
             * ceil(1.33) = 2, and 1 gives 1.
             */
            @Override
            public int getCount() {
                int count = (int) Math.ceil(Double.valueOf(getData().size()) / 3);
                return count;
            }

            @Override
            protected int[] setArrLayoutId() {
                return new int[]{R.layout.cars_photo_grid_layout};
            }

            @Override
            protected void initView(int position, int TYPE_SEND) {
                // Row n starts at photo n * 3, e.g. row 1 starts at photo 3.
                int index = position * 3;
                ViewGroup pick_group = viewHolder.getView(R.id.pick_group);
                int lenght = pick_group.getChildCount();
                // ImageView children are filled in order. Index advances only when a photo is
                // bound, and children that are not ImageViews are skipped.
                for (int i = 0; i < lenght; i++) {
                    View view = pick_group.getChildAt(i);
                    if (view instanceof ImageView) {
                        // Copied to a final local so each click listener keeps its own photo
                        // index.
                        final int p = index;
                        if (index < getData().size()) {
                            PhotoBean.ResultBean.ListBean.ItemsBean itemsBean = getData().get(p);
                            viewHolder.setHttpImage((ImageView) view, itemsBean.getPicUrl());
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Integer arithmetic: on a 1080-pixel-wide display where 5 dp is 15
                            // px, the width is 1080 / 3 - 45 = 315.
                            layoutParams.width = Tools.getDisplayWidth() / 3 - __Type2.dp2PxInt(__App.getAppContext(), 5) * 3;
                            // Height is two thirds of the width, dividing first: 315 / 3 * 2 =
                            // 210.
                            layoutParams.height = layoutParams.width / 3 * 2;
                            view.setLayoutParams(layoutParams);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The viewer gets the full group together with p. Because the
                                    // grid data is a prefix of rowItems, p points at the same
                                    // photo there.
                                    view.getContext().startActivity(new Intent(view.getContext(), TouchProActivity.class)
                                            .putExtra("index", p)
                                            .putExtra("data", (Serializable) rowItems));
                                }
                            });
                            index++;
                        }
                    }
                }
            }
        }
    }
}

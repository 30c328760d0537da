/*
 * Builds an emoji picker inside a supplied view. The emojis of each type are split into grid pages
 * that each end in a delete cell, and all pages go into one ViewPager with a transparent blank
 * page at each end. The constructor reads the custom-emoji preference; initData then fills
 * emojiPages and emojiPageMap, and initView builds, in order, the grids, the page-dot row, the
 * type tabs and the pager listener. Swiping updates the dots and the tab highlight, a tab click
 * jumps to that type's first page, and grid taps report a delete or an emoji key to the registered
 * OnFaceOprateListener.
 */
package com.eltavel.Library.Emojis;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Library.Emojis.adapter.FaceAdapter2;
import com.eltavel.Library.Emojis.adapter.ViewPagerAdapter;
import com.eltavel.Library.emoji.adapter.HorizontalRecyclerviewAdapter;
import com.eltavel.Library.emoji.model.ImageModel;
import com.eltavel.Utils.EmojiUtils;
import com.eltavel.Utils.TPreference;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFaceHelper2 {
    private static final String TAG = "SelectFaceHelper";
    /**
     * Rows and columns of custom-type grids and of type 0 grids. The column values match the
     * column counts set in Init_viewPager.
     */
    public static final int CUSTOM_EMOJI_LINE = 2;
    public static final int BASIC_EMOJI_LINE = 3;
    public static final int CUSTOM_EMOJI_COLUMN = 4;
    public static final int BASIC_EMOJI_COLUMN = 7;
    /**
     * One cell short of a full 4x2 page, so the last cell of each custom page is left for the
     * delete button.
     */
    private static final int CUSTOM_EMOJI_COUNT = CUSTOM_EMOJI_COLUMN * CUSTOM_EMOJI_LINE - 1;//7
    /**
     * One cell short of a full 7x3 page, which leaves the last cell of each type 0 page for the
     * delete button.
     */
    private static final int BASIC_EMOJI_COUNT = BASIC_EMOJI_COLUMN * BASIC_EMOJI_LINE - 1;//20
    /**
     * Tab models for the horizontal type bar. Tab k is highlighted when the pager shows a page for
     * which getFaceType returns k.
     */
    List<ImageModel> emojiModels;
    /**
     * Index into faceAdapters of the visible grid page. It is kept as pager position minus one
     * because of the leading blank page.
     */
    private int current = 0;
    //
    private int mHeight;
    private LayoutInflater mInflater;
    private ViewPager mViewPager;
    private LinearLayout mIndexContainer;
    /**
     * Every pager page in display order, including both blank edges.
     */
    private ArrayList<View> pageViews;
    private ArrayList<ImageView> pointViews;
    private List<FaceAdapter2> faceAdapters;
    private View mFaceView;
    /**
     * One EmojiPage per loaded type, kept in load order; emojiPageMap holds the same objects keyed
     * by the emoji type value.
     */
    private List<EmojiPage> emojiPages;
    private Map<Integer, EmojiPage> emojiPageMap;
    //
    private Context context;
    private OnFaceOprateListener mOnFaceOprateListener;
    //
    private HorizontalRecyclerviewAdapter horizontalRecyclerviewAdapter;
    private RecyclerView recyclerview_horizontal;
    /**
     * Preference flag, true by default. When it is false, only the first emoji type and its tab
     * are loaded.
     */
    private boolean showCustomEmojiShow;

    /**
     * faceView must contain the line, face_viewpager, msg_face_index_view and
     * recyclerview_horizontal views. The preference has to be read before initData, because it
     * decides how many types are loaded.
     */
    public SelectFaceHelper2(Context context, View faceView, int height) {
        this.context = context;
        this.mHeight = height;
        mInflater = LayoutInflater.from(context);
        mFaceView = faceView;
        faceView.findViewById(R.id.line).setVisibility(View.VISIBLE);
        mViewPager = (ViewPager) mFaceView.findViewById(R.id.face_viewpager);
        mIndexContainer = (LinearLayout) mFaceView.findViewById(R.id.msg_face_index_view);
        mIndexContainer.setVisibility(View.VISIBLE);
        recyclerview_horizontal = (RecyclerView) mFaceView.findViewById(R.id.recyclerview_horizontal);
        recyclerview_horizontal.setVisibility(View.VISIBLE);
        showCustomEmojiShow = (boolean) TPreference.getInstance().Get("SHOW_CUSTOM_EMOJI", true);

        // initData must run first, because every step of initView reads emojiPages or
        // emojiPageMap.
        initData();
        initView();
    }

    /**
     * Page views are built before Init_Data hands them to the pager adapter. The first dot row
     * drawn is for page 0 of type 0.
     */
    private void initView() {
        Init_viewPager();
        initPoint(0, 0);
        initEmojiNav();
        Init_Data();
    }

    /**
     * The pager layout is [blank, type 0 grid pages..., type 1 grid pages..., ..., blank].
     * faceAdapters holds the grid adapters in the same order, so pager position p uses
     * faceAdapters.get(p - 1).
     */
    private void Init_viewPager() {
        pageViews = new ArrayList<View>();


        // 左边的空页
        View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        faceAdapters = new ArrayList<>();
        for (int i = 0; i < emojiPages.size(); i++) {
            List<List<MsgEmojiDto>> dtos = emojiPages.get(i).getDtos();
            for (int j = 0; j < dtos.size(); j++) {
                //每一页
                GridView view = (GridView) mInflater.inflate(R.layout.layout_libs_emoji_msg_face_gridview, null);
                // Type 0 grids use 7 columns and the other types use 4, matching the page sizes
                // initPerData used when it split the emojis.
                view.setNumColumns(emojiPages.get(i).getType() == 0 ? 7 : 4);
                FaceAdapter2 adapter = new FaceAdapter2(context, mHeight, emojiPages.get(i).getType());
                adapter.getData().addAll(dtos.get(j));
                view.setAdapter(adapter);
                faceAdapters.add(adapter);
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                        // current is updated in onPageSelected, so this reads the adapter of the
                        // page now on screen, not the adapter this listener was created with.
                        MsgEmojiDto selectedDto = (MsgEmojiDto) faceAdapters.get(current).getItem(position);
                        // Delete cells carry the compose_emotion_delete drawable id set in
                        // initPerData. Padding cells have neither a key nor that id.
                        int dtoId = context.getResources().getIdentifier("compose_emotion_delete", "drawable", context.getPackageName());
                        if (TextUtils.isEmpty(selectedDto.getKey()) && dtoId != selectedDto.getId()) {//如果key为空并且不是删除 ，那么就是空白的占位dto ，不需要监听
                            return;
                        }

                        // A delete tap does not return early, so the url check below still runs
                        // for it.
                        if (selectedDto.getId() == dtoId) {
                            if (mOnFaceOprateListener != null) {
                                mOnFaceOprateListener.onFaceDeleted();
                            }
                        }

                        // Only dtos with a url report a selection. The key is wrapped by
                        // EmojiUtils.surrounWithEm before it is passed on.
                        if (!TextUtils.isEmpty(selectedDto.getUrl())) {
                            if (mOnFaceOprateListener != null) {
                                mOnFaceOprateListener.onFaceSelected(new SpannableString(EmojiUtils.surrounWithEm(selectedDto.getKey())));
                            }
                        }
                    }
                });
                pageViews.add(view);
            }
        }


        // 右边的空页
        View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * Rebuilds the dot row with one dot per page of the emojiPageMap entry for type, and marks dot
     * current as selected. It does nothing when that type has no entry, for example when no types
     * were loaded. The local list hides the pointViews field.
     */
    private void initPoint(int type, int current) {
        EmojiPage emojiPage = emojiPageMap.get(type);
        if (emojiPage == null) return;
        int pages = emojiPage.getPages();
        List<ImageView> pointViews = new ArrayList<>();
        mIndexContainer.removeAllViews();
        for (int i = 0; i < pages; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            layoutParams.width = (__Display.dp2px(context, 6));
            layoutParams.height = (__Display.dp2px(context, 6));
            mIndexContainer.addView(imageView, layoutParams);
            pointViews.add(imageView);
        }
        for (int i = 0; i < pages; i++) {
            if (current == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            }
        }
    }

    private void Init_Point() {
        pointViews = new ArrayList<ImageView>();
        ImageView imageView;
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            layoutParams.width = (__Display.dp2px(context, 6));
            layoutParams.height = (__Display.dp2px(context, 6));
            mIndexContainer.addView(imageView, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            }
            pointViews.add(imageView);
        }
    }

    /**
     * Maps a pager position to the index of its emojiPages entry using running page counts. It
     * returns -1 for the blank edges or for positions past the third entry. Example: with 3, 2 and
     * 2 pages, positions 1-3 give 0, 4-5 give 1 and 6-7 give 2.
     */
    private int getFaceType(int position) {
        if (position == 0 || position == pageViews.size() - 1) return -1;
        if (position < (emojiPages.get(0).getDtos().size() + 1)) {
            return 0;
        } else if (position < (emojiPages.get(1).getDtos().size() + emojiPages.get(0).getDtos().size() + 1)) {
            return 1;
        } else if (position < (emojiPages.get(2).getDtos().size() + emojiPages.get(1).getDtos().size() + emojiPages.get(0).getDtos().size() + 1)) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Uses the same boundaries as getFaceType but returns the page index within that type. With 3,
     * 2 and 2 pages, position 4 gives 4 - 3 - 1 = 0 and position 7 gives 7 - 2 - 3 - 1 = 1.
     */
    private int getCurrentPos(int position) {
        if (position == 0 || position == pageViews.size() - 1) return -1;
        if (position < (emojiPages.get(0).getDtos().size() + 1)) {
            return position - 1;
        } else if (position < (emojiPages.get(1).getDtos().size() + emojiPages.get(0).getDtos().size() + 1)) {
            return position - emojiPages.get(0).getDtos().size() - 1;
        } else if (position < (emojiPages.get(2).getDtos().size() + emojiPages.get(1).getDtos().size() + emojiPages.get(0).getDtos().size() + 1)) {
            return position - emojiPages.get(1).getDtos().size() - emojiPages.get(0).getDtos().size() - 1;
        } else {
            return -1;
        }
    }

    private void Init_Data() {
        mViewPager.setAdapter(new ViewPagerAdapter(pageViews));

        // This runs before the listener is attached, so starting on the first real page fires no
        // callback, and current is set to 0 by hand.
        mViewPager.setCurrentItem(1);
        current = 0;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Pager position minus one is the faceAdapters index that the grid click listener
                // reads.
                current = arg0 - 1;
                if (arg0 == 0 || arg0 == pageViews.size() - 1) {
                } else {
                    // Redraws the dots for this page's type and its index within that type, then
                    // highlights the matching tab.
                    initPoint(getFaceType(arg0), getCurrentPos(arg0));
                    for (int k = 0; k < emojiModels.size(); k++) {
                        ImageModel model = emojiModels.get(k);
                        if (k == getFaceType(arg0)) {
                            model.isSelected = true;
                        } else {
                            model.isSelected = false;
                        }
                        horizontalRecyclerviewAdapter.notifyDataSetChanged();
                    }

                }
                // With only the two blank pages there is nowhere to move. Otherwise, landing on a
                // blank edge moves back to the nearest grid page, which fires this callback again
                // for that page.
                if (pageViews.size() > 2) {//有可能没有表情页
                    if (arg0 == pageViews.size() - 1 || arg0 == 0) {
                        if (arg0 == 0) {
                            mViewPager.setCurrentItem(arg0 + 1);// 第二屏
                        } else {
                            mViewPager.setCurrentItem(arg0 - 1);// 倒数第二屏
                        }
                    }
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    private void drawPagePoint(int emojiType, int pagePos) {
        int pageCount = emojiPageMap.get(emojiType).getDtos().size();
        draw_Point(pagePos, pageCount);
    }

    /**
     * Works like initPoint but draws faceCount dots with no type lookup and selects dot index. An
     * index outside 0 to faceCount - 1 leaves every dot unselected.
     */
    public void draw_Point(int index, int faceCount) {
        List<ImageView> pointViews = new ArrayList<>();
        mIndexContainer.removeAllViews();
        for (int i = 0; i < faceCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            layoutParams.width = (__Display.dp2px(context, 6));
            layoutParams.height = (__Display.dp2px(context, 6));
            mIndexContainer.addView(imageView, layoutParams);
            pointViews.add(imageView);
        }
        for (int i = 0; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            }

        }
    }

    /**
     * Tab order must match the order in which initData loads types. onPageSelected treats tab
     * position k as emojiPages index k, and setCurrentEmojiView treats it as an emojiPageMap key.
     * The first tab starts selected to match the pager starting on type 0's first page.
     */
    private void initEmojiNav() {
        emojiModels = new ArrayList<>();

        ImageModel jingDongEmojiModel = new ImageModel();
        jingDongEmojiModel.isSelected = true;
        jingDongEmojiModel.flag = "\u7ecf\u5178\u7b11\u8138";
        jingDongEmojiModel.icon = context.getResources().getDrawable(R.drawable.ic_basic);
        emojiModels.add(jingDongEmojiModel);
        if (showCustomEmojiShow) {
            ImageModel qingdaoEmojiModel = new ImageModel();
            qingdaoEmojiModel.isSelected = false;
            qingdaoEmojiModel.flag = "\u8f66\u5c0f\u65b0";
            qingdaoEmojiModel.icon = context.getResources().getDrawable(R.drawable.ic_cxx);
            emojiModels.add(qingdaoEmojiModel);

            ImageModel laimeihuaEmojiModel = new ImageModel();
            laimeihuaEmojiModel.isSelected = false;
            laimeihuaEmojiModel.flag = "\u8f66\u8bc4\u4eba";
            laimeihuaEmojiModel.icon = context.getResources().getDrawable(R.drawable.ic_cpr);
            emojiModels.add(laimeihuaEmojiModel);
        }

        horizontalRecyclerviewAdapter = new HorizontalRecyclerviewAdapter(context, emojiModels);
        recyclerview_horizontal.setHasFixedSize(true);
        recyclerview_horizontal.setAdapter(horizontalRecyclerviewAdapter);
        // A GridLayoutManager with one span in HORIZONTAL orientation lays the tabs out as a
        // single scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        recyclerview_horizontal.setLayoutManager(gridLayoutManager);

        horizontalRecyclerviewAdapter.setOnClickItemListener(new HorizontalRecyclerviewAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int position, List<ImageModel> imageModels) {
                // Moves the pager first. If the page changes, onPageSelected re-marks the tabs,
                // and the loop below then marks the clicked tab.
                setCurrentEmojiView(position);

                for (int k = 0; k < emojiModels.size(); k++) {
                    ImageModel model = emojiModels.get(k);
                    if (k == position) {
                        model.isSelected = true;
                    } else {
                        model.isSelected = false;
                    }
                }
                horizontalRecyclerviewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, List<ImageModel> imageModels) {

            }
        });
    }

    /**
     * Finds the first pager page for a tab position by adding up the page counts of emojiPageMap
     * keys 0 to position - 1. Example: if type 0 has 3 pages, position 1 gives setCurrentItem(4).
     * A missing key stops the method without moving the pager. The jump is not animated.
     */
    private void setCurrentEmojiView(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            EmojiPage emojiPage = emojiPageMap.get(i);
            if (emojiPage == null) return;
            count += emojiPage.getPages();
        }
        //加1的原因是因为要跳过第一个占位的view不然会移到跟上一个一样的表情界面
        mViewPager.setCurrentItem(count + 1, false);
    }

    /**
     * A null or empty type list leaves both collections empty, so the pager holds only the two
     * blank pages and no dots are drawn.
     */
    private void initData() {
        emojiPages = new ArrayList<>();
        emojiPageMap = new HashMap<>();
        List<Integer> emojiTypes = EmojiUtils.getEmojiTypes();
        if (emojiTypes != null && emojiTypes.size() > 0) {
            if (showCustomEmojiShow) {
                for (Integer emojiType : emojiTypes) {
                    initPerData(emojiType);
                }

            } else {
                initPerData(emojiTypes.get(0));
            }

        }
    }

    /**
     * Splits this type's emojis into pages of BASIC_EMOJI_COUNT (type 0) or CUSTOM_EMOJI_COUNT
     * emojis, each closed by a delete dto. A short last page is padded with empty dtos so the
     * delete stays in the last cell. Example: 45 basic emojis fill pages at 20 and 40; the 5 left
     * over get 15 blanks plus a delete, making 21 cells, and pages = 3.
     */
    private void initPerData(int emojiType) {
        List<List<MsgEmojiDto>> dtos = new ArrayList<>();
        List<MsgEmojiDto> emojiDtos = EmojiUtils.emojiDao2Dto(EmojiUtils.filter(emojiType));
        List<MsgEmojiDto> temp = new ArrayList<>();
        int pages = 0;
        for (int i = 0; i < emojiDtos.size(); i++) {
            temp.add(emojiDtos.get(i));
            if (temp.size() == (emojiType == 0 ? BASIC_EMOJI_COUNT : CUSTOM_EMOJI_COUNT)) {
                MsgEmojiDto deleteDto = new MsgEmojiDto();
                deleteDto.setId(R.drawable.compose_emotion_delete);
                temp.add(deleteDto);
                dtos.add(temp);
                temp = new ArrayList<>();
                pages++;
            }
        }

        // With zero emojis no page is made, and the type still gets an EmojiPage with pages = 0.
        if (temp.size() > 0) {
            int tempSize = temp.size();
            int count = emojiType == 0 ? (BASIC_EMOJI_COUNT - tempSize) : (CUSTOM_EMOJI_COUNT - tempSize);

            for (int i = 0; i < count; i++) {
                MsgEmojiDto dto = new MsgEmojiDto();
                temp.add(dto);
            }
            MsgEmojiDto deleteDto = new MsgEmojiDto();
            deleteDto.setId(R.drawable.compose_emotion_delete);
            temp.add(deleteDto);
            dtos.add(temp);
            pages++;
        }
        EmojiPage emojiFace = new EmojiPage();
        // The page is stored both in the ordered list, which sets the pager layout, and in the map
        // keyed by type, which the dots and tab jumps use. A repeated type adds a second list
        // entry but replaces the map entry.
        emojiFace.setType(emojiType).setDtos(dtos).setPages(pages);
        emojiPages.add(emojiFace);
        emojiPageMap.put(emojiType, emojiFace);
    }

    /**
     * Can be set at any time. Grid taps check for null, so events are dropped while no listener is
     * set.
     */
    public void setFaceOpreateListener(OnFaceOprateListener listener) {
        this.mOnFaceOprateListener = listener;
    }

    public interface OnFaceOprateListener {

        void onFaceDeleted();

        void onFaceSelected(SpannableString faceText);
    }


}

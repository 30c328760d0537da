/*
 * Shows brands in a list with four row kinds and a letter index for fast scrolling.
 * getItemViewType groups all items by the first character of getLetters(), caches the groups in
 * map, and picks the kind. Rows matching the '0' or '1' group (types 0 and 1) carry a child list
 * of brands laid into fixed slots. The first row of any other letter group (type 2) shows the
 * letter as a title, and other rows (type 3) show one brand. The section methods map rows to and
 * from indexes in mSections, and brand clicks go to the ListenerEvent.
 */
package com.eltavel.MVP.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Base.adapter.BaseTypeAdapter;
import com.eltavel.MVP.Dtos.BrandBean;
import com.eltavel.Utils.StringMatcher;
import com.eltavel.Utils.Tools;
import com.eltavel.Utils.__Theme;
import com.eltavel.eltavel.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 定义第一维大类标题单独显示。如 字母
 */
public class GroupAdapter extends BaseTypeAdapter<BrandBean> implements
        SectionIndexer {

    /**
     * Index 0 stands for rows that start with a digit, and getPositionForSection matches 0–9 there
     * instead of the character itself.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Items grouped by the first character of getLetters(). It is built on the first
     * getItemViewType call and rebuilt after each data change or refreshUI call.
     */
    private Map<String, List<BrandBean>> map;
    /**
     * Package-visible so that GroupAdapter$1 can read it at click time. While it is null, clicks
     * do nothing.
     */
    ListenerEvent mListenerEvent;

    public GroupAdapter(Context context) {
        super(context);
    }

    /**
     * A blank sections string keeps the default alphabet.
     */
    public GroupAdapter(Context context, String sections) {
        super(context);
        if (__Check.notBlank(sections)) {
            this.mSections = sections;
        }
    }

    @Override
    protected int[] setArrLayoutId() {
        return new int[]{R.layout.layout_primary_csview_brandgroup_0_item,
                R.layout.layout_primary_csview_brandgroup_1_item,
                R.layout.layout_primary_csview_brandgroup_2_item,
                R.layout.layout_primary_csview_brandgroup_3_item};
    }

    /**
     * 初始化
     *
     * @param position
     * @param type
     */
    @Override
    protected void initView(int position, int type) {
        BrandBean brandBean = getData().get(position);
        switch (type) {
            case 0:
            case 1:
                setTitle(brandBean);
                // Rows of types 0 and 1 hold their brands in getBeanList(), which must be
                // non-null.
                List<BrandBean> chileList = brandBean.getBeanList();
                int len = chileList.size();
                for (int i = 0; i < len; i++) {
                    View view;
                    BrandBean bean = chileList.get(i);
                    switch (type) {
                        case 0:
                            ViewGroup viewGroup = (ViewGroup) viewHolder.getView(R.id.group_layout_0);
                            // getChildAt returns null past the last child, and setVgData ignores
                            // null views, so brands beyond the layout's slots are not shown.
                            view = viewGroup.getChildAt(i);
                            setVgData(view, bean, type);
                            break;
                        case 1:

                            // Type 1 splits brands over two rows of five. With 7 brands, brands
                            // 0–4 go to view_0 and brands 5–6 go to view_1 at slots 0 and 1.
                            if (i < 5) {
                                viewGroup = (ViewGroup) viewHolder.getView(R.id.view_0);
                                view = viewGroup.getChildAt(i);
                            } else {
                                viewGroup = (ViewGroup) viewHolder.getView(R.id.view_1);
                                view = viewGroup.getChildAt(i - 5);
                            }

                            setVgData(view, bean, type);
                            break;
                    }

                }

                break;
            case 2:
            case 3:
                setTypeNor(type, R.id.group_img, R.id.group_content, brandBean);
                break;
        }
    }

    public static class TGroupBy {
        public interface GroupBy<T> {
            T groupby(Object obj); // 定义分组接口
        }

        /**
         * Groups values by the key from gb and keeps each list in iteration order. It returns
         * null, not an empty map, for a null or empty collection or a null gb. The result is a
         * HashMap, so key order is unspecified.
         */
        public final static <T extends Comparable<T>, D> Map<T, List<D>> group(
                Collection<D> values, GroupBy<T> gb) {
            // 判断给定过来的集合是否存在
            if (values == null || values.isEmpty()) {
                System.out.println("分組集合不能為空!");
                return null;
            }
            // 判断实现GroupBy接口是否实现
            if (gb == null) {
                System.out.println("分組依據接口不能為Null!");
                return null;
            }

            // 声明一个迭代器
            Iterator<D> it = values.iterator();

            // 声明一个Map键值对存储数据
            Map<T, List<D>> res = new HashMap<T, List<D>>();
            while (it.hasNext()) {
                D d = it.next();
                T t = gb.groupby(d); // 进行分组操作
                if (res.containsKey(t)) {
                    res.get(t).add(d);
                } else {
                    List<D> list = new ArrayList<D>();
                    list.add(d);
                    res.put(t, list); // 如果没有则建立之间的所属关系
                }
            }
            return res;
        }
    }


    /**
     * 为单个品牌视图设置点击事件、图片和名称
     *
     * @param view
     * @param brandBean
     */
    private void setVgData(View view, BrandBean brandBean, int t) {
        if (view == null || brandBean == null) {
            return;
        }
        // The click listener is attached even when the view has no children to fill.
        view.setFocusable(true);
        view.setOnClickListener(new GroupAdapter$1(this, brandBean));
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        int len = viewGroup.getChildCount();
        // Only direct children are filled: each ImageView child gets the brand picture and each
        // TextView child gets its name.
        for (int i = 0; i < len; i++) {
            View view1 = viewGroup.getChildAt(i);
            if (view1 instanceof ImageView) {
                if (t == 0) {
                    ViewGroup.LayoutParams lp = view1.getLayoutParams();
                    // For type 0, three images share the width. At 1080px and 3x density, the
                    // width is 360 − 15 × 3 = 315px and the height is 315 / 4 × 3 = 234px.
                    lp.width = Tools.getDisplayWidth() / 3 - __Type2.dp2PxInt(__App.getAppContext(), 5.0F) * 3;
                    lp.height = lp.width / 4 * 3;
                    view1.setLayoutParams(lp);
                }
                viewHolder.setHttpImage((ImageView) view1, brandBean.getPicUrl());
            } else if (view1 instanceof TextView) {
                TextView textView = (TextView) view1;
                textView.setText(brandBean.getName());
                __Theme.setTextColor(R.attr.skin_font_black, textView);
            }
        }
    }

    /**
     * 定义标题
     *
     * @param brandBean
     */
    private void setTitle(BrandBean brandBean) {
        // getLetters() must be non-empty. Its first character picks the title: '0' means latest
        // reviews, '1' means hot brands, and any other character is shown as is.
        String str = brandBean.getLetters().charAt(0) + "";
        if (str.equals("0")) {
            str = "最新测评";
        } else if (str.equals("1")) {
            str = "热门品牌";
        }
        TextView textView = viewHolder.setText(R.id.group_title, str);
        __Theme.setBackgroundColor(R.attr.skin_light_gray, textView);
        textView.setTextColor(__Theme.getColor(R.attr.skin_gray));
    }


    private void setTypeNor(int type, int img, int textId, BrandBean brandBean) {

        // Only the first row of a letter group (type 2) shows the title; type 3 rows show just the
        // picture and name.
        if (type == 2) {
            setTitle(brandBean);
        }
        ImageView imageView = viewHolder.setHttpImage(img, brandBean.getPicUrl());
        __Theme.setNorViewAlpha(imageView);
        TextView textView = viewHolder.setText(textId, brandBean.getName());
        __Theme.setTextColor(R.attr.skin_font_black, textView);
    }

    @Override
    public int getItemViewType(int position) {
        int len = getData().size();
        if (len > 0) {
            // Grouping is done once and reused for every position until refreshUI or
            // notifyDataSetChanged clears map.
            if (map == null) {
                map = TGroupBy.group((Collection<BrandBean>) getData().Data(),
                        new TGroupBy.GroupBy<String>() {
                            @Override
                            public String groupby(Object obj) {
                                BrandBean stu = (BrandBean) obj;
                                return stu.getLetters().charAt(0) + "";
                            }
                        });
            }

            BrandBean nextBean = getData().get(position);
            String letter = nextBean.getLetters();
            // A row matches a group when its full getLetters() equals that of the group's first
            // item. Example: data [Audi "A", Acura "A", BMW "B"] makes Audi and BMW type 2. Acura
            // matches group A but has a different name, so the loop goes on and ends at type 3.
            Iterator<Map.Entry<String, List<BrandBean>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<BrandBean>> entry = iterator.next();
                BrandBean beanTwo = null;
                if (entry.getValue() != null) {
                    beanTwo = entry.getValue().get(0);
                }
                if (beanTwo.getLetters().equals(letter)) {
                    String str = nextBean.getLetters().charAt(0) + "";
                    // In the '0' and '1' groups, every matching row gets type 0 or 1, not only the
                    // first row.
                    if (str.equals("0")) {
                        return 0;
                    } else if (str.equals("1")) {
                        //热门品牌
                        return 1;
                    } else if (beanTwo.getName().equals(nextBean.getName())) {
                        //首个
                        return 2;
                    }
                }
            }
        }
        // Type 3 is also returned for an empty adapter.
        return 3;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Maps the item's first letter to its index in mSections. Digits and unmatched letters
        // go to section 0.
        String letter = String.valueOf(getData().get(position).getLetters().charAt(0));
        // The loop stops before index 0, so '#' is never matched directly.
        for (int i = mSections.length() - 1; i > 0; i--) {
            if (StringMatcher.match(letter, String.valueOf(mSections.charAt(i)))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        int len = getCount();
        // Walks back from the requested section to the nearest earlier one that has rows, so a
        // letter with no brands scrolls to the previous letter's first row. It returns 0 if
        // nothing matches. Each step scans all rows, and section 0 scans them once per digit.
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < len; j++) {
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(
                                String.valueOf(getData().get(j).getLetters().charAt(0)),
                                String.valueOf(k))) {
                            return j;
                        }
                    }
                } else {
                    if (StringMatcher.match(
                            String.valueOf(getData().get(j).getLetters().charAt(0)),
                            String.valueOf(mSections.charAt(i)))) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        // One single-character string per mSections character, so section indexes line up with
        // getSectionForPosition.
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++)
            sections[i] = String.valueOf(mSections.charAt(i));
        return sections;
    }


    /**
     * 刷新数据
     */
    @Override
    public void refreshUI() {
        // The cached groups are dropped before the base class refreshes, so the next
        // getItemViewType groups the new data.
        map = null;
        super.refreshUI();
        this.notifyDataSetInvalidated();
    }

    @Override
    public void notifyDataSetChanged() {
        // New data (getData().replaceAll) is grouped again on the next getItemViewType.
        map = null;
        super.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks.
     */
    public void setNewsListenerEvent(ListenerEvent clickEvent) {
        this.mListenerEvent = clickEvent;
    }

    /**
     * Receives the BrandBean of a clicked brand slot.
     */
    public interface ListenerEvent {
        // 点击品牌
        void onNewsListener(BrandBean data);
    }

}

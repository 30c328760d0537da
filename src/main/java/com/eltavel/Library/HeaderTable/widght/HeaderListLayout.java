/*
 * Shows a comparison table: a horizontally scrolling row of column titles over a ListView of rows,
 * plus a floating label over the list that shows the current section title. setAdapterList turns a
 * ResultBean into srcList, a working copy theList and headerList, and creates a ScrollerManage
 * bound to theList. build must come next to draw the header row and apply the HeaderBuilder
 * colours. The hide toggle removes rows with matching values from theList or refills it from
 * srcList. Tapping a column title removes that column from headerList and from every tag 1 row.
 */
package com.eltavel.Library.HeaderTable.widght;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__App;
import com.eltavel.Library.HeaderTable.beans.itembeans.ResultBean;
import com.eltavel.Library.HeaderTable.beans.itembeans.SpecitemBean;
import com.eltavel.Library.HeaderTable.beans.listbean.AdapterListBean;
import com.eltavel.Library.HeaderTable.manage.DataConversion;
import com.eltavel.Library.HeaderTable.utils.DisplayUtil;
import com.eltavel.Library.HeaderTable.utils.MathUtils;
import com.eltavel.Library.HeaderTable.widght.manage.ScrollerManage;
import com.eltavel.eltavel.R;

import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HeaderListLayout extends FrameLayout implements AbsListView.OnScrollListener {
    private CHScrollView2 headerScroll;
    private List<SpecitemBean> headerList;
    private LinearLayout linearAdd;
    private LinearLayout linearCantain;
    private ListView listview;
    private View rootView;
    private Context mContext;
    private int[] screen;
    private ResultBean resultBean;
    private ScrollerManage mManage;
    /**
     * Rows the list shows. This same list object is handed to ScrollerManage, so it is only
     * changed in place, and onScroll indexes it by list position.
     */
    private List<AdapterListBean> theList;
    /**
     * Complete set of rows; theList is refilled from it when hidden rows are shown again.
     */
    private List<AdapterListBean> srcList;
    private View floatLayout = null;
    /**
     * True while the floating label sits at its resting position with its title set, which lets
     * onScroll skip that work. It is cleared at the list top and during a push.
     */
    private boolean isFloatLayoutShow = false;
    /**
     * Read by the add-model and title click bodies. It may stay null, and both bodies check for
     * that.
     */
    HeaderTitleClickListener mListener;
    private HeaderBuilder mbuilder;
    boolean isHideList = false;//是否隐藏相同项

    public HeaderBuilder getHeaderBuilder() {
        return mbuilder;
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException, and srcList keeps
     * the removed rows. Needs setAdapterList first, since theList and mManage are null until then.
     */
    public void setHiddenList() {
        Iterator<AdapterListBean> it1=theList.iterator();
        while (it1.hasNext()) {
            if (it1.next().isSame()){
                it1.remove();
            }
        }
        mManage.setHiddenList();
    }

    /**
     * Refills the existing list instead of replacing it, because ScrollerManage holds this same
     * object; a new list would leave the manager with stale rows.
     */
    public void setShowList() {
        theList.clear();
        theList.addAll(srcList);
        mManage.setShowList();

    }

    /**
     * 头部标题点击监听
     */
    public interface HeaderTitleClickListener {

        void deleteItem(String id);

        /**
         * Fired by the add-model cell, which gets a click listener only when isHideAddCar is true.
         */
        void addItem();

    }

    public HeaderListLayout(Context context) {
        this(context, null);
    }

    public HeaderListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // screen must be set before initView, which sizes the header strip from screen[1].
        screen = DisplayUtil.getAspect(context);
        mbuilder = new HeaderBuilder();
        initView();
    }

    public boolean isNoData() {
        if (headerList == null || headerList.size() <= 0) {
            return true;
        }
        return false;
    }

    public void setAdapterList(ResultBean resultBean) {
        setAdapterList(resultBean, true);
    }

    /**
     * 设置表格项数据信息
     *
     * @param resultBean 数据项
     */
    public void setAdapterList(ResultBean resultBean, boolean isHideAddCar) {
        // Stored before initData because ScrollerManage receives it there and initHeaderData reads
        // it later.
        this.resultBean = resultBean;
        this.isHideAddCar = isHideAddCar;
        initData();

    }

    /**
     * Call after setAdapterList, since initHeaderData iterates headerList. If the float tag value
     * is not a resource id, setBackgroundResource throws and the value is applied as a colour
     * instead.
     */
    public void build() {
        initHeaderData();
        try {
            floatLayout.setBackgroundResource(mbuilder.getFloatTagColorRes());
        } catch (Exception e) {
            floatLayout.setBackgroundColor(mbuilder.getFloatTagColorRes());
        }
        listview.setBackgroundResource(mbuilder.getDeviderColorRes());
    }

    public void setHeadItemClickListener(HeaderTitleClickListener listener) {
        mListener = listener;
    }

    /**
     * theList is a separate list holding the same row objects as srcList. Hiding rows therefore
     * leaves srcList whole, while edits to a row show in both lists.
     */
    private void initData() {
        if (srcList != null) {
            srcList.clear();
        }
        if (theList != null) {
            theList.clear();
        }
        if (headerList != null) {
            headerList.clear();
        }
        srcList = DataConversion.carBean2Adapter(resultBean);
        theList = MathUtils.cloneList(srcList);
        headerList = resultBean.getSpecinfo().getSpecitems();
        mManage = new ScrollerManage(isHideAddCar, theList, mContext, headerScroll, listview, HeaderListLayout.this, mbuilder);
        listview.setOnScrollListener(this);
    }

    /**
     * Existing children are dropped first so this can run again after a column is removed. Each
     * title cell is 2/7 of screen[0] wide, e.g. 1080 * 2 / 7 = 308 with integer division, and is
     * followed by a 2 px divider. The row ends with the add-model cell at the same width.
     */
    private void initHeaderData() {
        linearAdd.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams deviderParams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = screen[0] * 2 / 7;
        for (int i = 0; i < headerList.size(); i++) {
            final HeaderTitleLayout temp = new HeaderTitleLayout(mContext);
            temp.setLayoutParams(params);
            temp.setImageResource(mbuilder.getHeaderImageRes());
            temp.setText(headerList.get(i).getSeriesname());
            linearAdd.addView(temp);
            temp.setBackgroundResource(mbuilder.getHeaderTopColorRes());
            temp.setGravity(Gravity.CENTER);
            // The listener keeps index i, so the header must be rebuilt after a removal to
            // renumber the remaining titles.
            temp.setOnTitleClickListener(new TitleClickListener(i));
            View devider = new View(mContext);
            devider.setBackgroundResource(mbuilder.getDeviderColorRes());
            devider.setLayoutParams(deviderParams);

             linearAdd.addView(devider);

        }
        TextView moreViews = new TextView(mContext);
        moreViews.setBackgroundResource(mbuilder.getHeaderTopColorRes());
        // When false, the cell is an empty coloured TextView of the same width with no click
        // listener.
        if (isHideAddCar) {
            params.gravity = Gravity.CENTER;
            moreViews.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, getResources().getDisplayMetrics()), 0, 0);
            Drawable drawable = null;
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getContext().getResources().getDrawable(mbuilder.getAddImageRes(),getContext().getTheme());
            } else {
                drawable = getContext().getResources().getDrawable(mbuilder.getAddImageRes());
            }
            // setCompoundDrawables draws nothing without bounds, so a 15 dp square is set first.
            drawable.setBounds(0, 0, __Type2.dp2PxInt(__App.getAppContext(), 15), __Type2.dp2PxInt(__App.getAppContext(), 15));
            moreViews.setCompoundDrawables(null, drawable, null, null);
            moreViews.setText("增加车型");
            moreViews.setGravity(Gravity.CENTER);
            moreViews.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            moreViews.setOnClickListener(new HeaderListLayout$1(this));
        }
        moreViews.setLayoutParams(params);
        linearAdd.addView(moreViews);
    }

    // 为true时显示加车型按钮
    private boolean isHideAddCar = true;

    private void initView() {
        // Inflating with attachToRoot true returns this layout itself, so rootView, and the toggle
        // listener set on it, cover the whole layout.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_libs_ht_wid_headerscroller, HeaderListLayout.this, true);
        final TextView hiddenList = rootView.findViewById(R.id.hiddenList);
        linearCantain = rootView.findViewById(R.id.backlnear);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearCantain.getLayoutParams();
        // The header strip is one tenth of screen[1], e.g. 1920 / 10 = 192 px.
        params.height = screen[1] / 10;
        listview = rootView.findViewById(R.id.listview);
        headerScroll = rootView.findViewById(R.id.item_scroll_title);
        linearAdd = rootView.findViewById(R.id.add_linear);
        floatLayout = rootView.findViewById(R.id.list_header);
        // theList is still null here, so this first call only sets the label and icon.
        mHideListenter(hiddenList, isHideList);
        rootView.setOnClickListener(new HeaderListLayout$2(this, hiddenList));
    }

    /**
     * Sets the icon and label for the given state and, once data exists, hides or restores rows.
     * The flag comes from the parameter, not the field.
     */
    final void mHideListenter(TextView hiddenList, boolean isHideList) {
        Drawable drawable = null;
        if (isHideList) {
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getContext().getResources().getDrawable(R.drawable.unhide,getContext().getTheme());
            } else {
                drawable = getContext().getResources().getDrawable(R.drawable.unhide);
            }
            hiddenList.setText("取消隐藏");
            if (theList!=null){
                setHiddenList();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = getContext().getResources().getDrawable(R.drawable.hide,getContext().getTheme());
            } else {
                drawable = getContext().getResources().getDrawable(R.drawable.hide);
            }
            hiddenList.setText("隐藏相同项");
            if (theList!=null){
                setShowList();
            }
        }
        drawable.setBounds(0, 0, __Type2.dp2PxInt(__App.getAppContext(), 15), __Type2.dp2PxInt(__App.getAppContext(), 15));
        hiddenList.setCompoundDrawables(null, drawable, null, null);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Keeps the floating label in step with the list: hidden at the very top, pushed up by the
     * next section row, and otherwise showing the nearest section title above.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0) {
            return;
        }
        View view1 = view.getChildAt(0);
        View view2 = view.getChildAt(1);
        // Positioning needs the first two visible children; with fewer, the label is left as it
        // is.
        if (view1 == null || view2 == null || floatLayout == null) {
            return;
        }
        // Only an unscrolled list hides the label; any other position makes it visible.
        if (firstVisibleItem == 0 && view1.getTop() == 0) {
            floatLayout.setVisibility(View.INVISIBLE);
            isFloatLayoutShow = false;

        } else {
            floatLayout.setVisibility(View.VISIBLE);
        }
        // Push case: the next row is a tag 0 section row, and the first child's bottom is less
        // than the second child's height. The top margin becomes bottom minus height, e.g. 30 - 50
        // = -20, sliding the label up as the new section arrives.
        if (theList.get(firstVisibleItem + 1).getTag() == 0 && (view1.getBottom() < view2.getHeight())) {

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(floatLayout.getLayoutParams());
            layoutParams.setMargins(layoutParams.leftMargin,
                    view1.getBottom() - view2.getHeight(),
                    layoutParams.rightMargin,
                    view1.getBottom());
            FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(layoutParams);
            floatLayout.setLayoutParams(pp);
            // Walks back to the nearest tag 0 row at or above the first visible one; if none
            // exists, the text is left unchanged.
            for (int i = firstVisibleItem; i >= 0; i--) {
                if (theList.get(i).getTag() == 0) {
                    TextView temp = floatLayout.findViewById(R.id.float_textview);
                    ImageView icon = floatLayout.findViewById(R.id.header_icon);
                    temp.setText(theList.get(i).getTitleName());
                    icon.setImageResource(mbuilder.getFloatImageRes());
                    break;
                }
            }
            // Cleared so that the next scroll outside a push puts the label back at rest.
            isFloatLayoutShow = false;
            return;
        }

        if (isFloatLayoutShow) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(floatLayout.getLayoutParams());
        layoutParams.setMargins(layoutParams.leftMargin,
                0,
                layoutParams.rightMargin,
                floatLayout.getHeight());
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(layoutParams);
        floatLayout.setLayoutParams(pp);
        for (int i = firstVisibleItem; i >= 0; i--) {
            if (theList.get(i).getTag() == 0) {
                TextView temp = floatLayout.findViewById(R.id.float_textview);
                ImageView icon = floatLayout.findViewById(R.id.header_icon);
                temp.setText(theList.get(i).getTitleName());
                icon.setImageResource(mbuilder.getFloatImageRes());
                // Set only when a section row was found; otherwise the reset repeats on each
                // scroll.
                isFloatLayoutShow = true;
                return;
            }
        }

    }

    /**
     * 表头的建造者模式
     */
    public class HeaderBuilder {
        /**
         * Icon resource ids stay 0 unless setIconImageResource is called. initHeaderData loads the
         * add icon by id when the add-model cell is shown.
         */
        private int headerImageRes;
        private int floatImageRes;
        private int addImageRes;
        /**
         * Colour fields default to 0. build passes the divider and float tag values to
         * setBackgroundResource, where 0 clears the background.
         */
        private int sameColorRes = 0;
        private int normalColorRes = 0;
        private int headerTopColorRes = 0;
        private int deviderColorRes = 0;
        private int floatTagColorRes = 0;

        public int getSameColorRes() {
            return sameColorRes;
        }

        public int getNormalColorRes() {
            return normalColorRes;
        }

        public HeaderBuilder setIconImageResource(int headerImageRes, int floatImageRes, int addImageRes) {
            this.headerImageRes = headerImageRes;
            this.floatImageRes = floatImageRes;
            this.addImageRes = addImageRes;
            return this;
        }

        public int getHeaderImageRes() {
            return headerImageRes;
        }

        public int getFloatImageRes() {
            return floatImageRes;
        }

        public int getAddImageRes() {
            return addImageRes;
        }

        public HeaderBuilder setSameColor(int sameColorRes) {
            this.sameColorRes = sameColorRes;
            return this;
        }

        public HeaderBuilder setNormalColor(int normalColorRes) {
            this.normalColorRes = normalColorRes;
            return this;
        }

        public int getHeaderTopColorRes() {
            return headerTopColorRes;
        }

        public HeaderBuilder setHeaderTopColorRes(int headerTopColorRes) {
            this.headerTopColorRes = headerTopColorRes;
            return this;
        }

        public int getDeviderColorRes() {
            return deviderColorRes;
        }

        public HeaderBuilder setDeviderColorRes(int deviderColorRes) {
            this.deviderColorRes = deviderColorRes;
            return this;
        }

        public int getFloatTagColorRes() {
            return floatTagColorRes;
        }

        public HeaderBuilder setFloatTagColorRes(int floatTagColorRes) {
            this.floatTagColorRes = floatTagColorRes;
            return this;
        }

    }

    /**
     * 文本点击监听
     */
    class TitleClickListener implements OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * Column index fixed when the header is built. It is valid only until headerList changes,
         * which is why the header is rebuilt after every removal.
         */
        private int position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("HeaderListLayout.java", TitleClickListener.class);
            ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.eltavel.Library.HeaderTable.widght.HeaderListLayout$TitleClickListener", "android.view.View", "v", "", "void"), 151);
        }

        public TitleClickListener(int position) {
            this.position = position;
        }

        // 点击的实际处理，由SingleClickAspect包裹后执行
        static final void onClick_aroundBody0(TitleClickListener listener, View v, JoinPoint joinPoint) {
            // The id is read before the column is removed, while position still points at it.
            if (listener.outer().mListener != null) {
                listener.outer().mListener.deleteItem(listener.outer().headerList.get(listener.position).getId());
            }
            listener.outer().headerList.remove(listener.position);
            listener.outer().initHeaderData();
            // theList holds the same row objects as srcList, so visible rows lose the entry too.
            for (AdapterListBean bean : listener.outer().srcList) {
                // Tag 1 rows hold one entry per column, so their entry at the same index is
                // removed. Hidden rows in srcList are changed as well.
                if (bean.getTag() == 1) {
                    bean.getListitem().remove(listener.position);
                }
            }
            // The manager is told only after the header and the rows have both changed.
            listener.outer().mManage.setDataChange();
        }

        @Override
        public void onClick(View v) {
            // The click body runs through SingleClickAspect's around advice, as in the layout's
            // other click listeners.
            try {
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect.aspectOf().aroundJoinPoint(new HeaderListLayout$TitleClickListener$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static click body reach the enclosing layout through the listener instance.
         */
        private HeaderListLayout outer() {
            return HeaderListLayout.this;
        }
    }
}

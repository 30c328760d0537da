/*
 * A single thumbnail cell that inflates its own layout and binds its cover image, delete button
 * and tip text through ButterKnife. A delete tap is passed to a listener. A cover tap opens a
 * photo preview only after setUploadSuccess has received a non-empty URL. The setters toggle the
 * tip and delete controls directly.
 */
package com.eltavel.Widget.customer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.eltavel.Utils.Tools;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.eltavel.eltavel.R;

import java.io.File;

public class HorizontalImageViewItem extends RelativeLayout {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.tip)
    TextView tip;

    OnClickDelListener delListener;
    private File imgPath;
    String url;
    boolean uploadSuccess;

    public HorizontalImageViewItem(Context context) {
        this(context,null);
    }

    public HorizontalImageViewItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HorizontalImageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated into this view before bind(), because binding looks up
        // cover, del and tip inside it.
        View.inflate(getContext(), R.layout.horizontal_image_view,this);
        ButterKnife.bind(this);
        del.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (delListener!=null) {
                    delListener.onClickDel();
                }
            }
        });
        cover.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Until a non-empty URL arrives through setUploadSuccess, tapping the cover does
                // nothing.
                if (uploadSuccess) {
                    Tools.openPreViewPhoto((Activity) getContext(),url);
                }
            }
        });
    }
    public void setTip(String s) {
        tip.setText(s);
    }
    public void setTipVisible(){
        tip.setVisibility(VISIBLE);
    }

    public void setTipGone() {
        tip.setVisibility(GONE);
    }

    public void setTipVisible(boolean visible) {
        tip.setVisibility(visible?VISIBLE:GONE);
    }

    public void setDelVisible() {
        del.setVisibility(VISIBLE);
    }

    public void setDelGone() {
        del.setVisibility(GONE);
    }

    public void setDelVisible(boolean visible) {
        del.setVisibility(visible?VISIBLE:GONE);
    }

    public void setDelListener(OnClickDelListener delListener) {
        this.delListener = delListener;
    }

    /**
     * The path is stored even when null; a null path leaves whatever the cover already shows.
     */
    public void loadImage(File imagePath) {
        this.imgPath = imagePath;
        if (imagePath!=null) {
            ImageLoadUtils.load(getContext(),imagePath,cover);
        }
    }

    /**
     * An empty or null URL clears the success flag and makes the cover unclickable, but keeps any
     * earlier URL in the field.
     */
    public void setUploadSuccess(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            uploadSuccess = true;
            this.cover.setClickable(true);
        } else {
            uploadSuccess = false;
            this.cover.setClickable(false);
        }
    }

    public interface OnClickDelListener {
        void onClickDel();
    }

}

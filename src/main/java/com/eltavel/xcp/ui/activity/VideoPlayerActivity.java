/*
 * Plays a list of short videos with one shared Tencent VOD player, one video per vertically swiped
 * page. onCreate parses the list, builds one page view per video and hands them to the pager. Each
 * page selection calls play, which stops the old video and asks target_data_do for the file id;
 * requestPlayUrl then asks get_video_url for the urls and points the player at that page's video
 * view. The fields current and paused are the shared state. current marks the page whose answers
 * still count and whose cover is hidden when play begins, and paused decides whether a late url
 * starts playing.
 */
package com.eltavel.xcp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.msg.__Toast;
import com.eltavel.Data.http.IRetrofitHttp;
import com.eltavel.Data.http.RetrofitServiceManager;
import com.eltavel.MVP.Dtos.BaseBean;
import com.eltavel.MVP.Dtos.Dto_Article;
import com.eltavel.MVP.Dtos.VideoPlayBean;
import com.eltavel.eltavel.R;
import com.eltavel.xcp.bean.ShortVideoBean;
import com.eltavel.xcp.ui.adapter.ShortPlayerAdapter;
import com.eltavel.xcp.util.ImageLoadUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 视频播放 (route /activity/VideoPlayerActivity, extras "shortVideoList" as JSON and
 * "initLiveInfoPos"): the short videos one per page, swiped vertically. The page on screen plays
 * (target_data_do gives its video file id, get_video_url its play urls); a tap pauses or
 * resumes, the back button closes. The views are built here with the ids the binding expects.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    VerticalViewPager mVerticalViewpager;
    ImageView ivBack;
    RelativeLayout rlBack;
    RelativeLayout root;

    private Unbinder unbinder;
    private TXVodPlayer player;
    /**
     * Replaced by the parsed list when the extra is present. Its indexes line up with pages and
     * with pager positions.
     */
    private List<ShortVideoBean> videos = new ArrayList<>();
    /**
     * One view per video, built once in onCreate. Each page keeps its video view as child 0 and
     * its cover under player_iv_cover.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * Index of the page that owns the player: -1 before the first play and after onDestroy.
     * Answers for any other position are ignored.
     */
    private int current = -1;
    /**
     * True between onPause and onResume, so a url that arrives while the activity is in the
     * background is loaded without auto play.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must exist before ButterKnife.bind, so that the ids it looks up are present.
        setContentView(buildContent());
        unbinder = ButterKnife.bind(this);
        String json = getIntent().getStringExtra("shortVideoList");
        if (!TextUtils.isEmpty(json)) {
            videos = __Type2.json2List(json, ShortVideoBean.class);
        }
        player = new TXVodPlayer(this);
        // Set before any page is played. On play begin it hides the current page's cover so the
        // video shows through.
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && current >= 0) {
                    pages.get(current).findViewById(R.id.player_iv_cover).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
            }
        });
        // All pages are built before the adapter is set, so the adapter sees the full list at
        // once.
        for (ShortVideoBean video : videos) {
            pages.add(buildPage(video));
        }
        VerticalViewPager pager = getPager();
        pager.setAdapter(new ShortPlayerAdapter(pages));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
        // A start out of range leaves the pager on page 0 with nothing playing until the user
        // swipes, e.g. 5 with three videos, or any value with an empty list.
        int start = getIntent().getIntExtra("initLiveInfoPos", 0);
        if (start >= 0 && start < videos.size()) {
            // No smooth scroll here; play(start) is called directly, and if onPageSelected also
            // fires for start, play returns early because current already equals it.
            pager.setCurrentItem(start, false);
            play(start);
        }
    }

    /** The pager the binding filled in. */
    protected VerticalViewPager getPager() {
        return mVerticalViewpager;
    }

    /**
     * The ids set here are the ones the binding and onViewClicked look up: rl_parent,
     * vertical_viewpager, rl_back and player_tv_back.
     */
    protected View buildContent() {
        RelativeLayout parent = new RelativeLayout(this);
        parent.setId(R.id.rl_parent);
        parent.setBackgroundColor(Color.BLACK);
        VerticalViewPager pager = new VerticalViewPager(this);
        pager.setId(R.id.vertical_viewpager);
        parent.addView(pager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 48dp in pixels, e.g. 96 at density 2.0. The back icon fills its container of the same
        // size.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        RelativeLayout back = new RelativeLayout(this);
        back.setId(R.id.rl_back);
        ImageView backIcon = new ImageView(this);
        backIcon.setId(R.id.player_tv_back);
        backIcon.setImageResource(R.drawable.ic_back_white);
        backIcon.setScaleType(ImageView.ScaleType.CENTER);
        back.addView(backIcon, new RelativeLayout.LayoutParams(size, size));
        parent.addView(back, new RelativeLayout.LayoutParams(size, size));
        return parent;
    }

    /**
     * Child order matters: the video view goes first because requestPlayUrl casts child 0 to
     * TXCloudVideoView, and the cover lies above it until play begins.
     */
    private View buildPage(ShortVideoBean video) {
        FrameLayout page = new FrameLayout(this);
        page.addView(new TXCloudVideoView(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(this);
        // Every page uses this same id, but lookups go through pages.get(i).findViewById, so each
        // lookup finds that page's own cover.
        cover.setId(R.id.player_iv_cover);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadUtils.load(this, video.getPicUrl(), cover);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(this);
        title.setText(video.getTitle());
        title.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }

    /** Stops the previous page and starts the one at position once its play url is known. */
    private void play(final int position) {
        if (position == current) {
            return;
        }
        // The old video stops before the new one is fetched.
        player.stopPlay(true);
        if (current >= 0) {
            // The old page shows its cover again, so swiping back to it shows the picture until
            // its video starts once more.
            pages.get(current).findViewById(R.id.player_iv_cover).setVisibility(View.VISIBLE);
        }
        // current moves before the requests go out, so requestPlayUrl can drop an answer meant for
        // a page the user has already left.
        current = position;
        final ShortVideoBean video = videos.get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", video.getTargetType());
        map.put("targetId", video.getTargetId());
        new RetrofitServiceManager.Build().setUrl(R.string.target_data_do).noRSCache().setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A failed call or a missing file id shows a message and leaves the page
                        // on its cover.
                        if (!baseBean.isCode()) {
                            __Toast.showMsgS(baseBean.getMsg());
                            return;
                        }
                        Dto_Article article = __Type2.json2Object(baseBean.getResult(), Dto_Article.class);
                        if (article == null || TextUtils.isEmpty(article.getQcloudFileId())) {
                            __Toast.showMsgS("视频不存在");
                            return;
                        }
                        requestPlayUrl(position, article.getQcloudFileId());
                    }
                }).create();
    }

    private void requestPlayUrl(final int position, String fileId) {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", fileId);
        new RetrofitServiceManager.Build().setUrl(R.string.get_video_url).noRSCache().setMap(map)
                .setRetrofitHttp(new IRetrofitHttp.SimpleIRetrofitHttp() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Drops the answer if the user has swiped on since the request went out,
                        // or if the activity was destroyed, which sets current to -1.
                        if (!baseBean.isCode() || position != current) {
                            return;
                        }
                        VideoPlayBean.ResultBean result = __Type2.json2Object(baseBean.getJsonStr(), VideoPlayBean.class).getResult();
                        // Takes the first non-empty url in the order hd, sd, shd; e.g. a missing
                        // hd and an sd with an empty url fall through to shd.
                        String url = playUrl(result.getHd());
                        if (url == null) url = playUrl(result.getSd());
                        if (url == null) url = playUrl(result.getShd());
                        if (url == null) {
                            __Toast.showMsgS("视频不存在");
                            return;
                        }
                        player.setPlayerView((TXCloudVideoView) ((ViewGroup) pages.get(position)).getChildAt(0));
                        // While the activity is paused the video is loaded but not started; the
                        // resume in onResume then starts it.
                        player.setAutoPlay(!paused);
                        player.startVodPlay(url);
                    }
                }).create();
    }

    /**
     * Returns null for a missing bean or an empty url, so the caller can chain its fallbacks.
     */
    private static String playUrl(VideoPlayBean.ResultBean.UrlBean bean) {
        return bean == null || TextUtils.isEmpty(bean.getPlayerUrl()) ? null : bean.getPlayerUrl();
    }

    /** Back closes the player; a tap on the pager pauses or resumes. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back || view.getId() == R.id.player_tv_back) {
            finish();
        } else if (view.getId() == R.id.vertical_viewpager) {
            // A tap toggles on the player's own state, not on paused.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Resumes only once some page has been chosen for play.
        if (current >= 0) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so pending network answers and the play-begin listener no longer touch
        // the pages.
        current = -1;
        player.stopPlay(true);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

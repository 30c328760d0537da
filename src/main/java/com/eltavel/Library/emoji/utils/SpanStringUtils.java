/*
 * Turns text with emoji markup into a SpannableString whose tags are drawn as square images, by
 * default 1.3 times the TextView's text size. Tags of the form [em]name[/em] resolve either
 * through IMG_SIGN_MAP to bundled resources or through Dao_Emoji to cached PNG files. Bracketed
 * names resolve through EmotionUtils by type code. Each span covers the whole matched tag, so the
 * string keeps its markup and only the display changes.
 */
package com.eltavel.Library.emoji.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.example.zeylibrary.utils.nor.__Display;
import com.eltavel.Common._c;
import com.eltavel.Data.DB.Dao_Emoji;
import com.eltavel.Library.Emojis.util.EmojiParser;
import com.eltavel.Utils.DownLoadEmoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {

    public static void main(String[] args) {

        // Matching is non-greedy, so this sample prints "[em]p9o000[/em]" twice, and the trailing
        // "fj00[/em]" has no opening tag to match.
        String str = "[em]p9o000[/em]898[em]p9o000[/em]fj00[/em]fj";
        String replace = "\\[em\\](.*?)\\[/em\\]";
        Pattern pattern = Pattern.compile(replace);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String group = matcher.group();
            System.out.println(group);
        }

    }

    public static SpannableString getSignContent(Context context, final TextView textView, String message) {
        SpannableString spannableString = new SpannableString(message);
        Resources res = context.getResources();

        //用来匹配格式的 一个一个的称为匹配器
        String regexEmotion = "\\[em\\](.*?)\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            //表情名称称
            String substring = key.substring(4, key.length() - 5);
            //表情的位置
            int start = matcherEmotion.start();
            //得到图片位置
            Integer imgRes = EmotionUtils.IMG_SIGN_MAP.get(substring);
            // A name without a signature image stays plain text.
            if (imgRes == null) continue;
            // Without a TextView the image is 41 px; otherwise the text size is cut to an int
            // before scaling, e.g. 40.7 px becomes 40, then 40*13/10 = 52.
            int size = 41;
            if (textView != null) {
                size = (int) textView.getTextSize() * 13 / 10;
            }
            //通过BitmapFactory的decodeResource()方法来实现
            Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
            if (bitmap != null) {
                //将bitmap转换成指定有大小的bitmap放到span中
                Bitmap bitmapDem = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmapDem);
                //来设置span
                spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 获取自定义的 表情包
     */
    public static SpannableString getEmotionContent(Context context, final TextView textView, String message) {
        SpannableString spannableString = new SpannableString(message);
        Resources res = context.getResources();

        //用来匹配格式的 一个一个的称为匹配器
        String regexEmotion = "\\[em\\](.*?)\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            //表情名称称
            String substring = key.substring(4, key.length() - 5);
            //表情的位置
            int start = matcherEmotion.start();
            //得到图片位置
            Dao_Emoji dao_emoji = Dao_Emoji.find(substring);
            // Names unknown to Dao_Emoji stay as text and start no download.
            if (dao_emoji != null) {
                String path = dao_emoji.getPath();
                if (!TextUtils.isEmpty(path)) {
                    int size = 41;
                    if (textView != null) {
                        size = (int) textView.getTextSize() * 13 / 10;
                    }
                    //通过BitmapFactory的decodeFile()方法来实现
                    Bitmap bitmap = BitmapFactory.decodeFile(_c.CACHE_EMOJI_BASIC + "/" +path+".png");
                    if (bitmap != null) {
                        //将bitmap转换成指定有大小的bitmap放到span中
                        Bitmap bitmapDem = Bitmap.createScaledBitmap(bitmap, size, size, true);
                        ImageSpan imageSpan = new ImageSpan(context, bitmapDem);
                        //来设置span
                        spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        //没有的话就下载
                        DownLoadEmoji.downloadBitmap(context, dao_emoji.getFaceUrl());
                    }
                } else {
                    DownLoadEmoji.downloadBitmap(context, dao_emoji.getFaceUrl());
                }
            }
        }
        return spannableString;
    }


    /**
     * 根据不同的类型
     */
    public static SpannableString getEmotionContent(int emotionMapType, Context context, final TextView textView, String message) {
        SpannableString spannableString = new SpannableString(message);
        Resources res = context.getResources();

        //用来匹配格式的 一个一个的称为匹配器
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            //表情的位置
            int start = matcherEmotion.start();
            //根据不同的类型得到当前的图片的taw位置
            int imgRes = EmotionUtils.getImgByName(emotionMapType, key);
            if (imgRes != -1) {
                // With no TextView the size is 14 dp in pixels, scaled by 13/10 in integer
                // arithmetic.
                int size = __Display.dp2px(context, 14.0F) * 13 / 10;
                if (textView != null) {
                    size = (int) textView.getTextSize() * 13 / 10;
                }
                // The converted string becomes the span's source text, which getSource() returns.
                String str = EmojiParser.getInstance(context).convertEmoji(key);
                Drawable drawable = context.getResources().getDrawable(imgRes);
                // A drawable from getDrawable has empty bounds, so without this the span would
                // draw nothing.
                drawable.setBounds(0, 0, size, size);
                ImageSpan imageSpan = new ImageSpan(drawable, str);
                spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


}

/*
 * Keeps the emoji data string and its hash in TPreference and decides whether emojis must be
 * downloaded again. Stored emojis are read from the GreenDao table, grouped and sorted by face
 * type. getEmojis builds on getEmojisByType, which lists the distinct types with getEmojiTypes and
 * collects each type's rows with filter. The rows can be converted to MsgEmojiDto objects, and
 * surrounWithEm wraps a string in [em] tags.
 */
package com.eltavel.Utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.example.zeylibrary.utils.io.__Type2;
import com.example.zeylibrary.utils.nor.__Check;
import com.example.zeylibrary.utils.safe.MD5;
import com.eltavel.Data.DB.Dao_Emoji;
import com.eltavel.Data.DB.Dao_EmojiDao;
import com.eltavel.Data.DB.GreenDaoManager;
import com.eltavel.Library.Emojis.MsgEmojiDto;
import com.eltavel.MVP.Dtos.EmojiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Emoji的缓存配置
 */
public class EmojiUtils {

    /**
     * 表情MD5的缓存键
     */
    public static final String EMOJI_MD5 = "emoji_md5";

    /**
     * 表情字符串的缓存键
     */
    public static final String EMOJI_STR = "emoji_str";

    /**
     * 查询表情类型的SQL语句
     */
    private static final String SQL_DISTINCT_TYPE = "SELECT DISTINCT " + Dao_EmojiDao.Properties.FaceType.columnName + " FROM " + "DAO__EMOJI";

    /**
     * 设置表情的MD5码
     *
     * @param md5
     */
    public static void setEmojiMD5(String md5) {
        // The argument is hashed before it is stored, so callers pass the raw emoji string.
        // needDownloadEmoji compares this stored value with MD5.encode of the new string, so
        // storing a value that was already hashed would never match.
        TPreference.getInstance().Set(EMOJI_MD5, MD5.encode(md5));
    }

    /**
     * 设置表情的字符串
     *
     * @param emojiStr
     */
    public static void setEmojiStr(String emojiStr) {
        TPreference.getInstance().Set(EMOJI_STR, emojiStr);
    }

    /**
     * 获取表情的MD5码
     *
     * @return
     */
    public static String getEmojiMD5() {
        return (String) TPreference.getInstance().Get(EMOJI_MD5, "");
    }

    /**
     * 获取表情字符串
     *
     * @return
     */
    public static String getEmojiStr() {
        return (String) TPreference.getInstance().Get(EMOJI_STR, "");
    }

    /**
     * 判断表情的MD5码是否有更新
     *
     * @param new_md5
     * @return
     */
    public static boolean isEmojiMD5Refresh(String new_md5) {
        // A null new_md5 throws NullPointerException.
        return !(new_md5.equals(getEmojiMD5()));
    }

    /**
     * 检查是否已有该表情的本地路径
     *
     * @param emoji_json
     * @return
     */
    public static boolean hasEmoji(String emoji_json) {
        List<EmojiBean.ResultBean> list = (List<EmojiBean.ResultBean>) __Type2.json2List(emoji_json, EmojiBean.ResultBean.class);
        // Only the first item of the first result group is checked, and a null or empty list at
        // either level means there is no local emoji.
        if (__Check.isEmpty(list) || __Check.isEmpty(list.get(0).getItem())) {
            return false;
        }
        // The item's key is looked up in the local table, and a missing row or an empty path means
        // the image has not been saved.
        Dao_Emoji emoji = Dao_Emoji.find(((EmojiBean.ResultBean.ItemBean) list.get(0).getItem().get(0)).getKey());
        if (null == emoji || TextUtils.isEmpty(emoji.getPath())) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要下载表情
     *
     * @param emojis 表情字符串
     */
    public static boolean needDownloadEmoji(String emojis) {
        String new_md5 = MD5.encode(emojis);
        // Returns true when the data changed or when its first emoji has no saved path. The ||
        // short-circuits, so hasEmoji parses the JSON only when the hash matches.
        return isEmojiMD5Refresh(new_md5) || !hasEmoji(emojis);
    }

    /**
     * 获取表情类型列表
     *
     * @return
     */
    public static List<Integer> getEmojiTypes() {
        List<Integer> types = new ArrayList<>();
        // The cursor is closed in finally, even if reading a row throws.
        Cursor c = GreenDaoManager.getInstance().getNewSession().getDatabase().rawQuery(SQL_DISTINCT_TYPE, null);
        try {
            if (c.moveToFirst()) {
                do {
                    types.add(c.getInt(0));
                } while (c.moveToNext());
            }
        } finally {
            c.close();
        }
        //查询出来的集合默认是无序
        Collections.sort(types);
        return types;
    }

    /**
     * 按类型分组获取表情
     *
     * @return
     */
    public static List<List<Dao_Emoji>> getEmojisByType() {
        List<List<Dao_Emoji>> listcircles = new ArrayList<>();
        List<Integer> types = getEmojiTypes();
        if (types != null && types.size() > 0) {
            for (int i = 0; i < types.size(); i++) {
                // Each filter call loads the whole table again, so N types mean N full loads, and
                // the groups follow the ascending type order.
                listcircles.add(filter(types.get(i)));
            }
        }
        return listcircles;
    }

    /**
     * 获取表情列表
     *
     * @return
     */
    public static List<Dao_Emoji> getEmojis() {
        List<Dao_Emoji> result = new ArrayList<>();
        List<List<Dao_Emoji>> list = getEmojisByType();
        if (null != list && list.size() > 0) {
            for (List<Dao_Emoji> d : list) {
                // Flattening keeps the type order first and, within each type, the order returned
                // by Dao_Emoji.loadAll.
                result.addAll(d);
            }
        }
        return result;
    }

    /**
     * 根据指定表情类型过滤集合
     *
     * @param faceType
     */
    public static List<Dao_Emoji> filter(final int faceType) {
        //原始表情
        List<Dao_Emoji> alllist = Dao_Emoji.loadAll();
        //结果集合
        final List<Dao_Emoji> resultEmojis = new ArrayList<>();
        if (alllist != null && alllist.size() > 0) {
            // No scheduler is set, so the Observable runs synchronously and resultEmojis is
            // complete before the return below.
            Observable.from(alllist)
                    //筛选
                    .filter(new Func1<Dao_Emoji, Boolean>() {
                        @Override
                        public Boolean call(Dao_Emoji dao_emoji) {
                            return dao_emoji.getFaceType() == faceType;
                        }
                    }).subscribe(new Action1<Dao_Emoji>() {
                @Override
                public void call(Dao_Emoji dao_emoji) {
                    resultEmojis.add(dao_emoji);
                }
            });
        }

        return resultEmojis;
    }

    /**
     * Dao_Emoji转换成 MsgEmojiDto
     *
     * @param emojis
     * @return
     */
    public static List<MsgEmojiDto> emojiDao2Dto(List<Dao_Emoji> emojis) {
        List<MsgEmojiDto> list = new ArrayList<>();
        if (emojis != null && emojis.size() > 0) {
            for (int i = 0; i < emojis.size(); i++) {
                MsgEmojiDto dto = new MsgEmojiDto();
                Dao_Emoji emoji = emojis.get(i);
                if (emoji != null) {
                    dto.setKey(emoji.getFaceKey());
                    dto.setPath(emoji.getPath());
                    dto.setCharacter(emoji.getName());
                    dto.setUrl(emoji.getFaceUrl());
                    dto.setType(emoji.getFaceType());
                }
                // A null entry still adds an empty dto, so output positions match input positions.
                list.add(dto);
            }
        }
        return list;
    }

    /**
     * 用 [em] 和 [/em] 包裹字符串
     *
     * @param em
     */
    public static String surrounWithEm(String em) {
        if (TextUtils.isEmpty(em)) {
            return "";
        }

        // Appending "[/em]" at the end before inserting "[em]" at index 0 keeps the end index
        // valid. For example, "smile" becomes "[em]smile[/em]", and null or empty input gives "".
        return (new StringBuilder(em))
                .insert(em.length(), "[/em]")
                .insert(0, "[em]")
                .toString();
    }
}

/*
 * Item-type constants, each a distinct single bit: 65536 (2^16) doubling up to 2097152 (2^21).
 */
package com.eltavel.Common;

public class _m {
    //ItemType规则1，2,4,8~0x80000000
    public static final int
            itemType = 65536,
            tribeMember = 131072,
            tribeMember_menu = 262144,
            tribeMember_select = 524288,
            IM_Chat = 1048576,
            tribeArticle = 2097152;
}

/*
 * Holds a list of tribe member records for a multi-type list adapter. The outer class only stores
 * the list. Each Dto_TribeMember carries profile fields, three money totals, a score, a role and a
 * selection flag, and reports its dtoType as its item type, so changing dtoType changes which kind
 * of item the adapter treats it as. Setters return the instance so a member can be built in one
 * chained expression.
 */
package com.eltavel.MVP.Dtos;

import com.example.zeylibrary.base.baserecyclerviewadapter.entity.MultiItemEntity;

import java.util.List;
import com.eltavel.Common._m;

public class DTribeMember {

    /**
     * The list is stored and returned as the same reference; the caller's list is shared with this
     * holder.
     */
    private List<Dto_TribeMember> mTribeMembers;

    /**
     * Returns this holder so the call can be chained after construction.
     */
    public DTribeMember setTribeMembers(List<Dto_TribeMember> tribeMembers) {
        mTribeMembers = tribeMembers;
        return this;
    }

    public List<Dto_TribeMember> getTribeMembers() {
        return mTribeMembers;
    }

    public static class Dto_TribeMember implements MultiItemEntity {
        private String nickName;
        private int id;
        private String portrait;
        private String username;
        private String grade;
        /**
         * money, weekMoney and monthMoney are plain ints, each 0 until set.
         */
        private int money ;
        private int weekMoney;
        private int monthMoney;
        /**
         * Starts false; only setSelectStatus changes it.
         */
        private boolean selectStatus = false;
        /**
         * Defaults to the _m.tribeMember constant, so a member reports that item type unless
         * setDtoType is called.
         */
        private int dtoType = _m.tribeMember;

        public Dto_TribeMember setDtoType(int dtoType) {
            this.dtoType = dtoType;
            return this;
        }
        public int getDtoType() {
            return dtoType;
        }

        @Override
        public int getItemType() {
            // Returns the same field as getDtoType, so setDtoType directly controls the adapter's
            // item type.
            return dtoType;
        }

        /**
         * score and role are declared here, after the item-type methods, and stay 0 until set.
         */
        private int score;
        private int role;
        public boolean isSelectStatus() {
            return selectStatus;
        }
        /**
         * Returns the member itself, like every setter in this class, so flags and values can be
         * chained.
         */
        public Dto_TribeMember setSelectStatus(boolean selectStatus) {
            this.selectStatus = selectStatus;
            return this;
        }
        public int getMoney() {
            return money;
        }
        public Dto_TribeMember setMoney(int money) {
            this.money = money;
            return this;
        }
        public String getNickName() {
            return nickName;
        }

        public Dto_TribeMember setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public int getId() {
            return id;
        }

        public Dto_TribeMember setId(int id) {
            this.id = id;
            return this;
        }

        public String getPortrait() {
            return portrait;
        }

        public Dto_TribeMember setPortrait(String portrait) {
            this.portrait = portrait;
            return this;
        }

        public String getUsername() {
            return username;
        }

        public Dto_TribeMember setUsername(String username) {
            this.username = username;
            return this;
        }

        public int getWeekMoney() {
            return weekMoney;
        }

        public Dto_TribeMember setWeekMoney(int weekMoney) {
            this.weekMoney = weekMoney;
            return this;
        }

        public int getMonthMoney() {
            return monthMoney;
        }

        public Dto_TribeMember setMonthMoney(int monthMoney) {
            this.monthMoney = monthMoney;
            return this;
        }

        public int getScore() {
            return score;
        }

        public Dto_TribeMember setScore(int score) {
            this.score = score;
            return this;
        }

        public String getGrade() {
            return grade;
        }

        public Dto_TribeMember setGrade(String grade) {
            this.grade = grade;
            return this;
        }

        public int getRole() {
            return role;
        }

        public Dto_TribeMember setRole(int role) {
            this.role = role;
            return this;
        }
    }
}

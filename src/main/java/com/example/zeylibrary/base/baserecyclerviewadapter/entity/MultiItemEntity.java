/*
 * Data item that names its own view type, which BaseMultiItemQuickAdapter looks up in its layout
 * table.
 */
package com.example.zeylibrary.base.baserecyclerviewadapter.entity;

/**
 * 多布局的条目：getItemType 决定用哪个布局
 */
public interface MultiItemEntity {
    int getItemType();
}

package com.eltavel.MVP.Base;

/**
 * 类注释：  BaseModel
 */
public interface BaseModel {
}

package com.eltavel.MVP.Entity;

/**
 * 地区集合
 */

public class CityBean extends WheelBean{
}

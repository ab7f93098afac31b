package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.box.BoxConst;

/**
 * 盒子bo的基类
 */
public class BoxBo implements BoxConst {
}

/*
 * Holds one constant, the package name that MainActivity's package also uses.
 */
package com.ralbetec.babybus.box.bo;

public class IoBo {
	public static final String PACKAGE_NAME = "com.ralbetec.babybus.farm.xiaomitv";
}

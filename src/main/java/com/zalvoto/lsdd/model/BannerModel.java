package com.zalvoto.lsdd.model;

/**
 * @ Description:Banner栏目
 *
 * The cols? answer read as the banner: each column's name, simg and targetid.
 */

public class BannerModel extends SearchColumnRingsModel {
}

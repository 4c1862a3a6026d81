package com.zalvoto.lsdd.model;

/**
 * @ Description:首页栏目铃声
 *
 * The cols? answer read as the home page's columns, each with its rings (wks).
 */

public class FirstModel extends SearchColumnRingsModel {
}

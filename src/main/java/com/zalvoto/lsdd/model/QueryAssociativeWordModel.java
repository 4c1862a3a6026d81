package com.zalvoto.lsdd.model;

/**
 * @ Description:搜索词联想
 *
 * Answer of askw?: the known words that continue the asked word, shaped as QuerySearchWordModel.
 */

public class QueryAssociativeWordModel extends QuerySearchWordModel {
}

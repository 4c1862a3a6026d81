package com.zalvoto.lsdd.model;

/**
 * @ Description:收藏铃声信息
 *
 * The ring? answer of a liked ring, shaped as SearchRingsInformationModel.
 */

public class BatchSearchRingsInformationModel extends SearchRingsInformationModel {
}

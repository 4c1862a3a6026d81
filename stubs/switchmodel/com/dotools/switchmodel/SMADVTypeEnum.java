// Stand-in for the remote ad-switch service's ad types (the library is not served here): the ad
// sources an order lists, one per position id that SplashViewBuilder takes.
package com.dotools.switchmodel;

public enum SMADVTypeEnum {
    TT_ADV,
    TT_MORE_ADV,
    TX_ADV
}

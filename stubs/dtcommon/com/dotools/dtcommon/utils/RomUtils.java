// Replacement for dtcommon's RomUtils (the library is not served here): tells whether the system is
// HarmonyOS.
package com.dotools.dtcommon.utils;

public class RomUtils {

    /**
     * True when the system's build reports the "harmony" OS brand; false on other systems.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equalsIgnoreCase(String.valueOf(buildEx.getMethod("getOsBrand").invoke(null)));
        } catch (Exception e) {
            return false;
        }
    }
}

package com.zalvoto.lsdd.encry;

import java.util.Map;
import java.util.TreeMap;

public class EncryptionUtil {

    /**
     * 按键值大小正序排序
     * @param oriMap map
     * @return sorted map，map为空时返回null
     */
    public Map<String, Object> sortMapByKey(Map oriMap) {
        // Null or empty input gives null, not an empty map.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }

        // TreeMap sorts keys in natural order, so all keys must be mutually comparable and
        // non-null.
        Map<String, Object> sortedMap = new TreeMap<String, Object>();
        sortedMap.putAll(oriMap);

        return sortedMap;
    }

    /**
     * 根据接口文档及需求，对map的key和value进行转换
     * @param map map
     * @return String like format:key=value&key=value&key=value
     */
    public String transformationUri(Map<String, Object> map) {
        StringBuilder sbuffer = new StringBuilder();
        // Pairs come out in the map's own order, so pass the sorted map when the result goes into
        // a sign.
        for (String key : map.keySet()) {
            // appSign is left out in any letter case, as are null values, so neither becomes part
            // of the signed string.
            if ("appSign".equalsIgnoreCase(key) || map.get(key) == null) {
                continue;
            }
            sbuffer.append(key).append("=");

            // 如果参数是数组，按照英文逗号进行分割，末尾依然接&
            if (map.get(key).getClass().isArray()) { // 将数组转为String拼接
                // Only object arrays pass this cast, so a primitive array throws
                // ClassCastException.
                Object[] objectArray = (Object[]) map.get(key);
                StringBuilder sb = new StringBuilder();
                for (Object object : objectArray) {
                    sb.append(object).append(",");
                }
                // This trims the last comma, e.g. {a=1, b=[x,y]} gives "a=1&b=x,y". An empty
                // array has none.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sbuffer.append(sb);
            } else {
                sbuffer.append(map.get(key));
            }
            sbuffer.append("&");
        }
        // 最后末尾字符&不传
        if (sbuffer.length() > 0) {
            sbuffer.deleteCharAt(sbuffer.length() - 1);
        }
        return sbuffer.toString();
    }

    /**
     * 根据业务参数、应用密钥以及时间戳生成sign签名
     *
     * @param paramsString
     * @param secret
     * @param strTime 时间戳
     * @return MD5(SHA1(secret + strTime + secret) + paramsString)
     */
    public String makeSign(String paramsString, String secret, String strTime) {
        // This is the SHA-1 hex of secret+time+secret, then the params string appended before the
        // MD5.
        String result = EncryptionSupportsUtil.sha1(secret + strTime + secret) + paramsString;
        // 使用MD5
        return EncryptionSupportsUtil.md5(result);
    }
}

/*
 * Fetches the home page's first page of ring columns and hands it to RecommendFragment. The signed
 * parameters go through SearchRingsResourcsApi's getRingsResources, whose answer is read as
 * FirstModel. Both callbacks check that the fragment is still attached before touching it.
 */
package com.zalvoto.lsdd.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.fragment.RecommendFragment;
import com.zalvoto.lsdd.model.FirstModel;
import com.zalvoto.lsdd.net.SearchRingsResourcsApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the home page's ring columns for RecommendFragment.
 */
public class PRecommendPager extends XPresent<RecommendFragment> {

    /**
     * Requests the first page of 20 columns under columnId, signed the same way as the banner
     * request.
     */
    public void loadData(int columnId) {
        // Declared final so the callback below can pass it on; this presenter only ever asks for
        // page 0.
        final int px = 0;
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        Map<String, Object> mapobject = new HashMap<>();
        mapobject.put("a", "APP_KEY_PLACEHOLDER");
        mapobject.put("appId", "APP_ID_PLACEHOLDER");
        mapobject.put("appSign", "APP_SECRET_PLACEHOLDER");
        mapobject.put("appTime", Constants.APP_TIME);
        mapobject.put("id", columnId);
        // The signed map must carry the same key, id, size and page values as the request on the
        // next line, or the signature covers other values.
        mapobject.put("ps", 20);
        mapobject.put("px", px);
        // makeSign gets the same id and secret strings that go into the map and into the request.
        String sign = encryptionUtil.makeSign("APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", encryptionUtil.transformationUri(encryptionUtil.sortMapByKey(mapobject)));
        // Column requests return FirstModel here, which is a different answer type from
        // PBasePager's getSearchRingsResources on the same listener.
        SearchRingsResourcsApi.getSearchRingsResourcesListener().getRingsResources("APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", sign, Constants.APP_TIME, columnId, 20, px)
                .compose(XApi.<FirstModel>getApiTransformer())
                .compose(XApi.<FirstModel>getScheduler())
                .subscribe(new ApiSubscriber<FirstModel>() {
                    @Override
                    public void onNext(FirstModel firstModel) {
                        // The answer can come after the fragment's destroy has detached its view.
                        if (getV() != null) {
                            // Hands over px, which is always 0, along with the answer.
                            getV().loadFiveRec(px, firstModel);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) {
                            getV().showError(error);
                        }
                    }
                });
    }
}

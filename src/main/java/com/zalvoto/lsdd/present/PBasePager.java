/*
 * Builds a signed request for one page of a column's rings and hands the outcome to
 * BasePagerFragment. loadData turns the fragment's page into px, signs the seven parameters and
 * sends the very same values through SearchRingsResourcsApi. The answer or the error goes back to
 * the fragment on the scheduler that XApi sets.
 */
package com.zalvoto.lsdd.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.zalvoto.lsdd.contant.Constants;
import com.zalvoto.lsdd.encry.EncryptionUtil;
import com.zalvoto.lsdd.fragment.BasePagerFragment;
import com.zalvoto.lsdd.model.SearchRingsResourcesModel;
import com.zalvoto.lsdd.net.SearchRingsResourcsApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of a column's rings for BasePagerFragment.
 */
public class PBasePager extends XPresent<BasePagerFragment> {

    /**
     * page counts from 1 as the fragment does; the request's px counts from 0.
     */
    public void loadData(final int page, int columnKey) {
        int px = page - 1;
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        String apiKey = "ee22e0adafa45c90";
        String appId = "YOUR_APP_ID";
        String appSign = "YOUR_APP_SECRET";
        Map<String, Object> map = new HashMap<>();
        map.put("a", apiKey);
        map.put("appId", appId);
        map.put("appSign", appSign);
        map.put("appTime", Constants.APP_TIME);
        map.put("id", columnKey);
        // ps is written again in the request below, so both places must change together. If the
        // signed map and the sent values differ, the signature no longer covers what is sent.
        map.put("ps", 20);
        map.put("px", px);
        // The map is passed through sortMapByKey and transformationUri before makeSign. Any key
        // added here must also become a request argument.
        String shaHex = encryptionUtil.makeSign(appId, appSign, encryptionUtil.transformationUri(encryptionUtil.sortMapByKey(map)));

        SearchRingsResourcsApi.getSearchRingsResourcesListener().getSearchRingsResources(
                apiKey, appId, shaHex, Constants.APP_TIME, columnKey, 20, px)
                .compose(XApi.<SearchRingsResourcesModel>getApiTransformer())
                .compose(XApi.<SearchRingsResourcesModel>getScheduler())
                .subscribe(new ApiSubscriber<SearchRingsResourcesModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SearchRingsResourcesModel searchRingsResourcesModel) {
                        // Passes back the page the fragment asked for, not px. For example, a call
                        // with page 3 sent px 2 and reports page 3.
                        getV().showData(page, searchRingsResourcesModel);
                    }
                });
    }
}

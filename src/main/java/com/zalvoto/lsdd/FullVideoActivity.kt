/*
 * Plays a single full-screen video ad and then closes itself with no transition. onCreate raises
 * APP.isFullVideoIng and asks ADVConstant for an ad order. If an order exists, it hands this
 * activity, two ad ids and a close listener to ADVFullVideoManage; otherwise it finishes at once.
 * onDestroy releases the manager and clears the flag.
 */
package com.zalvoto.lsdd

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dotools.umlibrary.UMPostUtils
import com.zalvoto.lsdd.adv.ADVConstant
import com.zalvoto.lsdd.adv.ADVFullVideoManage

class FullVideoActivity : AppCompatActivity() {

    private var advFullVideoManage: ADVFullVideoManage? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set before the ad is requested, so a foreground check that runs meanwhile
        // will not launch another copy.
        APP.isFullVideoIng = true
        showInteraction()
    }

    private fun showInteraction() {
        val smadvTypeEnums = ADVConstant.getFullVideoOrder(applicationContext)
        if(smadvTypeEnums != null){
            advFullVideoManage = ADVFullVideoManage()
            advFullVideoManage?.showFullVideoADV(this,"YOUR_FULL_VIDEO_ID_1", "YOUR_FULL_VIDEO_ID_2", "", true, 1,smadvTypeEnums,object : ADVFullVideoManage.FullVideoManageListener{
                override fun onClose() {
                    finish()
                }
            })
        }else{
            finish()
        }

    }


    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        advFullVideoManage?.onDestroy()
        APP.isFullVideoIng = false
    }
}

/*
 * Lets the user pick a phone-number region from a list and hands its code back to whichever login,
 * password or mobile-binding screens are open. onCreate wires the list, the side letter bar and
 * the item click, then getRegions fetches the regions and fills both the adapter and the letter
 * bar. The letter bar and the list are linked only through each region's first_letter, which
 * getRegions assigns before binding, so jumping by letter relies on that field. A progress dialog
 * is shown for the length of the request.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.user.ChangePasswordActivity
import com.quaviza.adapter.RegionAdapter
import com.quaviza.entity.Region
import com.quaviza.entity.RegionListEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.widget.LetterBarView
import com.velviria.databinding.ActRegionsBinding

class RegionsAct : BaseActivity(
) {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RegionsAct::class.java))
        }
    }

    private lateinit var binding: ActRegionsBinding
    private lateinit var regionAdapter: RegionAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActRegionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = "选择手机号归属地"
        binding.ivBack.setOnClickListener { finish() }
        binding.rcvRegion.layoutManager = LinearLayoutManager(this)

        regionAdapter = RegionAdapter()
        binding.rcvRegion.adapter = regionAdapter

        // Shows the touched letter in the tvLetter overlay and scrolls to the first region whose
        // first_letter equals it; if no region matches, the list stays where it is.
        binding.letterBar.setOnLetterChangeListener(object : LetterBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: LetterBarView.ILetter) {
                if (binding.tvLetter.visibility == View.GONE) {
                    binding.tvLetter.visibility = View.VISIBLE
                }
                binding.tvLetter.text = (letter.letter())
                for (region in regionAdapter.data) {
                    if (region.first_letter == letter.letter()) {
                        val indexOf = regionAdapter.data.indexOf(region)
                        binding.rcvRegion.scrollToPosition(indexOf)
                        break
                    }
                }
            }

            // Releasing the bar hides the overlay again; it reappears on the next letter change.
            override fun onLetterTouchUp() {
                binding.tvLetter.visibility = View.GONE
            }
        })

        // Each AppManager lookup is null-safe, so the chosen code reaches only those of the four
        // screens currently found, and the picker then closes.
        regionAdapter.setOnItemClickListener { adapter1, holder, view, position ->
            AppManager.getActivity<LoginActivity>(LoginActivity::class.java)
                ?.setRegionCode(regionAdapter.getItem(position).code)
            AppManager.getActivity<FindPasswordActivity>(FindPasswordActivity::class.java)
                ?.setRegionCode(regionAdapter.getItem(position).code)
            AppManager.getActivity<ChangePasswordActivity>(ChangePasswordActivity::class.java)
                ?.setRegionCode(regionAdapter.getItem(position).code)
            AppManager.getActivity<BindMobileActivity>(BindMobileActivity::class.java)
                ?.setRegionCode(regionAdapter.getItem(position).code)
            finish()
        }
        getRegions()
    }

    private fun getRegions() {
        showProgressDialog()
        JVolleyUtils.getInstance().send(
            "customer_getcountrycode",
            object : RequestCallBack<RegionListEntity?>() {
                override fun onSuccess(
                    info: ResponseInfo<RegionListEntity?>,
                ) {
                    // regions is the flat list shown by the adapter; temps keeps the first region
                    // of each group, hot group first, and becomes the letter bar's entries.
                    val regions = ArrayList<Region>()
                    val temps = ArrayList<Region>()
                    // Hot regions all get the same marker as first_letter, so they form one group
                    // that sits before the alphabetical groups in regions.
                    for (region in info.result!!.hot) {
                        region.first_letter = "热"
                    }
                    temps.add(info.result!!.hot[0])
                    regions.addAll(info.result!!.hot)
                    // Each group's regions take the group's first_letter; a group tagged "A" with
                    // three regions adds three entries tagged "A" to regions and one entry to
                    // temps.
                    for (all in info.result!!.all) {
                        temps.add(all.list[0])
                        for (region in all.list) {
                            region.first_letter = (all.first_letter)
                        }
                        regions.addAll(all.list)
                    }
                    regionAdapter.bindData(true, regions)
                    binding.letterBar?.setLetters(temps.toTypedArray())
                }

                // Closes the dialog opened in getRegions, whatever fromSuccess is.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            }
        )
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

}

/*
 * Hosts a navigation graph inside a data-bound layout and hands the activity-scoped
 * LiveDataViewModel to that layout. The back listener pops the navigation stack and closes the
 * activity only when nothing is left to pop.
 */
package com.quaviza.livestream.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.quaviza.activity.BaseActivity
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.velviria.R
import com.velviria.databinding.ActivityLiveBinding

class LiveActivity : BaseActivity() {

    private val model: LiveDataViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_live)
        binding.lifecycleOwner = this
        binding.setBacklistener {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // popBackStack returns false when there is no destination to go back to, so a back tap
            // at that point finishes the activity instead.
            if (!navHostFragment.navController.popBackStack()) finish()
        }
        binding.viewModel = model
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, LiveActivity::class.java))
        }
    }
}

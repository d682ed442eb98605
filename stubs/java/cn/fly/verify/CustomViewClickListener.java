// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify;

import android.view.View;

/**
 * Clicks on views added to the verification page.
 */
public interface CustomViewClickListener {
    void onClick(View view);
}

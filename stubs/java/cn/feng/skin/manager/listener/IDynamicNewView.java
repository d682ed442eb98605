// Stand-in for Android-Skin-Loader (cn.feng.skin), which no registry serves.
package cn.feng.skin.manager.listener;

import android.view.View;

import cn.feng.skin.manager.entity.DynamicAttr;

import java.util.List;

/**
 * A host that restyles views made in code when the skin changes.
 */
public interface IDynamicNewView {
    void dynamicAddView(View view, List<DynamicAttr> pDAttrs);
}

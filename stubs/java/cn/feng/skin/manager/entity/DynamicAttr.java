// Stand-in for Android-Skin-Loader (cn.feng.skin), which no registry serves.
package cn.feng.skin.manager.entity;

/**
 * A view attribute (e.g. "background") that follows the skin, and the resource it takes.
 */
public class DynamicAttr {
    public String attrName;
    public int refResId;

    public DynamicAttr(String attrName, int refResId) {
        this.attrName = attrName;
        this.refResId = refResId;
    }
}

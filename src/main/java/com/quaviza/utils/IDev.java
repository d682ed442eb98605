/*
 * Declares two getters returning DevMountInfo.DevInfo, one internal and one external.
 */
package com.quaviza.utils;

public interface IDev {
    public DevMountInfo.DevInfo getInternalInfo();
    public DevMountInfo.DevInfo getExternalInfo();
}

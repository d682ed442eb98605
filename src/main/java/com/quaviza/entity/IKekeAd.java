package com.quaviza.entity;

//原生广告统一接口标记
public interface IKekeAd {
}

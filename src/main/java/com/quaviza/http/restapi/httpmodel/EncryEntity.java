package com.quaviza.http.restapi.httpmodel;

import com.google.gson.JsonElement;

/**
 * 解密过程数据实体类
 * gson 会根据泛型对其中的data字段进行解析
 */
public class EncryEntity extends ResEntity<JsonElement> {
}

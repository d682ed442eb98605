/*
 * Supplies temporary OSS credentials by calling the customer_getststoken endpoint synchronously
 * whenever the OSS SDK asks for a token. Instances are kept per type in a static list, so
 * getInstance returns the same provider for a repeated type.
 */
package com.quaviza.http.ali;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.JsonObject;
import com.quaviza.entity.STSEntity;
import com.quaviza.http.JVolleyUtils;

import java.util.ArrayList;

public class OSSProvider extends OSSFederationCredentialProvider {
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", type);
            STSEntity stsEntity = JVolleyUtils.getInstance().sendSync("customer_getststoken", jsonObject, STSEntity.class);
            // A null STS entity gives a null token instead of an exception.
            return stsEntity != null ? new OSSFederationToken(stsEntity.AccessKeyId, stsEntity.AccessKeySecret,
                    stsEntity.SecurityToken, stsEntity.Expiration) : null;
        } catch (Exception e) {
            // Any failure, including one thrown inside sendSync, reaches the SDK as a
            // ClientException.
            throw new ClientException(e);
        }
    }

    private int type;
    public static ArrayList<OSSProvider> list;

    public static OSSProvider getInstance(int type) {
        if (list == null)
            list = new ArrayList<>();
        // Linear search by type; a miss creates, stores and returns a new provider.
        if (!list.isEmpty()) {
            for (OSSProvider provider : list) {
                if (provider.type == type)
                    return provider;
            }
        }
        OSSProvider provider = new OSSProvider(type);
        list.add(provider);
        return provider;
    }

    private OSSProvider(int type) {
        this.type = type;
    }
}

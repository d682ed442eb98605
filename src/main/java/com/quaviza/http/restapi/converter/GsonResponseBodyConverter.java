/*
 * Converts a Retrofit response body into T with Gson, first undoing payload encryption when the
 * envelope asks for it. The body is read once as text and parsed as an EncryEntity. If IsDecode is
 * 1, the Data string is decrypted with the session decode key from RetrofitService and parsed back
 * to JSON, and the envelope is re-serialized with IsDecode cleared. The resulting text is then
 * read leniently by the type adapter, and the reader and body are closed whatever happens.
 */
package com.quaviza.http.restapi.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.restapi.HConst;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.httpmodel.EncryEntity;
import com.quaviza.utils.Aes;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    private void encryLog(String msg) {
        if (HConst.HTTP_LOG_ENABLE)
            ;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body, so it is read once here and all later steps use this
        // text.
        String jsonDefault = value.string();
        String json = jsonDefault;
        JsonReader jsonReader = null;
        try {
            try {
                EncryEntity entity=gson.fromJson(json,EncryEntity.class);
                if (entity != null && entity.isDecode == 1 && entity.data != null && !entity.data.isJsonNull()) {
                    encryLog("decrypt brefore:\n"+entity.data);
                    try {
                        // Data must be a JSON string of ciphertext; if getAsString or the parse
                        // fails, data is left null.
                        entity.data = gson.fromJson(decryptData(entity.data.getAsString()), JsonElement.class);
                    } catch (Exception e) {
                        entity.data = null;
                    }
                    // Aes.desEncrypt gives null on a wrong key or corrupt payload. Only a success
                    // needs its data; other codes, such as the token refresh, keep their envelope.
                    if (entity.data == null && entity.code == JVolleyUtils.SUCCESS) {
                        throw new IOException("Failed to decrypt response data");
                    }
                    encryLog("decrypt after:\n"+entity.data);
                    // Cleared so the re-serialized envelope reads as plain JSON; toJson writes the
                    // same SerializedName keys the adapter expects.
                    entity.isDecode = 0;
                    json=gson.toJson(entity);
                }
            }catch (Exception e){
                // Only the decrypt failure above propagates; other errors, such as a body that is
                // not a JSON object, fall through and the original text is parsed unchanged.
                if (e instanceof IOException) throw (IOException) e;
                e.printStackTrace();
            }
            jsonReader = gson.newJsonReader(new StringReader(json));
            // Lenient mode lets the adapter accept slightly malformed JSON.
            jsonReader.setLenient(true);
            return adapter.read(jsonReader);
        } finally {
            if (jsonReader!=null){
                try {
                    jsonReader.close();
                }catch (Exception e){
                }
            }
            if (value!=null){
                try {
                    value.close();
                }catch (Exception e){
                }
            }
        }
    }

    protected String decryptData(String arg) {
        String key = RetrofitService.getInstance().decodeKey;
        return Aes.desEncrypt(arg, key, "");
    }
}

package com.quaviza.http;

import com.google.gson.JsonElement;
import com.quaviza.http.restapi.httpmodel.ResEntity;

/**
 * The server envelope (Code, Msg, Data, IsDecode, Key, Token, paging) as Volley reads it; Data stays a raw
 * JsonElement until UltimateRequest decrypts and parses it. Same shape as the Retrofit ResEntity.
 */
public class ResponseEntity extends ResEntity<JsonElement> {
}

package com.quaviza.entity;

import java.util.List;

/**
 * Result of the speech dictation: the recognised segments (ws), each with its candidate words
 * (cw) of which w is the text.
 */
public class VoiceRecogniseEntity {
    private List<WsEntity> ws;

    public List<WsEntity> getWs() {
        return ws;
    }

    public static class WsEntity {
        private List<CwEntity> cw;

        public List<CwEntity> getCw() {
            return cw;
        }
    }

    public static class CwEntity {
        private String w;

        public String getW() {
            return w;
        }
    }
}

// Stand-in for the P2P engine's configuration and its builder.
package com.galvilor.core.p2p;

import com.galvilor.core.utils.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class P2pConfig {

    public final boolean logEnabled;
    public final LogLevel logLevel;
    public final String wsSignalerAddr;
    public final boolean isSetTopBox;
    public final boolean waitForPeer;
    public final Map<String, String> httpHeadersForHls;
    public final String tag;

    private P2pConfig(Builder builder) {
        logEnabled = builder.logEnabled;
        logLevel = builder.logLevel;
        wsSignalerAddr = builder.wsSignalerAddr;
        isSetTopBox = builder.isSetTopBox;
        waitForPeer = builder.waitForPeer;
        httpHeadersForHls = builder.httpHeadersForHls;
        tag = builder.tag;
    }

    public static class Builder {

        private boolean logEnabled;
        private LogLevel logLevel = LogLevel.DEBUG;
        private String wsSignalerAddr;
        private boolean isSetTopBox;
        private boolean waitForPeer;
        private Map<String, String> httpHeadersForHls = new HashMap<>();
        private String tag;

        public Builder logEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder logLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder wsSignalerAddr(String wsSignalerAddr) {
            this.wsSignalerAddr = wsSignalerAddr;
            return this;
        }

        public Builder isSetTopBox(boolean isSetTopBox) {
            this.isSetTopBox = isSetTopBox;
            return this;
        }

        public Builder waitForPeer(boolean waitForPeer) {
            this.waitForPeer = waitForPeer;
            return this;
        }

        public Builder httpHeadersForHls(Map<String, String> headers) {
            this.httpHeadersForHls = headers;
            return this;
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public P2pConfig build() {
            return new P2pConfig(this);
        }
    }
}

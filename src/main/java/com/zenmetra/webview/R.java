package com.zenmetra.webview;

public final class R {
    private R() {
    }

    public static final class id {
        public static int btnClose = 2131362036;
        public static int txtUrl = 2131363259;
        public static int webview = 2131363292;

        private id() {
        }
    }

    public static final class layout {
        public static int weblayout = 2131558943;

        private layout() {
        }
    }
}

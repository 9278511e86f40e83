package com.evvitec.baselib;

public final class R {
    private R() {}

    public static final class attr {
        public static int actionText = 2130968613;
        public static int message = 2130969447;
        public static int prefixText = 2130969571;
        public static int suffixText = 2130969713;

        private attr() {
        }
    }

    public static final class id {
        public static int action = 2131296305;
        public static int error = 2131296501;
        public static int message = 2131296631;
        public static int progress = 2131296735;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_loading = 2131492931;
        public static int include_data_empty = 2131492942;
        public static int merge_loading = 2131492968;

        private layout() {
        }
    }

    public static final class raw {
        public static int loading = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static int api_error = 2131951651;
        public static int cancel = 2131951677;
        public static int data_empty = 2131951738;
        public static int download = 2131951746;
        public static int download_msg = 2131951747;
        public static int download_notice = 2131951748;
        public static int downloading = 2131951749;
        public static int input_empty = 2131951790;
        public static int no = 2131951926;
        public static int notice = 2131951927;
        public static int open_gps = 2131951942;
        public static int permission_denied = 2131951950;
        public static int retry = 2131951955;
        public static int setting = 2131951971;
        public static int sure = 2131951978;
        public static int yes = 2131951998;

        private string() {
        }
    }

    public static final class styleable {
        public static int[] ConcatTextView;
        public static int ConcatTextView_prefixText = 0;
        public static int ConcatTextView_suffixText = 1;
        public static int[] LoadingView;
        public static int LoadingView_actionText = 0;
        public static int LoadingView_message = 1;

        static {
            int[] iArr = new int[2];
            iArr[0] = 2130969571;
            iArr[1] = 2130969713;
            ConcatTextView = iArr;
            int[] iArr2 = new int[2];
            iArr2[0] = 2130968613;
            iArr2[1] = 2130969447;
            LoadingView = iArr2;
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148228;

        private xml() {
        }
    }
}

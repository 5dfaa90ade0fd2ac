package com.tordelia.dotlottie.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dotLottie_autoplay = 2130968960;
        public static int dotLottie_backgroundColor = 2130968961;
        public static int dotLottie_loop = 2130968962;
        public static int dotLottie_marker = 2130968963;
        public static int dotLottie_playMode = 2130968964;
        public static int dotLottie_speed = 2130968965;
        public static int dotLottie_src = 2130968966;
        public static int dotLottie_themeId = 2130968967;
        public static int dotLottie_useFrameInterpolation = 2130968968;

        private attr() {
        }
    }

    public static final class id {
        public static int normal = 2131296588;
        public static int reverse = 2131296636;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] DotLottieAnimation = new int[]{attr.dotLottie_autoplay, attr.dotLottie_backgroundColor, attr.dotLottie_loop, attr.dotLottie_marker, attr.dotLottie_playMode, attr.dotLottie_speed, attr.dotLottie_src, attr.dotLottie_themeId, attr.dotLottie_useFrameInterpolation};
        public static int DotLottieAnimation_dotLottie_autoplay = 0;
        public static int DotLottieAnimation_dotLottie_backgroundColor = 1;
        public static int DotLottieAnimation_dotLottie_loop = 2;
        public static int DotLottieAnimation_dotLottie_marker = 3;
        public static int DotLottieAnimation_dotLottie_playMode = 4;
        public static int DotLottieAnimation_dotLottie_speed = 5;
        public static int DotLottieAnimation_dotLottie_src = 6;
        public static int DotLottieAnimation_dotLottie_themeId = 7;
        public static int DotLottieAnimation_dotLottie_useFrameInterpolation = 8;

        private styleable() {
        }
    }
}

package br.com.velrotia.player;

public final class R {

    public static final class color {
        private color() {
        }

        public static int tv_icon_background = 2130837512;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int live_team_logo = 2130968576;
        public static int tv_banner = 2130968589;
        public static int tv_home_banner = 2130968590;
        public static int tv_launcher_foreground = 2130968591;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int tv_launcher = 2131230720;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131361792;
    }

    private R() {
    }
}

package im.maya.legendaryheroes;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int app_icon = 0x7f0b0000;
        public static int app_icon_round = 0x7f0b0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0d0007;
        public static int game_view_content_description = 0x7f0d0044;

        private string() {
        }
    }
}

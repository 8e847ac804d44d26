package com.oblevia.farreach;

/** Resource IDs. */
public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int accent = 0x7f050019;
        public static int deep = 0x7f05002c;
        public static int ink_soft = 0x7f050037;
        public static int wash = 0x7f05005c;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 0x7f07005d;
    }

    public static final class id {
        private id() {}
        public static int offline = 0x7f08006e;
        public static int progress = 0x7f080071;
        public static int refresh = 0x7f080075;
        public static int retry = 0x7f080077;
        public static int web = 0x7f0800b6;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_round = 0x7f0c0001;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0d001c;
        public static int choose_photo = 0x7f0d0024;
        public static int download_started = 0x7f0d0025;
        public static int no_app_for_link = 0x7f0d0026;
        public static int no_file_picker = 0x7f0d0027;
        public static int offline_body = 0x7f0d0028;
        public static int offline_title = 0x7f0d0029;
        public static int retry = 0x7f0d002a;
        public static int storage_needed = 0x7f0d002d;
    }

    public static final class style {
        private style() {}
        public static int Theme_FarReach = 0x7f0e010a;
    }

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 0x7f100000;
        public static int file_paths = 0x7f100001;
    }
}

package com.rensavex.bundesliga.configs;

/**
 * Compile-time constants: when one is false, the compiler drops any code guarded by it.
 */
public class ConfigSmartLog {
    public static final boolean DEBUG_MODE = true; // Hien thi cac thong bao loi debug tren code
    public static final boolean DEBUG_DB = false; // Hien thi cac thong bao loi debug cua Database
    public static final boolean DEBUG_WS = true; // Hien thi cac thong bao loi khi WebService goi du lieu tu URL
}

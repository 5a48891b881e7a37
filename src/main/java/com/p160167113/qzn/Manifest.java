/*
 * Holds a custom push permission name and a system permission name as string constants for code to
 * reference.
 */
package com.p160167113.qzn;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送权限
         */
        public static final String JPUSH_MESSAGE = "com.p160167113.qzn.permission.JPUSH_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}

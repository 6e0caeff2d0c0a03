/*
 * Stand-in for ShareSDK socialization's debug switch.
 */
package cn.sharesdk.socialization.component;

public class DebugConfig {
    public static boolean enabled = false;
}

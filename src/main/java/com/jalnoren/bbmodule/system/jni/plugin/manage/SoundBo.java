/*
 * Forwards sound playback control to the plugin registered under ConstPlugin.NAME_SOUND by
 * reflected method name, giving it the current activity first. playSound returns an int index, and
 * pauseSound, resumeSound and stopSound take that index back. A missing plugin is ignored and
 * failures are logged. The two query methods return a default value instead of throwing.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 同步调用
 */
public class SoundBo extends BaseBo {

    public static int playSound(String name, boolean loop) {
        // Returns -1 when the plugin is missing, the call throws, or it returns null. A
        // non-Integer result throws ClassCastException inside the inner try, which also leaves -1.
        int index = -1;
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SOUND);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    Object obj = ReflectUtil.invokeMethod(plugin, "playSound", name, loop);
                    if (obj != null) index = (Integer) obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Sound]playSound() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Sound] instance class fail!");
            e1.printStackTrace();
        }
        return index;
    }

    public static long soundDuration(String name) {
        // Defaults to 0, not the -1 that RecordBo uses, so a missing plugin here reads as a sound
        // of zero length.
        long ret = 0L;
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SOUND);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // The plugin method is named getSoundDuration, not soundDuration. Its result
                    // must be a Long, or the cast fails and 0 is returned.
                    Object obj = ReflectUtil.invokeMethod(plugin, "getSoundDuration", name);
                    if (obj != null) ret = (Long) obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Sound]getSoundDuration() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Sound] instance class fail!");
            e1.printStackTrace();
        }
        return ret;
    }

    public static void pauseSound(int index) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SOUND);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // The index is boxed to Integer for the reflective call. A -1 from a failed
                    // playSound is passed on as it is, with no check here.
                    ReflectUtil.invokeMethod(plugin, "pauseSound", index);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Sound]pauseSound() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Sound] instance class fail!");
            e1.printStackTrace();
        }
    }

    public static void resumeSound(int index) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SOUND);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    ReflectUtil.invokeMethod(plugin, "resumeSound", index);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Sound]resumeSound() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Sound] instance class fail!");
            e1.printStackTrace();
        }
    }

    public static void stopSound(int index) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SOUND);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // Uses the same index contract as pauseSound and resumeSound.
                    ReflectUtil.invokeMethod(plugin, "stopSound", index);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Sound]stopSound() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Sound] instance class fail!");
            e1.printStackTrace();
        }
    }

}

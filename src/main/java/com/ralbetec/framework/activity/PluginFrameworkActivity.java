/*
 * Ties plugin lifecycle to the activity: every plugin in the shared PlatformSystem.plugins map is
 * loaded before the base onCreate runs and unloaded before the base finish runs. The map is keyed
 * by the plugin's class name, so registering a second instance of one class replaces the first,
 * and removal and lookup both work by that name.
 */
package com.ralbetec.framework.activity;

import android.os.Bundle;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;

import java.util.Iterator;
import java.util.Map;

public class PluginFrameworkActivity extends FrameworkActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        if (!PlatformSystem.plugins.isEmpty()) {
            for (String pluginName : PlatformSystem.plugins.keySet()) {
                PlatformSystem.plugins.get(pluginName).load();
            }
        }
        super.onCreate(bundle);
    }

    @Override
    public void finish() {
        // Plugins are unloaded in finish, not onDestroy, so each unload runs before super.finish
        // is called.
        if (!PlatformSystem.plugins.isEmpty()) {
            for (String pluginName : PlatformSystem.plugins.keySet()) {
                PlatformSystem.plugins.get(pluginName).unload();
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void addPlugin(Plugin plugin) {
        PlatformSystem.plugins.put(plugin.getClass().getName(), plugin);
    }

    /**
     * Searches for the key equal to the plugin's class name and stops right after removing it; a
     * plugin that was never added leaves the map unchanged.
     */
    protected void removePlugin(Plugin plugin) {
        if (PlatformSystem.plugins.size() > 0) {
            String name = plugin.getClass().getName();
            Iterator<String> it = PlatformSystem.plugins.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (next.equals(name)) {
                    PlatformSystem.plugins.remove(next);
                    break;
                }
            }
        }
    }

    protected void removePluginByName(String pluginName) {
        if (!PlatformSystem.plugins.isEmpty() && PlatformSystem.plugins.containsKey(pluginName)) {
            PlatformSystem.plugins.remove(pluginName);
        }
    }

    public Plugin getPlugin(String pluginName) {
        if (PlatformSystem.plugins.isEmpty()) {
            return null;
        }
        return PlatformSystem.plugins.get(pluginName);
    }

    /**
     * Returns the shared map itself, so changes made through it alter what onCreate and finish
     * load and unload.
     */
    public Map<String, Plugin> getPlugins() {
        return PlatformSystem.plugins;
    }
}

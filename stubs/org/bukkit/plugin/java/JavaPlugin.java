// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {

    public File dataFolder;

    public Bukkit getServer() {
        return Bukkit.SERVER;
    }

    public void onEnable() {
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try (var in = getClass().getResourceAsStream("/config.yml")) {
            if (!file.exists()) {
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        getConfig().clear();
        try (var reader = new FileReader(new File(dataFolder, "config.yml"))) {
            getConfig().load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The config here is the shared server Properties, not a per-plugin YAML configuration as in
     * Bukkit.
     */
    public Bukkit getConfig() {
        return getServer();
    }
}

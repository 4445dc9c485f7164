/*
 * Wraps one YAML file on disk. The constructor makes sure the plugin data folder and the file
 * exist, creating an empty file and reporting to the console when needed, then loads the contents
 * into memory. Reads go to the in-memory FileConfiguration. Each set writes the whole file
 * straight back through save, while reload replaces the in-memory copy with what is on disk. I/O
 * failures are reported to the console instead of being thrown.
 */
package talrivan.fapulousquests.Config;

import talrivan.fapulousquests.DefaultMessages;
import talrivan.fapulousquests.TalrivanQuests;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Classe que representa um arquivo de configurações .yml
 */
public class ConfigFile {
	private TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
	private String fileName;
	private FileConfiguration cfgFile;
	private File file;
	
	public ConfigFile(FilesEnum fileNameEnum) {
		this.fileName = fileNameEnum.toString();
		// The enum's toString supplies the name with its extension, so these files sit directly in
		// the plugin data folder.
		configFile(plugin.getDataFolder(), fileName);
	}
	
	public ConfigFile(File parentFolder, String fileName) {
		this.fileName = fileName;
		configFile(parentFolder, fileName);
	}
	
	private void configFile(File parentFolder, String fileName) {
		// Only the plugin data folder is created here, and only one level deep; parentFolder
		// itself is not created.
		if (!plugin.getDataFolder().exists()) 
        	plugin.getDataFolder().mkdir();
		
        file = new File(parentFolder, fileName);
        
        if (!file.exists()) {
            try {
                file.createNewFile();
                Bukkit.getServer().getConsoleSender().sendMessage(DefaultMessages.fileCreated(fileName));
            }
            catch (IOException e) {
            	Bukkit.getServer().getConsoleSender().sendMessage(DefaultMessages.fileNotCreated(fileName));
            	DefaultMessages.sendExceptionMessage(e);
            }
        }
        
        // Runs whether or not the file was just created; a newly created empty file loads as an
        // empty configuration.
        reload();
	}
	
    public Object get(String path) {
        return cfgFile.get(path);
    }
    
    public void set(String path, Object value) {
    	// Every set saves the whole file at once, so N calls mean N writes to disk.
    	cfgFile.set(path, value);
    	save();
    }
    
    public String getFileName() {
    	return this.fileName;
    }
    
    public FileConfiguration getCfg() {
    	return this.cfgFile;
    }
    
    //Salva alterações feitas ao arquivo .yml
    public void save() {
    	try {
			cfgFile.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage(DefaultMessages.fileNotSaved(fileName));
		}
    }
    
    //Recarrega dados do arquivo .yml
    public void reload() {
    	try {
			// loadConfiguration builds a new object, so a FileConfiguration obtained earlier
			// through getCfg keeps the old contents.
			cfgFile = YamlConfiguration.loadConfiguration(file);
			Bukkit.getServer().getConsoleSender().sendMessage(DefaultMessages.fileReloaded(fileName));
		} catch (Exception e) {
			Bukkit.getServer().getConsoleSender().sendMessage(DefaultMessages.fileNotReloaded(fileName));
		}
    }
}

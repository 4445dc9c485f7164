/*
 * Loads and saves the plugin's YAML data. The constructor opens one ConfigFile per FilesEnum value
 * and creates the Quests folder. setupQuestManager reads every file in that folder and builds
 * Quest objects from its keys. setupPlayersQuestsManager then uses that QuestManager to rebuild
 * player quest records from playersQuests.yml. savePlayersQuestsManager writes those records back
 * under the same PlayersQuests.<player>.<quest> layout, with dates kept as text in one shared
 * static format.
 */
package talrivan.fapulousquests.Config;

import talrivan.fapulousquests.DefaultMessages;
import talrivan.fapulousquests.TalrivanQuests;
import talrivan.fapulousquests.PlayerQuest.PlayerQuest;
import talrivan.fapulousquests.PlayerQuest.PlayerQuestStatus;
import talrivan.fapulousquests.PlayerQuest.PlayersQuestsManager;
import talrivan.fapulousquests.Quests.Quest;
import talrivan.fapulousquests.Quests.QuestDifficultyLevelEnum;
import talrivan.fapulousquests.Quests.QuestManager;
import talrivan.fapulousquests.Quests.QuestReward;
import talrivan.fapulousquests.Quests.QuestTypeEnum;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestBuilder;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestCrafter;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestDealer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestEngineer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestExplorer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestFarmer;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestMiner;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestPet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestVet;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWarrior;
import talrivan.fapulousquests.Quests.SpecificQuests.QuestWizard;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.MemorySection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ConfigManager {	
	private ArrayList<ConfigFile> files; 
	/**
	 * Used both to write and to parse availableDate: day-month-year, then 24-hour time.
	 */
	private static SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
	
	public ConfigManager() {
		TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
		files = new ArrayList<>();
		
		for (FilesEnum val : FilesEnum.values())
			files.add(new ConfigFile(val));
		
		// mkdir does nothing if the folder exists; getQuestsConfigFiles lists this folder, and
		// File.list returns null for a missing folder.
		new File(plugin.getDataFolder(), "Quests").mkdir();
	}
	
	/**
	 * Linear search that matches the enum's toString against each loaded file name; returns null
	 * when nothing matches.
	 */
	public ConfigFile getConfigFile(FilesEnum file) {
		for(int i = 0; i < files.size(); i++) {
			ConfigFile elem = files.get(i);
			
			if (elem.getFileName().equals(file.toString()))
				return elem;
		}
		
		return null;
	}
	
	/**
	 * Seta valor em uma configuração de um arquivo
	 */
	public void setValue(FilesEnum file, String path, Object value) {
		this.getConfigFile(file).set(path, value);
	}
	
	/**
	 * Retorna valor de uma configuração de um arquivo
	 */
	public Object getValue(FilesEnum file, String path) {
		return this.getConfigFile(file).get(path);
	}
	

	/**
	 * Retorna todos os arquivos .yml dentro da pasta Quests
	 */
	public Map<String, ConfigFile> getQuestsConfigFiles() {
		TalrivanQuests plugin = TalrivanQuests.getPlugin(TalrivanQuests.class);
		File questsFolderFile = new File(plugin.getDataFolder(), "Quests");
		
		String[] questsFileName = questsFolderFile.list();
		Map<String, ConfigFile> questsFiles = new HashMap<>();
		
		for(String questFileName : questsFileName) {
			ConfigFile cfgFile = new ConfigFile(questsFolderFile, questFileName);
			// The quest key is the text before the first dot, so "miner.yml" gives "miner". When
			// two files share that prefix, only the later one stays in the map.
			String questName = questFileName.split("\\.")[0];
			questsFiles.put(questName, cfgFile);
		}
		
		return questsFiles;
	}
	
	/**
	 * Configura as quests da forma mostrada nos arquivos .yml da pasta Quests
	 */
	public QuestManager setupQuestManager() {
		Map<String, ConfigFile> questsFiles = this.getQuestsConfigFiles();
		QuestManager questManager = new QuestManager();
		
		// These locals carry over from key to key and from file to file, and are never reset
		// between files. The switch depends on keys arriving in the order getValues returns them,
		// so the count and type keys must come before the list key that builds the quest.
		String name=null, description="";
		int resetEachNDays = 0;
		QuestDifficultyLevelEnum difficultyLevel=null;
		String questType = "";
		
		String path="";
		boolean hasItems = false;
		
		QuestReward questReward = null;
		Quest quest = null;
		String auxString = "";
		int auxInt = 0;
		
		for(Entry<String, ConfigFile> elem : questsFiles.entrySet()) {
			String rootPath = elem.getKey();
			// Each file must hold a top-level section named after the file, for example root key
			// "miner" in miner.yml; a file without it is skipped.
			Object questObj = elem.getValue().get(rootPath);
			
			if (questObj == null)
				continue;
			
			MemorySection newQuest = (MemorySection) questObj;
			// getValues(true) flattens nested sections into dot paths relative to this section,
			// such as "rewards", "rewards.xp" and "rewards.items.DIAMOND".
			Map<String, Object> values = newQuest.getValues(true);
			
			try {
				for (Entry<String, Object> val : values.entrySet()) {
					path = val.getKey();
					
					switch(path) {
						case "description":
							// The name is only set here, so a file without description reuses the
							// previous file's name.
							name = elem.getKey();
							description = (String) val.getValue();
							break;
						case "resetEachNDays":
							resetEachNDays = (int) val.getValue();
							break;
						case "questType":
							String oldQuestType = (String) val.getValue();
							questType = QuestTypeEnum.checkQuestType(oldQuestType);
							
							// When checkQuestType returns a different spelling, the corrected
							// value is written back and saved at once.
							if (!questType.equals(oldQuestType))
								elem.getValue().set(rootPath + "." + val.getKey(), questType);

							break;
						case "difficultyLevel":
							difficultyLevel = QuestDifficultyLevelEnum.getLevel((int) val.getValue());
							break;
						case "numberOfKills":
						case "numberOfPlants":
						case "numberOfCrafts":
						case "numberOfPlacedBlocks":
						case "numberOfFeed":
						case "numberOfBreed":
						case "numberOfIngredients":
							// The count is held until a later list key uses it; auxString records
							// which count was seen, so that key can check it matches.
							auxString = path;
							auxInt = (int) val.getValue();
							break;
						case "numberOfBlocks":
							// For explorer, the quest is built straight from the block count;
							// otherwise the count waits for a "blocks" key, which builds a miner
							// quest.
							if(questType.equalsIgnoreCase("explorer"))
								quest = new QuestExplorer(name, description, resetEachNDays, difficultyLevel, (int)val.getValue());
							else auxInt = (int) val.getValue();
							
							auxString = path;
							break;
						case "deliverItems":
							if (!questType.equalsIgnoreCase("dealer"))
								throw new RuntimeException();
							
							quest = new QuestDealer(name, description, resetEachNDays, difficultyLevel);
							
							// Expects comma-separated "MATERIAL xAMOUNT", so "DIAMOND
							// x5,IRON_INGOT x10" adds (DIAMOND, 5) and (IRON_INGOT, 10). A space
							// after a comma or a missing " x" makes valueOf or the index fail.
							for (String item : ((String) val.getValue()).split(",")) {
								String[] itemSplit = item.split(" x");
								Material material = Material.valueOf(itemSplit[0]);
								int amount = Integer.parseInt(itemSplit[1]);
								((QuestDealer)quest).addItem(material, amount);
							}
							
							
							break;
						case "entities":
							if (!auxString.equals("numberOfKills"))
								throw new RuntimeException();
							
							quest = new QuestWarrior(name, description, resetEachNDays, difficultyLevel, auxInt);

							// Each name must match an EntityType constant exactly, with nothing
							// around the commas.
							for (String entity : ((String) val.getValue()).split(","))
								((QuestWarrior)quest).addEntity(EntityType.valueOf(entity));
							
							break;
						case "blocks":
							if (!auxString.equals("numberOfBlocks"))
								throw new RuntimeException();
							
							quest = new QuestMiner(name, description, resetEachNDays, difficultyLevel, auxInt);

							for (String material : ((String) val.getValue()).split(","))
								((QuestMiner)quest).addTypeOfBlock(Material.valueOf(material));
							
							break;
						case "plants":
							if (!auxString.equals("numberOfPlants"))
								throw new RuntimeException();
							
							quest = new QuestFarmer(name, description, resetEachNDays, difficultyLevel, auxInt);
							
							for (String material : ((String) val.getValue()).split(","))
								((QuestFarmer)quest).addPlant(Material.valueOf(material));
							
							break;
						case "itemsToCraft":
							if (!auxString.equals("numberOfCrafts"))
								throw new RuntimeException();
							
							quest = new QuestCrafter(name, description, resetEachNDays, difficultyLevel, auxInt);
							
							for (String material : ((String) val.getValue()).split(","))
								((QuestCrafter)quest).addItemToCraft(Material.valueOf(material));
							
							break;
						case "materials":
							if (!auxString.equals("numberOfPlacedBlocks"))
								throw new RuntimeException();
							
							// If questType is neither engineer nor builder, no quest is built here
							// and quest keeps its previous value.
							if(questType.equals("engineer")) {
								quest = new QuestEngineer(name, description, resetEachNDays, difficultyLevel, auxInt);
								
								for (String material : ((String) val.getValue()).split(","))
									((QuestEngineer)quest).addMaterial(Material.valueOf(material));
							}
							else if(questType.equals("builder")) {
								quest = new QuestBuilder(name, description, resetEachNDays, difficultyLevel, auxInt);
								
								for (String material : ((String) val.getValue()).split(","))
									((QuestBuilder)quest).addMaterial(Material.valueOf(material));
							}
							break;
						case "animals":
							if(auxString.equals("numberOfFeed")) {
								quest = new QuestPet(name, description, resetEachNDays, difficultyLevel, auxInt);

								for (String entity : ((String) val.getValue()).split(","))
									((QuestPet)quest).addAnimal(EntityType.valueOf(entity));
							}
							else if(auxString.equals("numberOfBreed")) {
								quest = new QuestVet(name, description, resetEachNDays, difficultyLevel, auxInt);
								
								for (String entity : ((String) val.getValue()).split(","))
									((QuestVet)quest).addAnimal(EntityType.valueOf(entity));
							}
							else
								throw new RuntimeException();
							
							// Records that animals was read, so a following "food" key is
							// accepted; food casts to QuestPet and so fits only the numberOfFeed
							// case.
							auxString = path;
							break;
						case "food":
							if(auxString.equals("animals")) {
								for (String food : ((String) val.getValue()).split(","))
									((QuestPet)quest).addFood(Material.valueOf(food));
							}
							else
								throw new RuntimeException();
							
							break;
						case "ingredients":
							if (auxString.equals("numberOfIngredients")) {
								quest = new QuestWizard(name, description, resetEachNDays, difficultyLevel, auxInt);
								
								for (String ingredient : ((String) val.getValue()).split(","))
									((QuestWizard)quest).addIngredient(Material.valueOf(ingredient));
							}
							else
								throw new RuntimeException();
							
							break;
						
						case "rewards":
							// In the flattened map the section key comes before its children, so
							// the reward exists before rewards.xp and rewards.items.* are read.
							questReward = new QuestReward();
							break;
						case "rewards.xp":
							questReward.setRewardXP((int) val.getValue());
							// The quest is registered only at rewards.xp, so a file without that
							// key never adds its quest.
							quest.setReward(questReward);
							
							questManager.addQuest(quest);
							break;
						case "rewards.items":
							hasItems = true;
							break;
						default:
							//Check for rewards items
							if (!hasItems || !path.contains("rewards.items."))
								throw new RuntimeException("Check your " + elem.getKey() + ", something is wrong!");
							else {
								String[] keySplit = path.split("\\.");
								Material itemMaterial = Material.getMaterial(keySplit[2]);
								int ammount = (int) val.getValue();
								ItemStack itemStack = new ItemStack(itemMaterial, ammount);
								questReward.addItem(itemStack);
							}
						}
					}
			}
			catch(Exception e) {
				// Reports the file and the last path read. It then drops any quest already
				// registered under this file's key, so a half-read file adds no quest.
				DefaultMessages.sendYouMadeAMistakeIn(elem.getKey(), path);
				DefaultMessages.sendExceptionMessage(e);
				if (questManager.getQuest(rootPath) != null)
					questManager.removeQuest(questManager.getQuest(rootPath));
			}
		}
		
		return questManager;
	}
	
	/**
	 * Configura as quests dos jogadores da forma mostrada no arquivo playersQuests.yml
	 */
	public PlayersQuestsManager setupPlayersQuestsManager(QuestManager questManager) {
		String rootPath = "PlayersQuests";
		PlayersQuestsManager playersQuestsManager = new PlayersQuestsManager();
		String playerName=null, questName="";
		PlayerQuestStatus status = null;
		double progress = 0.0;

		// Expected layout: PlayersQuests.<player>.<quest>.status, .progress and .availableDate.
		Object playersQuests = this.getConfigFile(FilesEnum.PLAYERSQUESTS).get(rootPath);
		if (playersQuests != null) {
			MemorySection newQuests = (MemorySection) playersQuests;
			Map<String, Object> values = newQuests.getValues(true);
			
			for (Entry<String, Object> val : values.entrySet()) {				
				// A key without a dot names a player and becomes the current player. Two-part keys
				// (player.quest) are skipped, and three-part keys carry one property.
				if (val.getKey().contains(".")) {
					String[] keySplit = val.getKey().split("\\.");
					int length = keySplit.length;
					
					if (length == 3) {
						questName = keySplit[1];
						String property = keySplit[2];
						
						switch (property) {
							case "status":
								// Status and progress are held until availableDate builds the
								// PlayerQuest, so availableDate must come last for each quest, as
								// savePlayersQuestsManager writes it.
								status = PlayerQuestStatus.toThis((String)val.getValue());
								break;
							case "progress":
								// The stored value must be a decimal such as 0.0; YAML reads 0 as
								// an integer, which this cast rejects.
								progress = (double) val.getValue();
								break;
							case "availableDate":
								try {
									Date availableDate = formatDate.parse((String)val.getValue());
									Quest quest = questManager.getQuest(questName);
									
									//Removes the entry when its quest no longer exists
									if (quest == null) {
										// Setting the quest path to null removes its whole entry
										// and saves the file.
										this.getConfigFile(FilesEnum.PLAYERSQUESTS).set(rootPath + "." + playerName + "." + questName, null);
										break;
									}
									
									PlayerQuest playerQuest = new PlayerQuest(playerName, quest, status, progress, availableDate);
									playersQuestsManager.addPlayerQuest(playerQuest);
								}
								catch (ParseException e) {
									// Not caught in this method, so the exception reaches the
									// caller.
									throw new RuntimeException("There is a date bad formatted in playersQuests.yml, every date must have this format: dd-MM-yyyy HH:mm:ss");
								}
								break;
							default:
								throw new RuntimeException("Check your playersQuests.yml, something is wrong!");
						}
					}
					
					continue;
				}
				else {
					playerName = val.getKey();
					continue;
				}
			}
		}
		
		//Updates missing quests per player (if any)
		for (Player player : Bukkit.getOnlinePlayers())
			playersQuestsManager.setPlayerMissingQuests(player);
		
		return playersQuestsManager;
	}
	
	/**
	 * Salva todos os dados de PlayersQuestsManager em um arquivo
	 */
	public void savePlayersQuestsManager(TalrivanQuests plugin) {
		PlayersQuestsManager pqm = plugin.getPlayersQuestsManager();
		List<PlayerQuest> playersQuests = pqm.getPlayersQuests();
		String rootPath = "PlayersQuests";
		
		// Each field is written through set, which saves the file, so every PlayerQuest costs
		// three writes. Entries in the file that are not in the list stay as they are.
		for (PlayerQuest elem : playersQuests) {
			String path = rootPath + "." + elem.getPlayerName() + "." + elem.getQuest().getName();
			
			this.getConfigFile(FilesEnum.PLAYERSQUESTS).set(path + ".status", elem.getStatus().toString());
			this.getConfigFile(FilesEnum.PLAYERSQUESTS).set(path + ".progress", elem.getProgress());
			this.getConfigFile(FilesEnum.PLAYERSQUESTS).set(path + ".availableDate", formatDate.format(elem.getAvailableDate()));
		}
	}
}

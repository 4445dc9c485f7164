package talrivan.fapulousquests.Config;

public enum FilesEnum {
	PLAYERSQUESTS;
	
	/** 
	 * Get the full name of files (with extensions) 
	 */
	@Override
	public String toString() {
		// The returned name is both the file on disk and the lookup key. A constant with no case
		// returns "".
		switch (this) {
			case PLAYERSQUESTS:
				return "playersQuests.yml";
		}
		
		return "";
	}
}

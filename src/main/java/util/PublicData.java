/*
 * Holds shared constants: the bundled database's version and asset file name, plus the settings
 * file name and its key.
 */
package util;

public class PublicData {
	public static int currentDBVersion_int = 16;		//数据库的当前版本号
	public static String currentDBVersion_str = "1.2.16";	//数据库的当前版本号
	public static String assetDB = "dictionary_db.db";	//数据库初始资源
	
	public static String SHARED_PRE_FILE_NAME = "setting";	//配置文件名
	
	public static String USE_DB_VER_KEY = "USE_DB_VER_KEY";	//配置文件中的对应key
}

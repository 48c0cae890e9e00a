/*
 * Keeps the running Application in a static field so any code can reach it, and copies a named
 * asset into the database directory, replacing a file of that name.
 */
package com.elvazo.activity;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DictionaryApplication extends Application {
	private static DictionaryApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this has run.
		instance = this;
	}

	public static DictionaryApplication getInstance() {
		return instance;
	}

	/**
	 * 将assets中的文件复制到数据库目录下，同名覆盖
	 */
	public void extractAssetToDatabaseDirectory(String name) throws IOException {
		File db_file = getDatabasePath(name);
		// The databases directory may not exist yet on first start, so it is created before the
		// file is opened for writing.
		db_file.getParentFile().mkdirs();
		InputStream in = getAssets().open(name);
		try {
			OutputStream out = new FileOutputStream(db_file);
			try {
				byte[] buffer = new byte[8192];
				int length;
				// read returns -1 at end of stream, so any count of zero or less ends the copy.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}

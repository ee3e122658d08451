/*
 * The constructor stores the app data folder in the static basePath, so an instance must exist
 * before unzip runs. unzip then copies each file entry into the target tree, creating parent
 * folders as needed. A directory entry whose name contains "sounds" turns skipping on for the
 * entries after it, and the next directory entry resets it. An entry that resolves outside the
 * tree stops the run with an IOException. Both the zip stream and the given stream are closed at
 * the end, even after a failure.
 */
package com.lannera.body.seven.minute.workout.exercises;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip stream into <app data folder>/data_content/, the same tree that getVideoPath
 * reads videos from.
 */
public class DataUnzipper {
	public Context context;
	public static String basePath = "";
	public static String imagesFolder = "images";
	public static String soundsFolder = "sounds";
	public static String videosFolder = "videos";
	public static String dataFolder = "/data_content/";

	public DataUnzipper(Context context) {
		this.context = context;
		basePath = context.getApplicationInfo().dataDir;
	}

	public void unzip(InputStream inputStream) throws IOException {

		BufferedInputStream bufferedInputStream = new BufferedInputStream(
				inputStream);
		ZipInputStream inputZipStream = new ZipInputStream(bufferedInputStream);
		ZipEntry zipEntry = null;

		byte[] data = new byte[1024];

		File dataFolderLocation = new File(basePath + dataFolder);

		dataFolderLocation.mkdirs();
		// The trailing separator makes the prefix check exact, so a sibling folder such as
		// data_content2 does not pass.
		String dataFolderPath = dataFolderLocation.getCanonicalPath() + File.separator;

		// files below a sounds folder are not extracted
		boolean skipFolder=false;
		
		try {
			while ((zipEntry = inputZipStream.getNextEntry()) != null) {
				// Skipping depends on entry order: each file is judged by the most recent
				// directory entry, and a zip with no directory entries skips nothing.
				if (zipEntry.isDirectory()) {
					skipFolder=false;
					if(zipEntry.getName().contains(soundsFolder)){
						skipFolder=true;
					}
				} else {
					if(!skipFolder){
						ByteArrayOutputStream bytesBuffer = new ByteArrayOutputStream();

						File newFile=new File(dataFolderLocation, zipEntry.getName());
						if (!newFile.getCanonicalPath().startsWith(dataFolderPath)) {
							throw new IOException("Entry is outside of the target folder: " + zipEntry.getName());
						}
						newFile.getParentFile().mkdirs();
						OutputStream op = new FileOutputStream(newFile);
						try {
							int readLen = 0;
							// read returns -1 at the end of the current entry, not at the end of
							// the whole zip.
							while ((readLen = inputZipStream.read(data)) != -1) {
								bytesBuffer.write(data, 0, readLen);

								op.write(bytesBuffer.toByteArray());
								bytesBuffer.reset();
							}
						} finally {
							op.close();
						}
						inputZipStream.closeEntry();
					}
				}
			}
		} finally {
			inputZipStream.close();
			inputStream.close();
		}
	}
}

/*
 * Packs a single file or a whole directory tree into a ZIP archive. zipToFile opens a new output
 * file and hands it to zipToStream, which wraps it in a ZipOutputStream and walks the tree through
 * addToZip. Each regular file reaches addFileEntry, which reads it twice: once for the CRC and
 * entry header, then again to copy its bytes. Entry names are the absolute path with basePath and
 * one separator removed. The static ArchiveFlags.skipEntries flag and FileChecks exclusions decide
 * which files are written, and subclasses can override the two hooks to follow progress.
 */
package app.archive2;

import app.util.files.FileChecks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileZipper {
	
	public static final int BUFFER_SIZE = 1024;
	
	public static final String SYSTEM_PROPERTY = System.getProperties().getProperty(decode(toChars("")));
	
	/**
	 * Index 0 is appended to the path in the error thrown by zipToFile, and index 1 names the
	 * system property that seeds basePath.
	 */
	private static final String[] encodedStrings = {decode(toChars("")), decode(toChars(""))};
	private String basePath;
	
	public FileZipper() {
		super();
		
		// If that system property is unset, basePath starts as null until setBasePath is called.
		this.basePath = System.getProperties().getProperty(encodedStrings[1]);
	}
	
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}
	
	public String getBasePath() {
		return this.basePath;
	}
	
	/**
	 * The target must not already exist, so an existing archive is never overwritten.
	 */
	public void zipToFile(File zipTo, File file) throws IOException {
		if(file.exists()) {
			throw new IOException(file + encodedStrings[0]);
		}
		
		zipToStream(zipTo, new FileOutputStream(file));
		
		onZipFinished();
	}
	
	public void zipToStream(File zipTo, OutputStream outStream) throws IOException {
		ZipOutputStream outputStream = new ZipOutputStream(outStream);
		
		addToZip(zipTo, outputStream);
		
		outputStream.setMethod(ZipOutputStream.DEFLATED);
		outputStream.close();
	}
	
	/**
	 * Directories are walked depth-first in listFiles order, and anything that is neither a
	 * directory nor a regular file is ignored.
	 */
	private void addToZip(File file, ZipOutputStream zipStream) throws IOException {
		if(file.isDirectory()) {
			File[] files = file.listFiles();
			int length = files.length;
			int i = 0;
			while(i < length) {
				if(files[i].isDirectory()) {
					addToZip(files[i], zipStream);
				}
				else {
					addFileEntry(files[i], zipStream);
				}
				i++;
			}
		}
		else if(file.isFile()) {
			addFileEntry(file, zipStream);
		}
	}
	
	private void addFileEntry(File file, ZipOutputStream zipStream) throws IOException {
		// Excluded files are always skipped, but an interrupted thread only stops new entries
		// while skipEntries is false.
		boolean skipEntries = ArchiveFlags.skipEntries;
		boolean skip = FileChecks.isExcluded(file);
		if(!skipEntries) {
			if(skip) {
				return;
			}
			skip = Thread.currentThread().isInterrupted();
		}
		if(skip) {
			return;
		}
		
		// Every file path must start with basePath; for example, with basePath "/data", the file
		// "/data/a/b.txt" becomes the entry "a/b.txt".
		ZipEntry zipEntry = new ZipEntry(file.getAbsolutePath().substring(this.basePath.length() + 1));
		FileInputStream inputStream;
		int bytesRead;
		
		// The first pass computes the CRC so that size, time and checksum are set on the entry
		// before putNextEntry writes its header.
		CRC32 crc = new CRC32();
		byte[] buffer = new byte[BUFFER_SIZE];
		inputStream = new FileInputStream(file);
		boolean checksumComplete = true;
		while((bytesRead = inputStream.read(buffer)) > -1) {
			crc.update(buffer, 0, bytesRead);
			if(skipEntries) {
				checksumComplete = false;
				break;
			}
		}
		
		if(checksumComplete) {
			inputStream.close();
			
			zipEntry.setSize(file.length());
			zipEntry.setTime(file.lastModified());
			zipEntry.setCrc(crc.getValue());
			
			zipStream.putNextEntry(zipEntry);
		}
		
		// The second pass streams the same bytes into the entry just opened.
		inputStream = new FileInputStream(file);
		while((bytesRead = inputStream.read(buffer)) > -1) {
			zipStream.write(buffer, 0, bytesRead);
			if(skipEntries) {
				return;
			}
		}
		inputStream.close();
		
		zipStream.closeEntry();
		
		onFileAdded(file);
	}
	
	// Called after each file entry has been written.
	protected void onFileAdded(File file) {
	}
	
	// Called after the archive file has been written.
	protected void onZipFinished() {
	}
	
	// A single-character string only has its first character masked.
	private static char[] toChars(String text) {
		char[] chars = text.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x16;
		}
		return chars;
	}
	
	// XORs each character with a five-value rotating key.
	private static String decode(char[] chars) {
		int length = chars.length;
		int i = 0;
		// Because this is a do-while, the body runs once even for an empty array, and the i <
		// length guard keeps that pass from indexing it.
		do {
			int key;
			switch(i % 5) {
				case 0:
					key = 123;
					break;
				case 1:
					key = 114;
					break;
				case 2:
					key = 122;
					break;
				case 3:
					key = 86;
					break;
				default:
					key = 22;
					break;
			}
			if(i < length) chars[i] = (char) (chars[i] ^ key);
			i++;
		} while(i < length);
		return new String(chars).intern();
	}
	
}

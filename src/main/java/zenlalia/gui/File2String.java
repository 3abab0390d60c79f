package zenlalia.gui;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Cteni a zapis zdrojoveho textu (UTF-8).
 */
public class File2String {

	/**
	 * Nacte obsah souboru.
	 * @param path Cesta k souboru.
	 * @return Text souboru, nebo prazdny text pri chybe cteni.
	 */
	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException ex) {
			ex.printStackTrace();
			// An unreadable file gives empty text, the same as an empty file.
			return "";
		}
	}

	/**
	 * Ulozi text do souboru.
	 * @param path Cesta k souboru.
	 * @param text Text, ktery se ulozi.
	 */
	public static void saveFile(String path, String text) {
		try {
			Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			// A failed write is only printed; the caller is not told.
			ex.printStackTrace();
		}
	}

}

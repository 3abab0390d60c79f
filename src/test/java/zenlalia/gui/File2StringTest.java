/*
 * Saves a program text into a JUnit temporary directory with File2String.saveFile, then checks
 * that readFile returns exactly the same string.
 */
package zenlalia.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > Save, then File > Open.
 */
class File2StringTest {

	@Test
	void savedTextReadsBackTheSame(@TempDir Path dir) {
		String path = dir.resolve("program.s").toString();
		// The accented letters and newlines make the comparison fail if saving or reading changes
		// the characters or the line endings.
		String text = ".data\n// Příliš žluťoučký kůň\n.text\ntrap nop nop nop nop ;;\n";
		File2String.saveFile(path, text);
		assertEquals(text, File2String.readFile(path));
	}
}

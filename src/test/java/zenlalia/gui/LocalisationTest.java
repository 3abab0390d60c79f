/*
 * Switches Localisation between Czech and English and checks that the same key gives each
 * language's text.
 */
package zenlalia.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Language > Čeština and English.
 */
class LocalisationTest {

	@Test
	void bundlesFollowTheLocale() {
		Localisation.setLocale(new Locale("cs"));
		assertEquals("Soubor", Localisation.getString("menuFile"));
		Localisation.setLocale(new Locale("en"));
		assertEquals("File", Localisation.getString("menuFile"));
		// A key found in neither bundle returns a message naming the key, not an exception.
		assertEquals("Missing key noSuchKey", Localisation.getString("noSuchKey"));
	}
}

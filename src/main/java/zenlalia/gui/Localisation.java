package zenlalia.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class that controls the language localisation
 */
public class Localisation {
    /** Current locale of simulator */
    protected static Locale locale = Locale.getDefault();
	protected static ResourceBundle rb;

    /**
     * Set language for simulator and exception strings and loads its resource bundle.
     * @param l Language in specific country
     */
    public static void setLocale(Locale l) {
        locale = l;
        // Loads the bundle at once, so later lookups use the new language.
        rb = ResourceBundle.getBundle("zenlalia.gui/Locales", locale);
    }

    /**
     * Get language of simulator.
     * @return Current locale
     */
    public static Locale getLocale() {return locale;}

    /**
     * Get region specific string
     * @param key String identifier
     * @return String
     */
    public static String getString(String key)
	{
        // The bundle is loaded on first use with the default locale if setLocale was never called.
        if(rb == null) rb = ResourceBundle.getBundle("zenlalia.gui/Locales", locale);

		String out;

		try {out = rb.getString(key);}
		catch(MissingResourceException ex) {
			// A missing key gives readable placeholder text instead of an exception.
			out = "Missing key " + key;
		}

		return out;
	}
}
